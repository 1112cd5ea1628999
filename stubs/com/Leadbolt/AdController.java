// Stand-in for the LeadBolt ad SDK (an ad service, not rebuilt): it only logs what it is asked.
package com.Leadbolt;

import android.content.Context;
import android.util.Log;

public class AdController {
	String _sectionId;

	/**
	 * Context ignored here, unlike LeadBolt's controller.
	 */
	public AdController (Context context, String sectionId) {
		_sectionId = sectionId;
	}

	public void loadNotification () {
		Log.i("AdController", "loadNotification " + _sectionId);
	}
}
