// Stand-in for the AirPush ad SDK (an ad service, not rebuilt): it only logs that it was started.
package com.airpush.android;

import android.content.Context;
import android.util.Log;

public class Airpush {
	public Airpush (Context context, String appId, String apiKey, boolean test, boolean enablePush, boolean enableIcon) {
		// Other arguments ignored, unlike Airpush's.
		Log.i("Airpush", "start " + appId);
	}
}
