/*
 * Shows a static screen and, as soon as it is created, sends the login parameters from
 * MessageDialogs.buildLoginParams on a ServerRequestThread. The reply goes to a
 * SplashResponseHandler tied to this activity. showResultDialog is a static helper that any
 * activity can call to show an untitled, transparent, non-cancelable dialog with a centred message
 * and one button handled by LoginRedirectListener.
 */
package site;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlanor.Milad.ActivityEnhanced;
import com.evlanor.Milad.G;
import com.evlanor.Milad.MiladDictionaryActivity;
import com.evlanor.Milad.R;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class BazaarRemoveAdsSplash extends ActivityEnhanced {
	
	// Show simple dialog with message
		public static void showResultDialog(Activity activity, String message) {
	    	Dialog dlg = new Dialog(activity);
			// requestWindowFeature must come before setContentView, and removing the title leaves
			// only the dialog_simple layout on a transparent window.
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	    	dlg.setContentView(R.layout.dialog_simple);
	    	// The dialog is not cancelable, so back presses and outside touches leave it open and
	    	// only its button listener remains.
	    	dlg.setCancelable(false);
	    	TextView txtResultText = (TextView)dlg.findViewById(R.id.txt_result);
	    	// message must be non-null, because toString is called on it.
	    	txtResultText.setText(message.toString());
	    	txtResultText.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
	    	Button btnDismiss = (Button)dlg.findViewById(R.id.btn);
	    	// click on dialog button
			btnDismiss.setOnClickListener(new LoginRedirectListener(dlg));
	    	dlg.show();
		}
	
	/*
     * Interface (onCreate, onBackPressed)
     */

    // Called when the activity is first created.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remove_ads_splash);
        
		// Slide menu
		ImageView btnSlideMenu = (ImageView) findViewById(R.id.img_slide_menu);
		G.slidingMenu = G.createSlidingMenu(this);
		btnSlideMenu.setOnClickListener(new SplashMenuListener(this));
		
		// Text sizes
		TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
		TextView txt1 = (TextView) findViewById(R.id.txt1);
		txtTitle.setTextSize(G.fontSize + 4);
		txt1.setTextSize(G.fontSize);
		
		// Get Handler
		SplashResponseHandler callback = new SplashResponseHandler(this);
		
		// Other
		Dialog popup = new Dialog(this);
		
    	// Define params
        ArrayList<NameValuePair> params = MessageDialogs.buildLoginParams();
    
    	// Send params
        ServerRequestThread thread = new ServerRequestThread();
		// The request starts in onCreate with no user action, so every creation of this screen
		// sends one.
		ServerRequestThread.configure(this, popup, callback, G.serverUrl + "action", params);
		ServerRequestThread.setFlags(false, false);
		thread.start();
    }

    @Override
	public void onBackPressed() {
    	Intent intent = new Intent(G.currentActivity, MiladDictionaryActivity.class);
       	G.currentActivity.startActivity(intent);
       	G.currentActivity.finish();
	}
}
