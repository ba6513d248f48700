/*
 * Runs each floating map window as a WebView inside a window managed by FloatingWindowService, and
 * supplies that base class with icons, flags, notification text, animations and menu items.
 * Launching activities store the start URL under the key "<id>_url" in
 * SessionVO.userVO.windowParams before calling show, and createAndAttachView reads it back when
 * the window is built. The web clients created per window hold its id and push page titles, icons
 * and URLs back into that window through the set methods here. Ads are added only when
 * AndroidUtilities.isShowDisplayAds allows, using the activity saved in ApplicationPreferences.
 */
package com.quabetra.popupmaps;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebIconDatabase;
import android.webkit.WebSettings;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.quabetra.popupmaps.utilities.AndroidUtilities;
import com.quabetra.popupmaps.utilities.ApplicationPreferences;
import com.quabetra.popupmaps.utilities.IntentsCatalog;
import com.quabetra.popupmaps.utilities.dpLogger;
import com.quabetra.popupmaps.valueobjects.ConstantsVO;
import com.quabetra.popupmaps.valueobjects.SessionVO;
import com.quabetra.popupmapswindow.FloatingWindowService;
import com.quabetra.popupmapswindow.FloatingWindowService.DropDownListItem;
import com.quabetra.popupmapswindow.FloatingWindowService.StandOutLayoutParams;
import com.quabetra.popupmapswindow.constants.WindowFlags;
import com.quabetra.popupmapswindow.ui.Window;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetJavaScriptEnabled")
public class MultiWindowService extends FloatingWindowService {
	
	/* Ad Goes Here */
	AdView adView;
	
	/**
	 * Builds a banner AdView, starts its request, and pins it to the bottom centre of the window
	 * body. Because a FrameLayout stacks children in the order added, the banner is drawn over the
	 * WebView added before it. It needs ApplicationPreferences.activity to have been set by a
	 * launching activity.
	 */
	private void initializeADView(FrameLayout body) {
		adView = new AdView(ApplicationPreferences.activity, AdSize.BANNER,"YOUR_ADMOB_PUBLISHER_ID");
        AdRequest adReq = new AdRequest();
	    float density = getResources().getDisplayMetrics().density;
        // Converts the banner height from density-independent units to pixels; for a height of 50
        // at density 1.5 this rounds to 75.
        int height = Math.round(AdSize.BANNER.getHeight() * density);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(LayoutParams.FILL_PARENT, height);
        adView.setLayoutParams(params);
        adView.setAdListener(new AdListener() {

			@Override
			 public void onDismissScreen(Ad ad) {
				 System.out.println("Ad received: onDismiss");
			 }

			 @Override
			 public void onFailedToReceiveAd(Ad ad, ErrorCode errorCode) {
			  System.out.println("Ad failed: "+ad.toString()+errorCode.toString());
			 }

			 @Override
			 public void onLeaveApplication(Ad ad) {
				
			 }

			 // Runs when the ad opens a full screen. It stops loading, strips the banner's child
			 // views, and records the current time under the AD_CLICK_DATE_GRACE_PERIOD key
			 // through AndroidUtilities.
			 @Override
			 public void onPresentScreen(Ad ad) {
				 System.out.println("Ad received: onPresent");
				 dpLogger.d("MultiWindowService: Ad Clicked: onPresentScreen");
				 ad.stopLoading();
				 hideAds((AdView) ad);
				 AndroidUtilities.putCurrentTime(ConstantsVO.AD_CLICK_DATE_GRACE_PERIOD);

			 }

			 @Override
			 public void onReceiveAd(Ad ad) {
			  System.out.println("Ad received: " + ad.toString());
			 }

		});
        adView.loadAd(adReq);
        adView.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
        LayoutParams  adParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, 
                LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
        // The FrameLayout params passed here are the ones the banner is finally laid out with
        // inside the body.
        body.addView(adView,adParams);

	}

	/*
	 * Creates the View and adds to the Provided Layout.
	 * Initializes the MyWebViewClient and Mywebchromeclient Trusts.
	 * Connects to the default Url. 
	 */
	@Override
	public WebView createAndAttachView(int id, FrameLayout frame) {
		
		WebView newWebView = new WebView(getApplicationContext());
		
		//Setting the configurations
		WebIconDatabase.getInstance().open(getDir("icons", MODE_PRIVATE).getPath());
		WebSettings settings = newWebView.getSettings();
		
		// Settings apply in order and a later call replaces an earlier one. Geolocation therefore
		// ends enabled, and script-opened windows end disabled.
		settings.setGeolocationEnabled(false);
		settings.setBuiltInZoomControls(false);
		settings.setLightTouchEnabled(true);
		settings.setRenderPriority(RenderPriority.HIGH);
		settings.setGeolocationEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		// Geolocation permission data is kept in a databases folder under the app's private files
		// directory.
		settings.setGeolocationDatabasePath(getApplicationContext().getFilesDir().getPath() + "/databases/");
		settings.setJavaScriptCanOpenWindowsAutomatically(false);
		settings.setSupportMultipleWindows(false);
		settings.setSavePassword(false);

		//Setting the Trust for WebView
		newWebView.setWebViewClient(new MyWebViewClient(id));
		newWebView.setWebChromeClient(new MyWebChromeClient(id));
	
	    // Reads the start URL stored by the launching activity; for id 12345 the key is
	    // "12345_url". A window with no stored entry falls back to the maps home page.
	    String url = (String) SessionVO.userVO.windowParams.get(id+"_url");
		if(url == null){
	    	newWebView.loadUrl("http://maps.google.com");
	    	
	    }
	   else{
		   newWebView.loadUrl(url);
	    	
	    }
		
		newWebView.getSettings().setJavaScriptEnabled(true);

		frame.addView(newWebView);
		//Check the ad status and create the adview 
        if(AndroidUtilities.isShowDisplayAds(getApplicationContext())){
        	this.initializeADView(frame);
    	}
		return newWebView;
	}

	/* Receive any Data */
	@Override
	public void onReceiveData(int id, int requestCode, Bundle data, Class<? extends FloatingWindowService> fromCls, int fromId) {
		dpLogger.d("Unexpected data received.");

	}

	/* Builds the items of the window drop down menu */
	@Override
	public List<DropDownListItem> getDropDownItems(final int id) {
		// The id is final because every Runnable captures it, so each item acts on the window its
		// menu was built for. New Map instead opens a separate window with a fresh id, which loads
		// the default URL unless windowParams already holds that id's key.
		List<DropDownListItem> items = new ArrayList<DropDownListItem>();
		items.add(new DropDownListItem(this, R.drawable.icon_newwindow, "New Map", new Runnable(){
			@Override
			public void run() {
				newWindow();
			}
		}
		));
		items.add(new DropDownListItem(this, R.drawable.icon_hide, "Hide", new Runnable() {
			@Override
			public void run() {
				hide(id);
			}
		}));
		items.add(new DropDownListItem(this, R.drawable.avfullscreen, "Full Screen", new Runnable() {
			@Override
			public void run() {
				// Maximizes only this window, through its Window object.
				getWindow(id).maximizeWindow();
			}
		}));
		items.add(new DropDownListItem(this, R.drawable.icon_about, "About", new Runnable() {
			@Override
			public void run() {
				Intent aboutIntent = IntentsCatalog.showAboutActivity(getApplicationContext());
				startActivity(aboutIntent);
			}
		}));
		
		return items;
	}

	/* FWS method */
	@Override
	public int getAppIcon() {
		return R.drawable.ic_action_overflow;
	}
	/*FWS method*/
	@Override
	public String getAppName() {
		// The name that will be displayed in notifications, if its ever needed
		return "PopUp Maps"; 
	}

	
	/* Handles the flags. You can return multiple flags with the | operator.*/
	@Override
	public int getFlags(int id) {
		// Flags are bits combined with OR. Every id gets the same set: system decoration, moving
		// by dragging the body, hiding, bring-to-front on tap, edge limits and pinch resizing.
		return WindowFlags.FLAG_DECORATION_SYSTEM
				| WindowFlags.FLAG_BODY_MOVE_ENABLE
				| WindowFlags.FLAG_WINDOW_HIDE_ENABLE
				| WindowFlags.FLAG_WINDOW_BRING_TO_FRONT_ON_TAP
				| WindowFlags.FLAG_WINDOW_EDGE_LIMITS_ENABLE
				|WindowFlags.FLAG_WINDOW_PINCH_RESIZE_ENABLE;
	}

	/*returns the Icon that needs to be displayed when a window is in hide mode.*/
	@Override
	public int getHiddenIcon() {
		return R.drawable.logo_64;
	}

	/* Returns the notification intent*/
	@Override
	public Intent getHiddenNotificationIntent(int id) {
		// Tapping the hidden notification shows the same id again, restoring that window.
		return FloatingWindowService.getShowIntent(this, getClass(), id);
	}
	/*Returns the Hidden notification message*/
	@Override
	public String getHiddenNotificationMessage(int id) {
		return "Click to restore";
	}
	/* Returns the hidden notification title*/
	@Override
	public String getHiddenNotificationTitle(int id) {
		return "PopUp Maps";
	}	
	/*Returns the Hiding animation for the window instance*/
	@Override
	public Animation getHideAnimation(int id) {
		return AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);
	}

	@Override
	public int getNotificationAppIcon() {
		return R.drawable.logo_64_bw;
	}

	@Override
	public StandOutLayoutParams getParams(int id, Window window) {
		// Every window starts at 400 by 300, at a position the base class chooses automatically.
		return new StandOutLayoutParams(this, id,
				400, 300,
				StandOutLayoutParams.AUTO_POSITION, StandOutLayoutParams.AUTO_POSITION,
				100, 100);
	}

	@Override
	public Intent getPersistentNotificationIntent(int id) {

		// The id argument is ignored and a fresh unique id is requested each time. The persistent
		// notification therefore opens a new map window instead of restoring an existing one.
		return FloatingWindowService.getShowIntent(this, getClass(), getUniqueId());
	}/*For each restart,  there will be a different unique id */

	@Override
	public String getPersistentNotificationMessage(int id) {
		return "Click to add a new PopUp Map";
	}

	@Override
	public String getPersistentNotificationTitle(int id) {
		return  getAppName();
	}

	/*Returns the Show animation for the window instance*/
	@Override
	public Animation getShowAnimation(int id) {
		//Slide in when the id is already in the list, else the default animation
		if(isExistingId(id)){
			// A known id means a hidden window is being shown again, so it slides in; a brand-new
			// window uses the base animation.
			return AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
		}
		else{
			return super.getShowAnimation(id);
		}
	}
	/*Returns the theme of the windows*/
	@Override
	public int getThemeStyle() {
		return android.R.style.Theme_Black_NoTitleBar;
		
	}
	/* Returns the title of the window*/
	@Override
	public String getTitle(int id) {
		// This and the set methods below look up the Window by id and delegate to it.
		return getWindow(id).getWindowTitle();
	}
	/* Removes the ads from the given ad view*/
	public void hideAds(AdView adView) {
		adView.removeAllViews();
	}
	
	/*
	 * Creating a new Window Instance, with a unique id
	 * */
	public void newWindow(){
		//Creating new window
		System.out.println("Creating New Window");
		//Setting a new unique id for each window created
		FloatingWindowService.show(this, MultiWindowService.class, getUniqueId());
	}
	
	/*
	 * Resets the icon of the window to the default one
	 */
	public void setDefaultWindowIcon(int id) {
		// The default icon is set by passing true with no bitmap; setWindowIcon passes false with
		// the page's own bitmap.
		this.getWindow(id).setWindowIcon(true, null);
	}
	public void setWindowIcon(int id,Bitmap bitmap) {
		this.getWindow(id).setWindowIcon(false, bitmap);
	}

	public void setWindowTitle(int id,String title) {
		this.getWindow(id).setWindowTitle(title);
	}

	
	public void setWindowToolbarURL(int id,String url) {
		this.getWindow(id).setToolbarURL(url);
	}
	
	/*
	 * Receiver for the WebViewClient*/
	class MyWebViewClient extends WebViewClient{
		/**
		 * Each client holds the id of the window it serves, so its callbacks update the right
		 * window.
		 */
		int id =0;
		public MyWebViewClient(int id){
			this.id=id;
		}
		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			System.out.println("EERROF");
			super.onReceivedError(view, errorCode, description, failingUrl);

		}
		/**
		 * Keeps every link navigation inside this WebView. It resets the window icon so the old
		 * page's icon does not stay until onReceivedIcon delivers a new one, puts the new URL in
		 * the toolbar, and loads it in the same view.
		 */
		@Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
               {
			System.out.println("8888888888888new URl"+url);
			//Disconnect and reconnect to new url 
            setDefaultWindowIcon(id);
            setWindowToolbarURL(id,url);
            view.loadUrl(url);
            // Returning true tells the WebView the load was handled here, so the URL is not passed
            // on to another app.
            return true;
           }
	}
	/*
	 * Receiver for the WebChromeClient
	 */
	class MyWebChromeClient extends WebChromeClient {
		
		int id ;
		

		public MyWebChromeClient(int id) {
			super();
			this.id = id;
			
		}
		
		@Override
		public boolean onCreateWindow(WebView view, boolean isDialog,
			boolean isUserGesture, Message resultMsg) {
			
			// Returning false refuses every request for a new window, in line with
			// setSupportMultipleWindows(false), so pop-ups never open.
			return false;
		}
	
		@Override
		/*Asks the user before a website gets the location, without remembering the choice*/
		public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
			// One listener serves both buttons. The argument which equals BUTTON_POSITIVE only for
			// Allow, so Deny grants nothing.
			DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					callback.invoke(origin, which == DialogInterface.BUTTON_POSITIVE, false);
				}
			};
			// The dialog cannot be cancelled, so it closes only through a button, and the callback
			// is always answered.
			AlertDialog dialog = new AlertDialog.Builder(MultiWindowService.this)
					.setMessage(origin + " wants to use your location")
					.setPositiveButton("Allow", answer)
					.setNegativeButton("Deny", answer)
					.setCancelable(false)
					.create();
			// The dialog is built from a Service, which has no activity window, so it is typed as
			// a system alert to appear over other apps.
			dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
			dialog.show();
		}

		@Override
		public void onReceivedIcon(WebView view, Bitmap icon) {
			// The page icon and title are pushed into the window for this client's id as soon as
			// the WebView reports them.
			setWindowIcon(id, icon);
		}
		
		@Override
		public void onReceivedTitle(WebView view, String title) {
			setWindowTitle(id, title);
		}
	}
}
