/*
 * Shows a donation screen with four amount buttons, and runs a purchase by first asking the server
 * for a payload. startPurchase checks that the store package is installed, then builds a form from
 * the saved preferences and the given payload. It sends that form on a ServerRequestThread, and
 * the reply goes to a DonateResultHandler that wraps the caller's callback. onCreate sets up
 * billing through PremiumManager and onActivityResult hands results to
 * PremiumManager.billingHelper. onDestroy disposes and clears that shared helper.
 */
package site;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import billing.PurchaseFinishedListener;
import billing.PurchaseListener;

import com.evlanor.Milad.ActivityEnhanced;
import com.evlanor.Milad.FarsiTextUtil;
import com.evlanor.Milad.G;
import com.evlanor.Milad.MiladDictionaryActivity;
import com.evlanor.Milad.R;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BazaarDonate extends ActivityEnhanced {

	public String message = "";

	// Configure callbacks
	// Callback for when a purchase is finished
	PurchaseFinishedListener purchaseCallback = new DonateResultCallback(this);
	/**
	 * Both listeners are built per instance and hold this activity; startPurchase does not use
	 * them and takes its callback as a parameter instead.
	 */
	PurchaseListener errorHandler = new PurchaseCallback(this);

    /** Requests a purchase payload from the server and starts the purchase flow */
    public void startPurchase(final String developerPayload, PurchaseFinishedListener callback) {
        // Without the store package no request is sent and only a long toast is shown.
        if(FarsiTextUtil.isPackageInstalled("com.farsitel.bazaar")) {
        	// Configure server callback
			DonateResultHandler callback2 = new DonateResultHandler(this, developerPayload, callback);
			// Stored credentials come from keys "e" and "h"; either is the empty string when
			// nothing was saved, and it is then sent as an empty value rather than skipped.
			String email = G.preferences.getString("e", "");
			String password = G.preferences.getString("h", "");
	
	    	// Other
			Dialog popup = new Dialog(this);
	
	    	// Define params
	        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
	        params.add(new BasicNameValuePair("action", "purchase_request_payload"));
	        params.add(new BasicNameValuePair("email", email));
	        params.add(new BasicNameValuePair("hash_id", password));
	        // developerPayload must be non-null, since toString is called on it; the same value
	        // was already handed to DonateResultHandler.
	        params.add(new BasicNameValuePair("info", developerPayload.toString()));
	    
	    	// Send params
	        ServerRequestThread thread = new ServerRequestThread();
			// configure and setFlags are called on the class, not on thread, and both run before
			// start.
			ServerRequestThread.configure(this, popup, callback2, G.serverUrl + "action", params);
			ServerRequestThread.setFlags(false, false);
			thread.start();
        } else {
			// The toast uses G.appContext rather than this activity.
			Toast.makeText(G.appContext, "لطفا برنامه کافه بازار را بروی دستگاه گوشی نصب کنید", Toast.LENGTH_LONG).show();
        }
    }
    
    /*
     * Interface (onCreate, onActivityResult, onDestroy)
     */

    // Called when the activity is first created.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.donate);
        
		// Slide menu
		ImageView btnSlideMenu = (ImageView) findViewById(R.id.img_slide_menu);
		// The menu is rebuilt for this activity and stored in G.slidingMenu, replacing whatever
		// was stored there before.
		G.slidingMenu = G.createSlidingMenu(this);
		btnSlideMenu.setOnClickListener(new DonateMenuListener(this));
		
		// Text sizes
		TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
		TextView txt1 = (TextView) findViewById(R.id.txt1);
		TextView txt2 = (TextView) findViewById(R.id.txt2);
		// The title is 4 units larger than the shared G.fontSize and the body uses G.fontSize; for
		// example, a fontSize of 14 gives a title of 18.
		txtTitle.setTextSize(G.fontSize + 4);
		txt1.setTextSize(G.fontSize);
		txt2.setTextSize(G.fontSize);
		
		// Bazaar
        PremiumManager.initBilling(false, null);
        
        // 100000
		Button button100000 = (Button) findViewById(R.id.btn_donate_100000);
        button100000.setTextSize(G.fontSize);
		// Each amount has its own listener class, and each is given this activity.
		button100000.setOnClickListener(new Donate100000ClickListener(this));
        
        // 50000
		Button button50000 = (Button) findViewById(R.id.btn_donate_50000);
        button50000.setTextSize(G.fontSize);
		button50000.setOnClickListener(new Donate50000ClickListener(this));
		
		// 20000
		Button button20000 = (Button) findViewById(R.id.btn_donate_20000);
        button20000.setTextSize(G.fontSize);
		button20000.setOnClickListener(new Donate20000ClickListener(this));
		
		// 10000
		Button button10000 = (Button) findViewById(R.id.btn_donate_10000);
        button10000.setTextSize(G.fontSize);
		button10000.setOnClickListener(new Donate10000ClickListener(this));
    }

    /*
     * Event handlers
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // PremiumManager.billingHelper must be non-null here, because handleActivityResult is
        // called on it without a check, and onDestroy sets it to null.
        super.onActivityResult(requestCode, resultCode, intent);
    	// Pass on the activity result to the helper for handling
        if (!PremiumManager.billingHelper.handleActivityResult(requestCode, resultCode, intent)) {
            // not handled, so handle it ourselves
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }
    
    @Override
	public void onBackPressed() {
    	// Back opens the dictionary screen from G.currentActivity and finishes whatever activity
    	// G.currentActivity holds.
    	Intent intent = new Intent(G.currentActivity, MiladDictionaryActivity.class);
       	G.currentActivity.startActivity(intent);
       	G.currentActivity.finish();
	}
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release the billing helper
        if (PremiumManager.billingHelper != null) PremiumManager.billingHelper.dispose();
        // The helper is disposed only when present, but the field is set to null in every case.
        PremiumManager.billingHelper = null;
    }
}
