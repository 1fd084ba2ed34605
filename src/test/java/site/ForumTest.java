/*
 * Robolectric tests of the forum list, question and ask screens against stubs/server/server.py and
 * its sample questions. The list data is the static G.questionList. The list screen fills it ten
 * questions per page as rows are requested, and search, the menu filters and refresh replace it,
 * so the tests wait on its size. Helpers log in by registering and storing e and h, and post forum
 * data straight to the server. They also click OK on reply dialogs once txt_result shows the
 * expected message.
 */
package site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.evlanor.Milad.G;
import com.evlanor.Milad.R;
import com.evlanor.Milad.TestSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForumTest {

	@Before
	public void startServer() throws Exception {
		TestSupport.startServer();
		// G.loggedIn is static; it is reset so that each test starts logged out.
		G.loggedIn = false;
	}

	@After
	public void stopServer() {
		TestSupport.stopServer();
	}

	/** Registers on the server and keeps the account as the app's login does. */
	private static void logIn() throws Exception {
		JSONObject reply = new JSONObject(post("action", "action", "register", "email", "nima@example.com",
				"password", "secret", "nickname", "Nima"));
		// The hash_id issued at registration is stored as h, which later forum requests send with
		// the email.
		G.preferencesEditor.putString("e", "nima@example.com").putString("h", reply.getString("hash_id")).commit();
		G.loggedIn = true;
	}

	private static String post(String path, String... fields) {
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		for (int i = 0; i < fields.length; i += 2) {
			params.add(new BasicNameValuePair(fields[i], fields[i + 1]));
		}
		// Returns the raw reply body; callers parse it only when they need to.
		return HttpClientHelper.postForm(G.serverUrl + path, params);
	}

	private static ForumQuestions forum() throws InterruptedException {
		ForumQuestions forum = Robolectric.buildActivity(ForumQuestions.class).setup().get();
		// The first page holds ten questions, and the loading dialog closing marks that load as
		// done.
		TestSupport.await(() -> G.questionList.size() == 10 && !ForumQuestions.loadingDialog.isShowing());
		return forum;
	}

	private static <T extends Activity> T next(Activity from, Class<T> type) {
		// Fails if the next started screen is of another class, then builds that screen from the
		// intent.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Scrolls the list as a user does; the subjects of the rows it then shows. */
	private static List<String> scrollTo(ListView list, int position) {
		// setSelection takes effect on the main looper, so idling it lays out the rows at that
		// position. getChildCount counts only the rows on screen, which is two in the tests below.
		list.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			rows.add(text(list.getChildAt(i), R.id.txtSubject));
		}
		return rows;
	}

	private static View row(ListView list, int position) {
		// Asks the adapter for a row the way the list does while scrolling; asking for the last
		// loaded row, as with row(list, 9), starts loading the next page.
		return list.getAdapter().getView(position, null, list);
	}

	private static List<String> subjects() {
		List<String> subjects = new ArrayList<String>();
		// The list holds plain Objects, each cast to QuestionItem.
		for (Object item : G.questionList) {
			subjects.add(((QuestionItem) item).subject);
		}
		return subjects;
	}

	private static void await(int rows) throws InterruptedException {
		// Waits for an exact size, such as 12 once page two adds its last two questions.
		TestSupport.await(() -> G.questionList.size() == rows);
	}

	private static void search(ForumQuestions forum, String text) {
		((EditText) forum.findViewById(R.id.edtSearch)).setText(text);
		forum.findViewById(R.id.imgSearch).performClick();
	}

	private static void filter(ForumQuestions forum, int row) {
		// Opens the menu dialog; clicking a row closes it and reloads the list in that order.
		forum.findViewById(R.id.imgMenu).performClick();
		Dialog menu = ShadowDialog.getLatestDialog();
		menu.findViewById(row).performClick();
		assertFalse(menu.isShowing());
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static String html(View view, int id) {
		// Post bodies are shown in WebViews, so the HTML given to loadDataWithBaseURL is checked
		// instead of a text.
		return shadowOf((WebView) view.findViewById(id)).getLastLoadDataWithBaseURL().data;
	}

	/** Waits for the server's reply shown in a dialog and clicks its OK. */
	private static void reply(String message) throws InterruptedException {
		// The message is matched as well, because several reply dialogs follow one another and an
		// earlier one could otherwise be taken.
		TestSupport.await(() -> {
			TextView result = ShadowDialog.getLatestDialog().findViewById(R.id.txt_result);
			return result != null && message.equals(result.getText().toString())
					&& ShadowDialog.getLatestDialog().isShowing();
		});
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btn_ok).performClick();
		assertFalse(dialog.isShowing());
	}

	private static int background(View view, int id) {
		// Gives the drawable resource the background was made from, such as site_like_selected
		// after a like.
		return shadowOf(view.findViewById(id).getBackground()).getCreatedFromResId();
	}

	@Test
	public void listLoadsPageByPageAsItScrolls() throws Exception {
		ForumQuestions forum = forum();
		ListView list = forum.findViewById(R.id.listQuestions);
		// Two rows fit on screen, so each scroll moves two rows through the first page.
		assertEquals(Arrays.asList("معنی کلمه abandon", "گذشته فعل read"), scrollTo(list, 0));
		View first = list.getChildAt(0);
		assertEquals(Arrays.asList("رضا", "2", "لغت و اصطلاح", "2"), Arrays.asList(text(first, R.id.txtNickname),
				text(first, R.id.txt_user_score), text(first, R.id.txtCategoryTitle), text(first, R.id.txt_num_view)));
		assertEquals(Arrays.asList("Ordering food politely", "تلفظ کلمه comfortable"), scrollTo(list, 2));
		assertEquals(Arrays.asList("ترجمه ضرب المثل", "تفاوت affect و effect"), scrollTo(list, 4));
		assertEquals(Arrays.asList("Best way to learn vocabulary", "ترجمه جمله How come?"), scrollTo(list, 8));
		// Showing row 9, the last loaded row, loads page two and its two questions, 12 in all.
		await(12);
		assertEquals(Arrays.asList("معنی break a leg", "تفاوت since و for"), scrollTo(list, 10));
		assertEquals(12, list.getCount());
		// Scrolling back keeps all 12 rows in their order.
		assertEquals(Arrays.asList("معنی کلمه abandon", "گذشته فعل read"), scrollTo(list, 0));

		list.smoothScrollToPosition(11);
		// A click on the title scrolls the list smoothly back to position 0.
		forum.findViewById(R.id.txtTitle).performClick();
		assertEquals(0, shadowOf(list).getSmoothScrolledPosition());

		// A search with no hits empties the list and shows ll_notfound. Refresh then clears the
		// search text and reloads page one.
		search(forum, "nothing like this");
		View notFound = forum.findViewById(R.id.ll_notfound);
		TestSupport.await(() -> notFound.getVisibility() == View.VISIBLE);
		assertEquals(0, list.getCount());
		forum.findViewById(R.id.imgRefresh).performClick();
		await(10);
		assertEquals(View.GONE, notFound.getVisibility());
		assertEquals("", ((EditText) forum.findViewById(R.id.edtSearch)).getText().toString());
		assertEquals("معنی کلمه abandon", subjects().get(0));

		// a row that hid an empty score shows the score of the item it is recycled for
		((QuestionItem) G.questionList.get(0)).score = "";
		// Row 0 is built with an empty score, which hides txt_user_score. Passing that view as
		// convertView for row 2 is how ListView reuses rows, so getView must reset the visibility.
		View recycled = list.getAdapter().getView(2, row(list, 0), list);
		assertEquals(View.VISIBLE, recycled.findViewById(R.id.txt_user_score).getVisibility());
	}

	@Test
	public void searchAndMenuFiltersKeepTheirChoiceOnLaterPages() throws Exception {
		ForumQuestions forum = forum();
		ListView list = forum.findViewById(R.id.listQuestions);
		forum.findViewById(R.id.imgMenu).performClick();
		// While logged out, the menu hides the my-questions entry.
		assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.ll_my_questions).getVisibility());

		// After the most-viewed filter, row 9 loads page two, which must keep the same order; the
		// last two subjects on the second page are checked.
		filter(forum, R.id.ll_most_viewed);
		await(10);
		row(list, 9);
		await(12);
		assertEquals(Arrays.asList("تفاوت since و for", "جواب دادن به How do you do", "معنی break a leg"),
				subjects().subList(0, 3));
		assertEquals(Arrays.asList("گذشته فعل read", "معنی کلمه abandon"), subjects().subList(10, 12));

		// Each filter reloads the first page in its own order; the first subjects show which order
		// the list is in.
		filter(forum, R.id.ll_top_rated);
		await(10);
		assertEquals(Arrays.asList("تفاوت since و for", "جواب دادن به How do you do", "Ordering food politely"),
				subjects().subList(0, 3));
		filter(forum, R.id.ll_most_answered);
		await(10);
		assertEquals(Arrays.asList("تفاوت since و for", "معنی break a leg", "معنی کلمه abandon"),
				subjects().subList(0, 3));
		filter(forum, R.id.ll_new_questions);
		await(10);
		assertEquals("معنی کلمه abandon", subjects().get(0));

		// A search shows only its hits, two here, with no second page.
		search(forum, "تفاوت");
		await(2);
		assertEquals(Arrays.asList("تفاوت affect و effect", "تفاوت since و for"), subjects());

		logIn();
		// The question is posted straight to the server, so a later search and the my-questions
		// filter can find it.
		post("mdic_forum", "action", "insert_question", "email", "nima@example.com", "hash_id",
				G.preferences.getString("h", ""), "subject", "Stress in interesting", "question",
				"Where is the stress?", "question_category", "عمومی");
		// This broad search fills one page of ten and a second page of one, 11 in all, and the
		// second page must still follow the search.
		search(forum, "E");
		await(10);
		row(list, 9);
		await(11);
		assertEquals("تفاوت since و for", subjects().get(10));

		// Now that the test is logged in, my questions lists only the question posted above.
		filter(forum, R.id.ll_my_questions);
		await(1);
		assertEquals("Stress in interesting", subjects().get(0));
	}

	@Test
	public void openQuestionScoresReportsAndComments() throws Exception {
		ForumQuestions forum = forum();
		ListView list = forum.findViewById(R.id.listQuestions);
		search(forum, "since");
		await(1);
		// Clicking the row starts ForumOpenQuestion with the question's id in the "id" extra.
		row(list, 0).findViewById(R.id.layoutQuestion).performClick();
		Intent open = shadowOf(forum).getNextStartedActivity();
		assertEquals("1", open.getStringExtra("id"));
		ForumOpenQuestion question = Robolectric.buildActivity(ForumOpenQuestion.class, open).setup().get();
		ViewGroup posts = question.findViewById(R.id.ll_questions);
		// Three posts are added to ll_questions after the request: the question, then its two
		// answers.
		TestSupport.await(() -> posts.getChildCount() == 3);
		View asked = posts.getChildAt(0);
		assertEquals("تفاوت since و for", text(asked, R.id.txtSubject));
		assertTrue(html(asked, R.id.webviewQuestion).contains("در زمان حال کامل"));
		assertEquals("121", text(asked, R.id.txt_num_view));
		View answer = posts.getChildAt(1);
		assertTrue(html(answer, R.id.webviewComment).contains("since برای نقطه شروع"));
		assertEquals("4", text(answer, R.id.txt_num_like));

		((EditText) question.findViewById(R.id.edtComment)).setText("Thanks!");
		// While logged out, sending a comment brings a reply dialog, and after OK the Login screen
		// is started.
		question.findViewById(R.id.imgSendComment).performClick();
		reply("لطفا دوباره وارد حساب کاربری خود شوید.");
		assertEquals(Login.class.getName(), shadowOf(question).getNextStartedActivity().getComponent().getClassName());

		logIn();
		// A like and then a dislike from the same user moves one vote, from 6 likes and 1 dislike
		// to 5 and 2, and the button background shows the current choice.
		asked.findViewById(R.id.img_like).performClick();
		reply("امتیاز شما ثبت شد.");
		assertEquals(Arrays.asList("6", "1"), Arrays.asList(text(asked, R.id.txt_num_like), text(asked, R.id.txt_num_dislike)));
		assertEquals(R.drawable.site_like_selected, background(asked, R.id.img_like));
		asked.findViewById(R.id.img_dislike).performClick();
		reply("امتیاز شما ثبت شد.");
		assertEquals(Arrays.asList("5", "2"), Arrays.asList(text(asked, R.id.txt_num_like), text(asked, R.id.txt_num_dislike)));
		// Liking the first answer raises its likes from 4 to 5; disliking the third post leaves it
		// at 1 and 1.
		answer.findViewById(R.id.img_like).performClick();
		reply("امتیاز شما ثبت شد.");
		assertEquals("5", text(answer, R.id.txt_num_like));
		posts.getChildAt(2).findViewById(R.id.img_dislike).performClick();
		reply("امتیاز شما ثبت شد.");
		assertEquals(Arrays.asList("1", "1"), Arrays.asList(text(posts.getChildAt(2), R.id.txt_num_like),
				text(posts.getChildAt(2), R.id.txt_num_dislike)));

		// ll_takhalof opens a report dialog; its OK sends the report, closes the dialog and brings
		// a reply.
		asked.findViewById(R.id.ll_takhalof).performClick();
		Dialog report = ShadowDialog.getLatestDialog();
		((EditText) report.findViewById(R.id.edt)).setText("spam");
		report.findViewById(R.id.btn_ok).performClick();
		reply("گزارش شما ثبت شد. با تشکر");
		assertFalse(report.isShowing());
		answer.findViewById(R.id.ll_takhalof).performClick();
		report = ShadowDialog.getLatestDialog();
		// The second report is sent with the text left empty and still gets the same reply.
		report.findViewById(R.id.btn_ok).performClick();
		reply("گزارش شما ثبت شد. با تشکر");
		assertFalse(report.isShowing());

		// The comment typed earlier is still in edtComment. Success restarts ForumOpenQuestion,
		// where the new answer is fourth with the poster's nickname, and the earlier votes are
		// marked on their buttons.
		question.findViewById(R.id.imgSendComment).performClick();
		reply("پاسخ شما با موفقیت ثبت شد.");
		ForumOpenQuestion again = next(question, ForumOpenQuestion.class);
		ViewGroup reloaded = again.findViewById(R.id.ll_questions);
		TestSupport.await(() -> reloaded.getChildCount() == 4);
		assertTrue(html(reloaded.getChildAt(3), R.id.webviewComment).contains("Thanks!"));
		assertEquals("Nima", text(reloaded.getChildAt(3), R.id.txtNickname));
		assertEquals(R.drawable.site_dislike_selected, background(reloaded.getChildAt(0), R.id.img_dislike));
		assertEquals(R.drawable.site_like_selected, background(reloaded.getChildAt(1), R.id.img_like));
	}

	@Test
	public void askQuestionWithACategoryAndReturnToTheList() throws Exception {
		// offline, the categories fail to load and send tells so as well
		TestSupport.stopServer();
		// With no server, the category load shows one toast, and a send shows a second.
		ForumSendQuestion offline = Robolectric.buildActivity(ForumSendQuestion.class).setup().get();
		TestSupport.await(() -> ShadowToast.shownToastCount() == 1);
		offline.findViewById(R.id.btn_send).performClick();
		TestSupport.await(() -> ShadowToast.shownToastCount() == 2);
		// The restarted server has a new port, which is written to G.serverUrl for the rest of the
		// test.
		TestSupport.startServer();

		logIn();
		ForumQuestions forum = forum();
		forum.findViewById(R.id.ll_send_question).performClick();
		// ll_send_question finishes the list screen and starts ForumSendQuestion.
		assertTrue(forum.isFinishing());
		ForumSendQuestion ask = next(forum, ForumSendQuestion.class);
		Spinner categories = ask.findViewById(R.id.spinner_categories);
		// The spinner fills with five categories from the server; selection 1 picks the second
		// one.
		TestSupport.await(() -> categories.getCount() == 5);
		categories.setSelection(1);
		assertEquals("گرامر", categories.getSelectedItem());
		((EditText) ask.findViewById(R.id.edt_subject)).setText("Present perfect");
		((EditText) ask.findViewById(R.id.edt_question)).setText("When do we use it?");
		ask.findViewById(R.id.btn_send).performClick();
		reply("سوال شما با موفقیت ثبت شد.");
		assertTrue(ask.isFinishing());
		next(ask, ForumQuestions.class);
		// The new question is first on the reloaded list, carrying its subject, body, chosen
		// category and the poster's nickname.
		TestSupport.await(() -> G.questionList.size() == 10);
		QuestionItem asked = (QuestionItem) G.questionList.get(0);
		assertEquals(Arrays.asList("Present perfect", "When do we use it?", "گرامر", "Nima"),
				Arrays.asList(asked.subject, asked.question, asked.categoryTitle, asked.nickname));

		// The back button and the system back both finish the form and start the list screen
		// again.
		ForumSendQuestion form = Robolectric.buildActivity(ForumSendQuestion.class).setup().get();
		form.findViewById(R.id.btnBack).performClick();
		assertTrue(form.isFinishing());
		next(form, ForumQuestions.class);
		form = Robolectric.buildActivity(ForumSendQuestion.class).setup().get();
		form.onBackPressed();
		assertTrue(form.isFinishing());
		next(form, ForumQuestions.class);
	}
}
