/*
 * Shows one forum question, chosen by the "id" extra, with a box for sending a comment. onCreate
 * builds a shared loading dialog and publishes the inflater and questions layout through static
 * fields. It sets those statics before starting a QuestionLoader thread for the id. With no extras
 * it shows an error toast and finishes G.currentActivity.
 */
package site;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlanor.Milad.ActivityEnhanced;
import com.evlanor.Milad.G;
import com.evlanor.Milad.R;

public class ForumOpenQuestion extends ActivityEnhanced {
	
	// Loading
	public static Dialog loadingDialog;
	
    public static LayoutInflater inflater;
    public static LinearLayout questionsLayout;
    /**
     * The font is created during class initialisation from G.currentActivity's assets, so
     * G.currentActivity must already be set when this class is first used.
     */
    public static Typeface trafficFont = Typeface.createFromAsset(G.currentActivity.getAssets(), "fonts/traffic.ttf");
	
    // Variables
	String questionId;
	
	/*
     * Interface (onCreate)
     */  
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        
        setContentView(R.layout.site_forum_open_question);
        
		// Loading Dialog
        loadingDialog = new Dialog(this);
        // The title feature is removed before setContentView, as Android requires, and the
        // transparent background leaves only the dialog_loading layout visible.
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        loadingDialog.setContentView(R.layout.dialog_loading);   
    	TextView txtLoading = (TextView)loadingDialog.findViewById(R.id.txt_result);
    	Button btnDismiss = (Button)loadingDialog.findViewById(R.id.btn);
		txtLoading.setTextSize(G.fontSize - 2);
		btnDismiss.setTextSize(G.fontSize - 2);
		btnDismiss.setOnClickListener(new ForumOpenQuestionDismissListener(this));
		
		// Title
		TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setTextSize(G.fontSize + 4);
        
    	// Questions list
        questionsLayout = (LinearLayout) findViewById(R.id.ll_questions);
        // The inflater comes from the application context, not this activity.
        inflater = (LayoutInflater) getApplicationContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
    	
    	// Extras
        Bundle extras = getIntent().getExtras();
        
        // Check if extra found
        if (extras != null) {
			// getString returns null when the bundle lacks an "id" key, and that null is still
			// passed to the loader.
			questionId = extras.getString("id");

        	Dialog popup = new Dialog(this);
			
			QuestionLoader loader = new QuestionLoader();
			loader.setQuestion(questionId, popup);
			loader.start();
        }
        // If not found, exit
        else {
        	Toast.makeText(G.currentActivity, "Error: not found.", Toast.LENGTH_LONG).show();
        	// onCreate continues after finish, so the comment box and home button below are wired
        	// on this error path too.
        	G.currentActivity.finish();
        }
        
        EditText commentEditText = (EditText) findViewById(R.id.edtComment);
        ImageView commentSendImageView = (ImageView)findViewById(R.id.imgSendComment);
        
        commentSendImageView.setOnClickListener(new ForumOpenQuestionAnswerListener(this, commentEditText));

		// Home Button
		ImageView btnHome = (ImageView) findViewById(R.id.btnBack);
		btnHome.setOnClickListener(new ForumOpenQuestionCloseListener(this));
    }
}
