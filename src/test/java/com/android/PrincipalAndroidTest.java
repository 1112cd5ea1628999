package com.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The activity and the boot receiver in their Android host; the ad stand-ins show in their log.
 */
@RunWith(RobolectricTestRunner.class)
public class PrincipalAndroidTest {
	@After
	public void reset () {
		PrincipalAndroid._game = null;
		PrincipalAndroid.interAdView = null;
		ShadowWallpaperManager.wallpaper = null;
	}

	PrincipalAndroid start () {
		// setup takes the activity through create, start and resume, as launching it would.
		return Robolectric.buildActivity(PrincipalAndroid.class).setup().get();
	}

	static boolean logged (String tag, String message) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
	}

	@Test
	public void startPutsTheBannerOverTheGameAndAsksForAds () {
		PrincipalAndroid activity = start();

		ViewGroup layout = (ViewGroup) activity._adWhirlLayout.getParent();
		assertSame(layout, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
		assertTrue(layout.getChildAt(0) instanceof GLSurfaceView);
		// Child 1 draws after child 0, so the banner sits over the GL surface.
		assertSame(activity._adWhirlLayout, layout.getChildAt(1));
		assertTrue(logged("Airpush", "start " + GlobalInfo.airPushApp));
		assertTrue(logged("MMAdView", "callForAd MMFullScreenAdLaunch"));
	}

	@Test
	public void backKeyAtTheMenuClosesTheGameAndLoadsThePushNotifications () {
		PrincipalAndroid activity = start();

		// Back at the menu is handled and finishes the activity.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(activity.isFinishing());
		// Runs the work queued on the main looper before the log is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged("AdController", "loadNotification " + GlobalInfo.leadBoltOnDemand));
		assertTrue(logged("AdController", "loadNotification " + GlobalInfo.leadBoltRecurrent));
	}

	@Test
	public void levelPictureBecomesTheWallpaperAndAMissingOneChangesNothing () {
		PrincipalAndroid activity = start();

		// A path with no file leaves the wallpaper untouched.
		activity.SetWallPaper("data/levels/missing.jpg", 480, 800);
		assertNull(ShadowWallpaperManager.wallpaper);

		activity.SetWallPaper("data/levels/level1.jpg", 480, 800);
		// The bitmap keeps the size asked for.
		assertEquals(480, ShadowWallpaperManager.wallpaper.getWidth());
		assertEquals(800, ShadowWallpaperManager.wallpaper.getHeight());
	}

	@Test
	public void bootStartsAirPushAndTheRecurrentNotification () {
		// Reaches the app's boot receiver; idling the looper lets it run.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(logged("Airpush", "start " + GlobalInfo.airPushApp));
		assertTrue(logged("AdController", "loadNotification " + GlobalInfo.leadBoltRecurrent));
	}
}
