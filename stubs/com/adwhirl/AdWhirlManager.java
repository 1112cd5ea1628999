// Stand-in for the AdWhirl SDK's settings (an ad service, not rebuilt): it only logs what it is asked.
package com.adwhirl;

import android.util.Log;

public class AdWhirlManager {
	public static void setConfigExpireTimeout (long timeout) {
		Log.i("AdWhirlManager", "config expires after " + timeout);
	}
}
