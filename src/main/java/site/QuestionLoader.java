/*
 * Loads one forum question and its comments on a background thread. setQuestion must be called
 * before start(). run() posts a runnable that shows the loading dialog, then makes two blocking
 * POSTs to G.serverUrl+"mdic_forum", show_question followed by show_question_comments. It keeps
 * the raw replies in questionJson and commentsJson and finally posts QuestionPostLoadRunnable to
 * build the views. toHtml is a shared helper that wraps plain text as a small HTML page for the
 * WebViews in this package.
 */
package site;

import android.app.Dialog;

import com.evlanor.Milad.FarsiTextUtil;
import com.evlanor.Milad.G;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class QuestionLoader extends Thread {
	String questionId;
	String questionJson;
	String commentsJson;
	/**
	 * Not used by run(); like handlers read it through owner.owner.
	 */
	Dialog progressDialog;

	/**
	 * Direction comes from FarsiTextUtil.isLtr applied to the whole text. Both \r and \n become
	 * <br/>, so "a\r\nb" turns into "a<br/><br/>b". Images are capped at full width.
	 */
	public static String toHtml(String text) {
		return "<!DOCTYPE html PUBLIC '-//W3C//DTD XHTML 1.0 Strict//EN' 'http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd'>"
				+ "<html>"
				+ "<head><style>"
				+ "img{max-width:100% !important;}"
				+ "</style></head>"
				+ "<body>"
				+ "<div dir='"
				+ (FarsiTextUtil.isLtr(text) ? "ltr" : "rtl")
				+ "'>"
				+ text.replace("\r", "<br/>").replace("\n", "<br/>")
				+ "</div></body></html>";
	}

	public String fetchQuestion(String questionId) {

		final List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("action", "show_question"));
		nameValuePairs.add(new BasicNameValuePair("I","" + questionId));
		nameValuePairs.add(new BasicNameValuePair("email", G.preferences
				.getString("e", "")));
		nameValuePairs.add(new BasicNameValuePair("hash_id", G.preferences
				.getString("h", "")));

		return HttpClientHelper.postForm(G.serverUrl
				+ "mdic_forum", nameValuePairs);
	}
	
	public void setQuestion(String questionId, Dialog dialog)
	{
		this.questionId = questionId;
		this.progressDialog = dialog;
	}

	public String fetchComments(String questionId) {

		final List<NameValuePair> commentsNameValuePairs = new ArrayList<NameValuePair>();
		commentsNameValuePairs.add(new BasicNameValuePair("action",
				"show_question_comments"));
		commentsNameValuePairs.add(new BasicNameValuePair("I", ""
				+ questionId));
		commentsNameValuePairs.add(new BasicNameValuePair("email", G.preferences
				.getString("e", "")));
		commentsNameValuePairs.add(new BasicNameValuePair("hash_id", G.preferences
				.getString("h", "")));

		return HttpClientHelper.postForm(G.serverUrl + "mdic_forum",
				commentsNameValuePairs);
	}

	@Override
	public void run() {
		super.run();
		
		G.handler.post(new QuestionLoadStartRunnable(this));

		questionJson = fetchQuestion(questionId);
		commentsJson = fetchComments(questionId);

		G.handler.post(new QuestionPostLoadRunnable(this));
	}
}
