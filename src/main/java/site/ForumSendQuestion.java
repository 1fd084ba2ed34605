/*
 * Shows the form for asking a new forum question. A SendQuestionTask thread is started to fetch
 * categories. The subject and question fields are handed to the send button's listener, and the
 * category spinner is published through the static categorySpinner. Back returns to the question
 * list instead of the dictionary.
 */
package site;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.evlanor.Milad.ActivityEnhanced;
import com.evlanor.Milad.G;
import com.evlanor.Milad.R;

import java.util.ArrayList;
import java.util.List;

public class ForumSendQuestion extends ActivityEnhanced {
	
    /**
     * The list is static, so it outlives each instance, and nothing in this class clears it.
     */
    public static List<String> categories = new ArrayList<String>(); 
    public static Spinner categorySpinner;

    
    /*
     * Interface (onBackPressed, onCreate)
     */  
    
    @Override
	public void onBackPressed() {
    	Intent intent = new Intent(G.currentActivity, ForumQuestions.class);
       	G.currentActivity.startActivity(intent);
       	G.currentActivity.finish();
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        
        setContentView(R.layout.site_forum_send_question);
        
		// Text sizes
		TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
		TextView txt1 = (TextView) findViewById(R.id.txt1);
		txtTitle.setTextSize(G.fontSize + 4);
		txt1.setTextSize(G.fontSize);
		
		// request categories
		SendQuestionTask thread = new SendQuestionTask();
		// requestCategories is called before start, and categorySpinner is assigned only after the
		// thread has been started.
		thread.requestCategories();
		thread.start();
		
		// define fields
		EditText editTextSubject = (EditText) findViewById(R.id.edt_subject);
		EditText editTextQuestion = (EditText) findViewById(R.id.edt_question);
        categorySpinner = (Spinner) findViewById(R.id.spinner_categories);
        
		// Send button
		Button btnSend = (Button) findViewById(R.id.btn_send);
		btnSend.setTextSize(G.fontSize);
		// The listener gets the two EditText views, not their text, and reads the spinner through
		// the static field.
		btnSend.setOnClickListener(new ForumSendQuestionSubmitListener(this, editTextSubject, editTextQuestion));
		
		// Home Button
		ImageView btnHome = (ImageView) findViewById(R.id.btnBack);
		btnHome.setOnClickListener(new ForumSendQuestionBackListener(this));
    }
}
