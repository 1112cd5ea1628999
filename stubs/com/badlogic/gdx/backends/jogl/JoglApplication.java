// Stand-in for libGDX's old JOGL backend, which no registry serves: hands on to the LWJGL3 backend.
package com.badlogic.gdx.backends.jogl;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class JoglApplication {
	/**
	 * useGL20 is ignored, unlike JOGL's, where it picked GL 2.0.
	 */
	public JoglApplication (ApplicationListener listener, String title, int width, int height, boolean useGL20) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle(title);
		config.setWindowedMode(width, height);
		new Lwjgl3Application(listener, config);
	}
}
