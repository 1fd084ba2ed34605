/*
 * Clears the logged-in flag and the saved "e", "h" and "nickname" preferences, commits them, then
 * opens the dictionary screen and finishes without showing a layout.
 */
package site;

import android.content.Intent;
import android.os.Bundle;

import com.evlanor.Milad.ActivityEnhanced;
import com.evlanor.Milad.G;
import com.evlanor.Milad.MiladDictionaryActivity;

public class Logout extends ActivityEnhanced {
	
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
        
		// Clear user info
		G.loggedIn = false;
		G.preferencesEditor.putString("e", "");
		G.preferencesEditor.putString("h", "");
		G.preferencesEditor.putString("nickname", "");
		G.preferencesEditor.commit();

    	Intent intent = new Intent(G.currentActivity, MiladDictionaryActivity.class);
       	G.currentActivity.startActivity(intent);
       	// Only this activity is finished here, while onBackPressed finishes whatever
       	// G.currentActivity holds.
       	finish();
    }
}
