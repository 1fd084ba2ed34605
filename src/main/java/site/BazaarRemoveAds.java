package site;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import billing.PurchaseFinishedListener;

import com.evlanor.Milad.ActivityEnhanced;
import com.evlanor.Milad.G;
import com.evlanor.Milad.MiladDictionaryActivity;
import com.evlanor.Milad.R;

/**
 * Remove-ads purchase screen. The purchase button is disabled when PremiumManager.premium is
 * already set.
 */
public class BazaarRemoveAds extends ActivityEnhanced {

	// Callback for when a purchase is finished
	PurchaseFinishedListener purchaseListener = new RemoveAdsPurchaseListener(this);
	// Other
	Button removeAdsButton;

	/*
     * Interface (onCreate, onActivityResult, onDestroy)
     */

    // Called when the activity is first created.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remove_ads);
        
		// Slide menu
		ImageView btnSlideMenu = (ImageView) findViewById(R.id.img_slide_menu);
		G.slidingMenu = G.createSlidingMenu(this);
		btnSlideMenu.setOnClickListener(new RemoveAdsMenuListener(this));
		
		// Text sizes
		TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
		TextView txt1 = (TextView) findViewById(R.id.txt1);
		txtTitle.setTextSize(G.fontSize + 4);
		txt1.setTextSize(G.fontSize);
		
		// Bazaar
        PremiumManager.initBilling(false, null);
        
        // Remove ads button
        removeAdsButton = (Button) findViewById(R.id.btn_remove_ads);
        removeAdsButton.setTextSize(G.fontSize);
		
		// Check if already upgraded
		if(PremiumManager.premium) {
			// premium is read only once, in onCreate. After this point only the click listener
			// attached below can change the button.
			removeAdsButton.setText("شما کاربر ویژه هستید");
			removeAdsButton.setEnabled(false);
		}
        
        // Button click handler
        removeAdsButton.setOnClickListener(new PurchaseRequestClickListener(this));
    }

    /*
     * Event handlers
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    	// Pass on the activity result to the helper for handling
        if (!PremiumManager.billingHelper.handleActivityResult(requestCode, resultCode, intent)) {
            // not handled, so handle it ourselves
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }
    
    @Override
	public void onBackPressed() {
    	Intent intent = new Intent(G.currentActivity, MiladDictionaryActivity.class);
       	G.currentActivity.startActivity(intent);
       	G.currentActivity.finish();
	}
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release the billing helper
        if (PremiumManager.billingHelper != null) PremiumManager.billingHelper.dispose();
        // Clearing the static helper means it must be created again by initBilling before the next
        // use.
        PremiumManager.billingHelper = null;
    }
}
