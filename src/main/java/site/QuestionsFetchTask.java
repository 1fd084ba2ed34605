/*
 * Background thread that loads one page of forum questions for the list screen. A caller picks a
 * mode with requestAllQuestions, requestSearch or requestSelectedType, optionally calls setOffset,
 * then starts the thread. run posts the loading dialog to the UI handler, makes the blocking
 * request for that mode, and posts UpdateQuestionsList to render the reply. Search and filter
 * state is shared with ForumQuestions through its static fields.
 */
package site;

import com.evlanor.Milad.G;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class QuestionsFetchTask extends Thread {
	
	/**
	 * Must be set by a request method before start, because run calls matches on it.
	 */
	private String mode;
	private String searchText;
	private String selectedType;
	/**
	 * Sent as RC with every request to page the results; it stays 0 unless setOffset is called.
	 */
	private int offset = 0;
	String response;
	
	/**
	 * Static and overwritten by UpdateQuestionsList from num_questions for each parsed row.
	 */
	public static int totalQuestions;

	
	/**
	 * Also clears the shared search text and filter in ForumQuestions, so a plain listing drops any
	 * earlier type filter.
	 */
	public void requestAllQuestions() {
		mode = "getQuestions";
		searchText = "";
		selectedType = "";
		ForumQuestions.searchText = "";
		ForumQuestions.filterText = "";
	}
	
	public void setOffset(int offset) {
		this.offset = offset;
	}
	
	public void requestSearch(String searchText) {
		this.mode = "searchQuestion";
		this.searchText = searchText;
		this.selectedType = "";
		ForumQuestions.filterText = "";
	}
	
	public String fetchQuestions() {
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("action", "get_questions"));
		params.add(new BasicNameValuePair("RC", ""+offset));
		return HttpClientHelper.postForm(G.serverUrl + "mdic_forum", params);
	}
	
	public void requestSelectedType(String selectedType) {
		this.mode = "selectTypeShow";
		this.selectedType = selectedType;
	}
	
	public String fetchQuestionsByType() {
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("action", "get_questions_by_selected_type"));
		params.add(new BasicNameValuePair("RC", ""+offset));
		params.add(new BasicNameValuePair("email", G.preferences.getString("e", "")));
		params.add(new BasicNameValuePair("hash_id", G.preferences.getString("h", "")));
		// The type sent here comes from ForumQuestions.filterText, not from the selectedType given
		// to requestSelectedType, so that shared field must hold the wanted type.
		params.add(new BasicNameValuePair("type", ForumQuestions.filterText));
		
		return HttpClientHelper.postForm(G.serverUrl + "mdic_forum", params);
	}
	
	public String fetchSearchResults(String searchText) {
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("action", "search_question"));
		params.add(new BasicNameValuePair("RC", ""+offset));
		params.add(new BasicNameValuePair("Q", ""+searchText));
		return HttpClientHelper.postForm(G.serverUrl + "mdic_forum", params);
	}
	
	@Override
	public void run() {
		super.run();
		
		// Posted before the request so the dialog is showing first; the UI handler runs both
		// posted runnables in the order they were posted.
		G.handler.post(new ShowQuestionsDialog(this));
		
		if(mode.matches("getQuestions")) {
			response = fetchQuestions();
		}else if(mode.matches("searchQuestion")) {
			response = fetchSearchResults(searchText);
		}else if(mode.matches("selectTypeShow")) {
			response = fetchQuestionsByType();
		}else {
			// An unknown mode yields an empty string, which UpdateQuestionsList fails to parse as
			// a JSON array, so it only logs the error.
			response = "";
		}
		
		
		G.handler.post(new UpdateQuestionsList(this));
	}
	
}
