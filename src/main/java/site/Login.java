/*
 * Takes one of three paths when created. If G.loggedIn is set, it goes straight to MyAccount. If
 * an email and hash are saved under "e" and "h", it sends a login request answered by
 * SessionCheckCallback without setting any layout. Otherwise it shows the login form.
 * validateInput checks typed credentials, shows one toast per problem and leaves the outcome in
 * hasError.
 */
package site;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlanor.Milad.ActivityEnhanced;
import com.evlanor.Milad.FarsiTextUtil;
import com.evlanor.Milad.G;
import com.evlanor.Milad.MiladDictionaryActivity;
import com.evlanor.Milad.R;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class Login extends ActivityEnhanced {
	String email;
	String hashId;
	/**
	 * hasError is set only by validateInput and reflects only its most recent call, since each
	 * call first resets it to false.
	 */
	boolean hasError = false;

    /**
     * The email and password checks both run, so an empty email with an empty password gives two
     * toasts, and an empty email gets only the empty-email toast, never the format one.
     */
    final void validateInput(String email, String password){
    	
    	// Default
    	hasError = false;
    
    	// Validate email
    	if(email.matches("")) {
    		Toast.makeText(this, "ایمیل را وارد نکرده اید", Toast.LENGTH_SHORT).show();
    		hasError = true;
    	}
    	else if(!FarsiTextUtil.isValidEmail(email)) {
    		Toast.makeText(this, "ایمیل نامعتبر است", Toast.LENGTH_SHORT).show();
    		hasError = true;
    	}
    	
    	// Validate password
    	if(password.matches("")) {
    		Toast.makeText(this, "رمز عبور را وارد نکرده اید", Toast.LENGTH_SHORT).show();
    		hasError = true;
    	}
    }
    /*
     * Interface (onBackPressed, onCreate)
     */  
	
    @Override
    public void onBackPressed() {
    	Intent intent = new Intent(G.currentActivity, MiladDictionaryActivity.class);
       	G.currentActivity.startActivity(intent);
       	G.currentActivity.finish();
    }
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Check saved user pass
        if(G.loggedIn) {
        	// MyAccount is opened from the application context and this screen finishes without
        	// setting a layout.
        	startActivity(new Intent(getApplicationContext(), MyAccount.class));
        	finish();
        }
        else {
			// Get user from preferences
			email = G.preferences.getString("e", "");
			// Both values default to the empty string, and the request path is taken only when
			// both are non-empty; for example, an email with no saved hash shows the form.
			hashId = G.preferences.getString("h", "");
			
			// Check if email and pass are there
			if(!email.matches("") && !hashId.matches("")) {
				// Prepare request
				
				// Get Handler
				SessionCheckCallback callback = new SessionCheckCallback(this);
				// Other
				Dialog popup = new Dialog(this);
				
		    	// Define params
		        ArrayList<NameValuePair> params = MessageDialogs.buildLoginParams();
		    
		    	// Send params
		        ServerRequestThread thread = new ServerRequestThread();
				// On this path setContentView is never called in onCreate, so the screen has no
				// layout while the request runs.
				ServerRequestThread.configure(this, popup, callback, G.serverUrl + "action", params);
				ServerRequestThread.setFlags(false, false);
				thread.start();
			}
			else {
				setContentView(R.layout.site_login);
				
				// Slide menu
				ImageView btnSlideMenu = (ImageView) findViewById(R.id.img_slide_menu);
				G.slidingMenu = G.createSlidingMenu(this);
				btnSlideMenu.setOnClickListener(new OpenMenuListener(this));
				
				// Text sizes
				TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
				TextView txt1 = (TextView) findViewById(R.id.txt1);
				txtTitle.setTextSize(G.fontSize + 4);
				txt1.setTextSize(G.fontSize - 2);
				
				// Get UI objects
				EditText edtEmail = (EditText)findViewById(R.id.edt_email);
				EditText edtPassword = (EditText)findViewById(R.id.edt_password);
				Button btnLogin = (Button)findViewById(R.id.btn_login);
				
		    
				// Set text sizes
				btnLogin.setTextSize(G.fontSize);
				btnLogin.setOnClickListener(new LoginClickListener(this, edtEmail, edtPassword));
				
				// Register
				TextView txtRegister = (TextView)findViewById(R.id.txt_register);
				txtRegister.setTextSize(G.fontSize - 2);
				txtRegister.setOnClickListener(new OpenRegisterListener(this));
				
				// Recover Password
				TextView txtRecovery = (TextView)findViewById(R.id.txt_recovery);
				txtRecovery.setTextSize(G.fontSize - 2);
				txtRecovery.setOnClickListener(new OpenRecoveryListener(this));
	
				// Home Button
				ImageView btnHome = (ImageView) findViewById(R.id.btnBack);
				btnHome.setOnClickListener(new OpenDictionaryListener(this));
			}
        }
    }

	@Override
	protected void onResume() {
		super.onResume();
		// onResume runs after onCreate as well, so on the form path the menu is created once in
		// onCreate and again here.
		G.slidingMenu = G.createSlidingMenu(Login.this);
	}
}
