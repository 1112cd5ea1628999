/*
 * Robolectric routes WallpaperManager.setBitmap here, and the bitmap lands in a static field that
 * the tests read and reset.
 */
package com.android;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Keeps the wallpaper set; Robolectric's own shadow fails on SDK 35. */
@Implements(WallpaperManager.class)
public class ShadowWallpaperManager {
	static Bitmap wallpaper = null;

	@Implementation
	protected int setBitmap (Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
		wallpaper = bitmap;
		// Nonzero, as setBitmap returns on success; 0 would mean failure.
		return 1;
	}
}
