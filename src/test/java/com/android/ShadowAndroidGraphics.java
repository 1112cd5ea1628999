/*
 * Robolectric runs this checkGL20 in place of AndroidGraphics' own, and it always answers true.
 */
package com.android;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.badlogic.gdx.backends.android.AndroidGraphics;

/** Robolectric has no EGL for libGDX's GL 2.0 check: the host says it has it. */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20 () {
		return true;
	}
}
