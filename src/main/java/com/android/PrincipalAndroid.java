/*
 * Hosts the game inside an Android activity and places an AdWhirl banner over the game view.
 * Requests from the game arrive through IActivityRequestHandler. iniciarPush and finalizar post
 * message 99 to a Handler, which loads LeadBolt notifications. SetWallPaper loads an asset image,
 * scales it and sets it as the wallpaper. The back key first closes a visible web view, then lets
 * the game consume it.
 */
package com.android;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.Leadbolt.AdController;
import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlManager;
import com.adwhirl.AdWhirlTargeting;
import com.airpush.android.Airpush;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.surfaceview.FillResolutionStrategy;
import com.allarel.IActivityRequestHandler;
import com.allarel.Principal;
import com.millennialmedia.android.MMAdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

public class PrincipalAndroid extends AndroidApplication implements IActivityRequestHandler, AdWhirlLayout.AdWhirlInterface {
	/**
	 * This field is static, so the game instance is shared across activity instances, and
	 * onKeyDown forwards back presses to it.
	 */
	static Principal _game = null;
	/**
	 * This field is static, so the interstitial is built once per process and reused. Each
	 * onCreate still calls callForAd on it.
	 */
	static MMAdView interAdView = null;
	WebView _webview = null;
	AdWhirlLayout _adWhirlLayout = null;
	Hashtable<String, String> _map = new Hashtable<String, String>();
	boolean _hasShownGreyStripe = false;

	/**
	 * A no-argument Handler binds to the looper of the thread that builds the activity, so work
	 * posted from the game thread runs on that thread.
	 */
	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Both the on-demand and the recurrent LeadBolt notifications load only above SDK
			// level 4. They sit in separate try blocks so that one failing does not block the
			// other.
			case 99:
				try{
					if(Integer.parseInt(Build.VERSION.SDK)>4){
						AdController myController  = new AdController(getApplicationContext(), GlobalInfo.leadBoltOnDemand); 
						myController.loadNotification();
					}
				}catch(Exception e){}
				
				try{				
					if(Integer.parseInt(Build.VERSION.SDK)>4){
						AdController myController  = new AdController(getApplicationContext(), GlobalInfo.leadBoltRecurrent); 
						myController.loadNotification();
					}
				}catch(Exception e){}
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void mostrarPublicidad() {
		handler.sendEmptyMessage(97);
	}

	@Override
	public void iniciarPush()
  	{
		handler.sendEmptyMessage(99);
  	}

	
	
  	@Override
  	public void finalizar() {
  		// The push request is queued before finish() closes the activity.
  		iniciarPush();

		super.finish();
	}

	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event ) {
		// A repeat count of 0 means only the first press acts, not auto-repeats from holding the
		// key.
		if(keyCode==KeyEvent.KEYCODE_BACK && event.getRepeatCount()==0) {
			if(_webview != null) {
				// A visible web view is hidden and the banner restored, and the press is consumed
				// without reaching the game.
				if(_webview.getVisibility() == View.VISIBLE) {
					_webview.setVisibility(View.GONE);
					if(_adWhirlLayout != null) {
						_adWhirlLayout.setVisibility(View.VISIBLE);
					}
					return true;
				}
			}

			if(_game != null) {
				// The game decides whether it handled the back press. If not, the event falls
				// through to the default handling.
				if(_game.BackButtonPressed()) {
					return true;
				}
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	public void UnlockAchivement(String achivementID)
	{
	}

	public void postScore(int playerScore, int playerRoundsSurvived, int playerTotalScore)
	{
	}

	public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//AirPush
		try{ 
            Airpush airpush = new Airpush(getApplicationContext(),GlobalInfo.airPushApp,GlobalInfo.airPushApiKey,false,true,true);
		  }catch(Exception e){}
		  
		// This targeting map is passed to the Millennial Media interstitial created below.
		_map.put("age","10-80");
		_map.put("Keywords","video games casual hard challenge fun difficult");
		_map.put("gender","unknown");
		RelativeLayout layout = new RelativeLayout(this);			
		
		//AdHwirl
		
		AdWhirlManager.setConfigExpireTimeout(1000L * 60 * 5);
		layout.setKeepScreenOn(true);
		AdWhirlTargeting.setGender(AdWhirlTargeting.Gender.UNKNOWN);
		AdWhirlTargeting.setKeywords("video games casual hard challenge fun difficult");
		AdWhirlTargeting.setTestMode(false);
		_adWhirlLayout = new AdWhirlLayout(this, GlobalInfo.adWhirl);
		_adWhirlLayout.setGravity(Gravity.BOTTOM);
		// The banner is capped at 320 by 52 density-independent units. For example, density 1.5
		// gives 480 by 78 pixels.
		int diWidth = 320;
		int diHeight = 52;
		float density = getResources().getDisplayMetrics().density;
		_adWhirlLayout.setAdWhirlInterface(this);
		_adWhirlLayout.setMaxWidth((int) (diWidth * density));
		_adWhirlLayout.setMaxHeight((int) (diHeight * density));	
		layout.setGravity(Gravity.BOTTOM);
		
		_game = new Principal(this, GlobalInfo.fileNameData,GlobalInfo.countLevels);
		// Android requires window features to be requested before content is added, so this must
		// stay ahead of addContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT );
		addContentView(layout,p);
		
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.resolutionStrategy = new FillResolutionStrategy();
		// A depth of 0 asks for no depth buffer, and FillResolutionStrategy makes the game view
		// fill its space.
		config.depth = 0;
		View gameView = initializeForView(_game,config);

		RelativeLayout.LayoutParams lp2=new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.WRAP_CONTENT, 
			RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp2.addRule(RelativeLayout.BELOW);

		RelativeLayout.LayoutParams lp3=new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, 
				RelativeLayout.LayoutParams.WRAP_CONTENT);
			lp3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);  

		// The banner is added before the game view, so bringToFront below is needed to draw it on
		// top of the game.
		layout.addView(_adWhirlLayout,lp3);
		lp3=new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, 
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp3.addRule(RelativeLayout.ALIGN_PARENT_TOP);  

	
		layout.addView(gameView,lp3);
	
		_adWhirlLayout.bringToFront();
		layout.invalidate();
		if(interAdView == null) {
			interAdView = new MMAdView(this, GlobalInfo.millennialMedia, "MMFullScreenAdLaunch", true, _map);
		}
		interAdView.callForAd();
	}
	
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void ShowVideoAd() {
	}

	@Override
	public void adWhirlGeneric() {
	}

	/**
	 * Returns null when the asset cannot be decoded, and throws if it cannot be opened.
	 */
	private Bitmap getBitmapFromAsset(final String strName) throws IOException
	{
	   AssetManager assetManager = getAssets();
	   
	   InputStream istr = assetManager.open(strName);
	   Bitmap bitmap = BitmapFactory.decodeStream(istr);
	   istr.close();
	  
	   return bitmap;
	}
		
	@Override
	public void SetWallPaper(String imgPath, int width, int height) {
		 Bitmap bitmap = null;
		 // If the asset cannot be loaded, the method returns without a wallpaper change.
		 try {
			 bitmap = getBitmapFromAsset(imgPath);
		 } catch (IOException e) {
		 }

		 // Nothing to set if the asset could not be loaded
		 if (bitmap == null)
			 return;
		 
		 // The image is stretched to the requested size with filtering, for example 480 by 800,
		 // whatever its aspect ratio.
		 Bitmap useThisBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
		
        if (imgPath != null)
            try
            {
                getApplicationContext().setWallpaper(useThisBitmap);            }
            catch (IOException e)
            {              
                // A wallpaper failure is only logged, and nothing is reported back to the game.
                Log.e("PrincipalAndroid", "setWallpaper failed", e);
            }
	}
}
