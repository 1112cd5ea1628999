// Stand-in for the AdWhirl banner (an ad service, not rebuilt): an empty layout that logs what it is asked.
package com.adwhirl;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

public class AdWhirlLayout extends RelativeLayout {
	public interface AdWhirlInterface {
		void adWhirlGeneric ();
	}

	public AdWhirlLayout (Activity context, String key) {
		super(context);
		Log.i("AdWhirlLayout", "banner " + key);
	}

	/**
	 * Drops the interface; AdWhirl keeps it for adWhirlGeneric callbacks.
	 */
	public void setAdWhirlInterface (AdWhirlInterface adWhirlInterface) {
	}

	public void setMaxWidth (int width) {
		Log.i("AdWhirlLayout", "max width " + width);
	}

	public void setMaxHeight (int height) {
		Log.i("AdWhirlLayout", "max height " + height);
	}
}
