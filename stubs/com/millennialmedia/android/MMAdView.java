// Stand-in for the Millennial Media ad SDK (an ad service, not rebuilt): it only logs what it is asked.
package com.millennialmedia.android;

import android.app.Activity;
import android.util.Log;

import java.util.Hashtable;

public class MMAdView {
	String _adType;

	/**
	 * Ignores apid, testMode, metaData, unlike Millennial Media.
	 */
	public MMAdView (Activity context, String apid, String adType, boolean testMode, Hashtable<String, String> metaData) {
		_adType = adType;
	}

	public void callForAd () {
		Log.i("MMAdView", "callForAd " + _adType);
	}
}
