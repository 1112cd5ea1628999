/*
 * Handles a broadcast by registering Airpush and, on SDK levels above 4, loading a LeadBolt
 * recurrent notification. Each step has its own try block, so a failure in one does not stop the
 * other. Any exception is ignored.
 */
package com.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.Leadbolt.AdController;
import com.airpush.android.Airpush;

public class BootReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive (Context context, Intent intent) {
		//AirPush
		try{ 
            Airpush airpush = new Airpush(context,GlobalInfo.airPushApp,GlobalInfo.airPushApiKey,false,true,true);
		  }catch(Exception e){}
		  //LeadBolt Notification
		  try{
			  if(Integer.parseInt(Build.VERSION.SDK)>4)
			  {
				  AdController myController  = new AdController(context, GlobalInfo.leadBoltRecurrent); 
			  	  myController.loadNotification();
			  }
		  }catch(Exception e){}
		
	}
}
