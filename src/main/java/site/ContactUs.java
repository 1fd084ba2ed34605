/*
 * Builds a contact form of name, email, subject and message fields, and hands all four views to
 * ContactUsSubmitListener on the send button, which reads them at click time. The menu icon and
 * home icon each get their own listener. Back returns to the dictionary screen.
 */
package site;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlanor.Milad.ActivityEnhanced;
import com.evlanor.Milad.G;
import com.evlanor.Milad.MiladDictionaryActivity;
import com.evlanor.Milad.R;

public class ContactUs extends ActivityEnhanced {

    
    /*
     * Interface (onCreate, onBackPressed)
     */  
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        
        setContentView(R.layout.site_contact_us);
        
		// Slide menu
		ImageView btnSlideMenu = (ImageView) findViewById(R.id.img_slide_menu);
		G.slidingMenu = G.createSlidingMenu(this);
		btnSlideMenu.setOnClickListener(new ContactUsMenuListener(this));
		
		// Get UI objects
		EditText edtName = (EditText)findViewById(R.id.edt_name);
		EditText edtEmail = (EditText)findViewById(R.id.edt_email);
		EditText edtSubject = (EditText)findViewById(R.id.edt_subject);
		EditText edtMessage = (EditText)findViewById(R.id.edt_message);
		Button btnSend = (Button)findViewById(R.id.btn_send);
		TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
		
		// Set text sizes
		txtTitle.setTextSize(G.fontSize + 4);
		btnSend.setTextSize(G.fontSize);
		// The listener receives the EditText views themselves, not their text, in the order email,
		// name, subject, message, so it sees whatever is typed by the time of the click.
		btnSend.setOnClickListener(new ContactUsSubmitListener(this, edtEmail, edtName, edtSubject, edtMessage));
		
		// Home Button
		ImageView btnHome = (ImageView) findViewById(R.id.btnBack);
		btnHome.setOnClickListener(new ContactUsHomeListener(this));
    }
	
    @Override
    public void onBackPressed() {
    	// Starts the dictionary from G.currentActivity and finishes whatever activity that field
    	// holds.
    	Intent intent = new Intent(G.currentActivity, MiladDictionaryActivity.class);
       	G.currentActivity.startActivity(intent);
       	G.currentActivity.finish();
    }
}
