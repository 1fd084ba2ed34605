package site;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evlanor.Milad.ActivityEnhanced;
import com.evlanor.Milad.G;
import com.evlanor.Milad.MiladDictionaryActivity;
import com.evlanor.Milad.R;

import java.util.ArrayList;

/**
 * Question list screen. The loaded count, search text and filter are static, so they outlive any
 * single instance.
 */
public class ForumQuestions extends ActivityEnhanced {
	
	public static Dialog loadingDialog;
	
	/**
	 * onCreate resets only loadedCount to 0. searchText and filterText keep their previous values.
	 */
	public static int loadedCount = 0;
	public static String searchText = "";
	public static String filterText = "";
	
    
    /*
     * Menu dialog
     */  
	
    public static Dialog showMenuDialog(Activity activity, boolean cancelable) {
    	// variables
        Dialog popup = new Dialog(activity);
    	// assign
		popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
		popup.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		popup.setContentView(R.layout.dialog_menu);
		// cancelable if requested by param
		if(!cancelable) {
			// A Dialog is cancelable by default, so only the non-cancelable case needs a call.
			popup.setCancelable(false);
		}

    	// The menu items get only their text sizes here. The dialog is shown without click
    	// handlers, so callers attach them to the returned dialog.
    	TextView txtMyQuestions = (TextView)popup.findViewById(R.id.txt_my_questions);
    	TextView txtNewQuestions = (TextView)popup.findViewById(R.id.txt_new_questions);
    	TextView txtMostViewed = (TextView)popup.findViewById(R.id.txt_most_viewed);
    	TextView txtTopRated = (TextView)popup.findViewById(R.id.txt_top_rated);
    	TextView txtMostAnswered = (TextView)popup.findViewById(R.id.txt_most_answered);
    	
    	txtMyQuestions.setTextSize(G.fontSize);
    	txtNewQuestions.setTextSize(G.fontSize);
    	txtMostViewed.setTextSize(G.fontSize);
    	txtTopRated.setTextSize(G.fontSize);
    	txtMostAnswered.setTextSize(G.fontSize);

    	popup.show();
    	
    	return popup;
	}
    
    /**
     * Sets a staggered layout animation and a new QuestionAdapter over list. The adapter is also
     * stored in G.listAdapter.
     */
    public void bindQuestions(ListView listView, ArrayList list) {
        // listView animation start
        //
        // fade-in animation time 
        int animationLength = 500;
        // delay delta of each animation 
        float delta = 0.5f;
        
        // The row delay is a fraction of the set's duration, which is its longest child. Here that
        // is 0.5 × 800 ms, so rows start 400 ms apart.
        AnimationSet set = new AnimationSet(true);

        // The fade lasts 500 ms and the slide lasts 800 ms, so each row becomes fully opaque
        // before it stops moving.
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(animationLength);
        set.addAnimation(animation);
        
        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 50.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );
        animation.setDuration(800);
        set.addAnimation(animation);
        LayoutAnimationController controller =
                new LayoutAnimationController(set, delta);
        listView.setLayoutAnimation(controller);
        //
        // listView animation end


		// create an adapter for questions
		G.listAdapter = new QuestionAdapter(list);
       	listView.setAdapter(G.listAdapter);
       	// This can run while the list is still empty, since the fetch thread has only just
       	// started.
       	G.listAdapter.notifyDataSetChanged();
    }
	
    @Override
    public void onBackPressed() {
    	Intent intent = new Intent(G.currentActivity, MiladDictionaryActivity.class);
       	G.currentActivity.startActivity(intent);
       	G.currentActivity.finish();
    }
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        
        setContentView(R.layout.site_forum_questions);
        
		// Loading Dialog
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        loadingDialog.setContentView(R.layout.dialog_loading);   
    	TextView txtLoading = (TextView)loadingDialog.findViewById(R.id.txt_result);
    	Button btnDismiss = (Button)loadingDialog.findViewById(R.id.btn);
		txtLoading.setTextSize(G.fontSize - 2);
		btnDismiss.setTextSize(G.fontSize - 2);
		btnDismiss.setOnClickListener(new ForumQuestionsDismissListener(this));
        
		// Start the update check
		G.siteClient = new CheckUpdateThread();
		G.siteClient.setCheckMode(0);
		// The update check is kept in G.siteClient and started before G.questionList is cleared.
		G.siteClient.start();
		
		// empty field
		G.questionList.clear();
		
		// reset page
		loadedCount = 0;	
   	
		// Slide menu
		ImageView btnSlideMenu = (ImageView) findViewById(R.id.img_slide_menu);
		G.slidingMenu = G.createSlidingMenu(this);
		btnSlideMenu.setOnClickListener(new ForumQuestionsMenuListener(this));
		
		// Set fonts
		TextView txtSendQuestion = (TextView) findViewById(R.id.txtSendQuestion);
		txtSendQuestion.setTextSize(G.fontSize + 2);
		
        // set objects
		final EditText searchEditText = (EditText) findViewById(R.id.edtSearch);
		ListView listView = (ListView) findViewById(R.id.listQuestions);
		
		// Load All Questions
		QuestionsFetchTask fetchTask = new QuestionsFetchTask();
		// The offset is loadedCount, which was just reset to 0. G.questionList was cleared before
		// this fetch starts, and the adapter is bound over that same list object.
		fetchTask.setOffset(loadedCount);
		fetchTask.requestAllQuestions();
		fetchTask.start();
		
		// Bind the results
		bindQuestions(listView, G.questionList);

		// Refresh Button
		ImageView imgRefresh = (ImageView) findViewById(R.id.imgRefresh);
		imgRefresh.setOnClickListener(new ForumQuestionsResetListener(this, searchEditText, listView));
		
		// Text sizes
		TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setTextSize(G.fontSize + 4);
		txtTitle.setOnClickListener(new ForumQuestionsScrollTopListener(this, listView));
		
		// Send Question Button
		LinearLayout btnSend = (LinearLayout) findViewById(R.id.ll_send_question);
		btnSend.setOnClickListener(new ForumQuestionsAskListener(this));
		
		// Home Button
		ImageView btnHome = (ImageView) findViewById(R.id.btnBack);
		btnHome.setOnClickListener(new ForumQuestionsHomeListener(this));
			
		// Search Button
		ImageView imgSearch = (ImageView) findViewById(R.id.imgSearch);
		imgSearch.setOnClickListener(new ForumQuestionsSearchListener(this, searchEditText, listView));
		
		// Filter Button
		ImageView btnFilter = (ImageView) findViewById(R.id.imgMenu);
		btnFilter.setOnClickListener(new ForumQuestionsFilterListener(this, listView));
    }
}
