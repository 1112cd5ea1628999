// Stand-in for the AdWhirl SDK's targeting (an ad service, not rebuilt): it only logs what it is asked.
package com.adwhirl;

import android.util.Log;

public class AdWhirlTargeting {
	/**
	 * Only UNKNOWN here; AdWhirl also has MALE, FEMALE.
	 */
	public enum Gender { UNKNOWN }

	public static void setGender (Gender gender) {
		Log.i("AdWhirlTargeting", "gender " + gender);
	}

	public static void setKeywords (String keywords) {
		Log.i("AdWhirlTargeting", "keywords " + keywords);
	}

	public static void setTestMode (boolean testMode) {
		Log.i("AdWhirlTargeting", "test mode " + testMode);
	}
}
