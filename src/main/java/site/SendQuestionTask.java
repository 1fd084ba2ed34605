/*
 * Background thread for the ask-a-question screen that either fetches category titles or posts a
 * new question. The caller picks one job with requestCategories or requestSendQuestion before
 * start. run shows a loading dialog through ShowSendQuestionDialog, makes the blocking request,
 * then posts ShowSendQuestionResult or UpdateCategoriesSpinner to handle the response on the UI
 * thread.
 */
package site;

import android.app.Dialog;

import com.evlanor.Milad.G;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class SendQuestionTask extends Thread {

	private String subject;
	private String question;
	private String category;
	Dialog loadingDialog;
	/**
	 * Must be set by a request method before start, because run calls matches on it.
	 */
	private String action;
	String response;
	
	public void requestCategories() {
		this.action = "getCategoriesTitle";
	}
	
	public void requestSendQuestion(String subject, String question, String questionCategory) {
		this.action = "sendQuestion";
		this.subject = subject;
		this.question = question;
		this.category = questionCategory;
	}

	public String postQuestion() {
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("action", "insert_question"));
		params.add(new BasicNameValuePair("email", G.preferences.getString("e", "")));
		params.add(new BasicNameValuePair("hash_id", G.preferences.getString("h", "")));
		params.add(new BasicNameValuePair("subject", ""+this.subject));
		params.add(new BasicNameValuePair("question", ""+this.question));
		// Any unset field goes out as the text null because of the empty-string prefix.
		params.add(new BasicNameValuePair("question_category", ""+this.category));
		
		return HttpClientHelper.postForm(G.serverUrl + "mdic_forum", params);
	}
	
	public String fetchCategories() {
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("action", "get_categories"));
		return HttpClientHelper.postForm(
				G.serverUrl + "mdic_forum", params);
	}
	

	@Override
	public void run() {
		super.run();
		G.handler.post(new ShowSendQuestionDialog(this));
		
		if(action.matches("sendQuestion")) {
			response = postQuestion();
			G.handler.post(new ShowSendQuestionResult(this));
		}else if(action.matches("getCategoriesTitle")) {
			response = fetchCategories();
			G.handler.post(new UpdateCategoriesSpinner(this));
		}
	}

	
	
}
