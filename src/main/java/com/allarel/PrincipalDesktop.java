/*
 * Starts the game in a 480 by 800 desktop window, with no platform request handler, and sets it up
 * for 24 levels.
 */
package com.allarel;

import com.badlogic.gdx.backends.jogl.JoglApplication;

public class PrincipalDesktop  {
	public static void main (String[] argv) {
		new JoglApplication(new Principal(null, "kFuPPuzzle1.dat",24), "Hello World", 480,800, false);
	}
}
