/*
 * Loads account data by sending the login parameters from MessageDialogs.buildLoginParams on a
 * ServerRequestThread as soon as it is created. The reply goes to MyAccountLoadCallback, and no
 * layout is set here. validatePasswords compares a new password with its repeat and leaves the
 * outcome in hasError.
 */
package site;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.evlanor.Milad.ActivityEnhanced;
import com.evlanor.Milad.G;
import com.evlanor.Milad.MiladDictionaryActivity;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class MyAccount extends ActivityEnhanced {
	String email;
	String hashId;
	String nickname;
	boolean hasError = false;
    
    /**
     * Input counts as missing only when both passwords are empty; one filled and one empty falls
     * to the mismatch case, so "abc" and "" gives the mismatch toast.
     */
    final void validatePasswords(String newPassword, String newPasswordRepeat){
    	
    	// Default
    	hasError = false;
    	
    	// Validate password
    	if(newPassword.matches("") && newPasswordRepeat.matches("")) {
    		Toast.makeText(this, "رمز عبور را وارد نکرده اید", Toast.LENGTH_SHORT).show();
    		hasError = true;
    	}
    	else if(!newPassword.equals(newPasswordRepeat)) {
    		Toast.makeText(this, "رمز عبور و تکرار آن با هم مطابقت ندارد", Toast.LENGTH_SHORT).show();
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
        
        // Prepare request
		// Get Handler
		MyAccountLoadCallback callback = new MyAccountLoadCallback(this);
		// Other
		Dialog popup = new Dialog(this);
		
    	// Define params
        ArrayList<NameValuePair> params = MessageDialogs.buildLoginParams();
    
    	// Send params
        ServerRequestThread thread = new ServerRequestThread();
		ServerRequestThread.configure(this, popup, callback, G.serverUrl + "action", params);
		ServerRequestThread.setFlags(false, false);
		// configure and setFlags are called on the class before start, as in the other screens
		// that send this request.
		thread.start();
    }
}
