/*
 * Runs after CheckUpdateThread's POST and turns the response into saved preferences and, when
 * needed, a dialog. A non-null body is parsed as JSON. For message_type "error" it stores the
 * server's disable flag, version code and alert under apsdd, apsvc and apsa, then shows a
 * non-cancelable dialog whose button exits. For "success" it resets those keys and shows the
 * server message only in check mode 1. A null body falls back to the stored apsdd flag, so a block
 * saved earlier can still appear without a response.
 */
package site;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;

import com.evlanor.Milad.G;
import com.evlanor.Milad.R;

import org.json.JSONException;
import org.json.JSONObject;

class CheckUpdateResultRunnable implements Runnable {
	final CheckUpdateThread owner;
	/**
	 * Raw reply from the POST. A null value selects the no-response branch below instead of JSON
	 * parsing.
	 */
	private final String responseBody;

	CheckUpdateResultRunnable(CheckUpdateThread owner, String result) {

		this.owner = owner;
		this.responseBody = result;
	}

	@Override
	public void run() {

		// Built up front but only configured and shown on the branches that need it. On a success
		// with another check mode, or an unknown message_type, it is never shown.
		Dialog dialog = new Dialog(G.currentActivity);
		final Button btn;

		if (this.responseBody != null) {

			try {
				final JSONObject jObject = new JSONObject(
						responseBody);

				// matches() requires the whole string to fit the pattern, so only exactly "error"
				// or exactly "success" does anything. Any other message_type leaves the
				// preferences and screen untouched.
				if (jObject.getString("message_type").matches("error")) {

					// Saved and committed before the dialog opens, so the no-response branch can
					// later rebuild the alert from apsa. A missing key throws JSONException here,
					// and then no dialog appears.
					G.preferencesEditor.putString("apsdd",
							jObject.getString("do_disable"));
					G.preferencesEditor.putString("apsvc", jObject
							.getString("version_code"));
					G.preferencesEditor.putString("apsa",
							jObject.getString("message_alert"));
					G.preferencesEditor.commit();

					// requestWindowFeature must be called before setContentView. That is why every
					// branch sets up the window first.
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.getWindow().setBackgroundDrawable(
							new ColorDrawable(
									android.graphics.Color.TRANSPARENT));
					dialog.setContentView(R.layout.dialog_check_update);
					// Not cancelable, so the back key cannot close it. Only the button's exit
					// listener removes it.
					dialog.setCancelable(false);
					
					WebView webView = (WebView) dialog
							.findViewById(R.id.webviewQuestion);
					webView.getSettings().setSupportZoom(true);
				    webView.setBackgroundColor(Color.TRANSPARENT);
					// toHtml wraps the alert in a page with text direction and line breaks. The
					// null base URL and text/html type make the WebView render it as markup.
					webView.loadDataWithBaseURL(null, QuestionLoader.toHtml(""
							+ jObject.getString("message_alert").toString()),
							"text/html", "utf-8", null);
					btn = (Button) dialog.findViewById(R.id.btn);
					btn.setTextSize(G.fontSize-2);
					btn.setOnClickListener(new CheckUpdateExitListener(this, dialog));
					dialog.show();

				} else if (jObject.getString("message_type")
						.matches("success")) {

					// Success clears the disable state: flag "0", apsvc set to this build's
					// G.versionCode, and an empty alert. A later start with no response then shows
					// nothing.
					G.preferencesEditor.putString("apsdd", "0");
					G.preferencesEditor.putString("apsvc", ""
							+ G.versionCode);
					G.preferencesEditor.putString("apsa", "");
					G.preferencesEditor.commit();

					// In mode 1 the server's message is shown on success too
					if (this.owner.checkMode == 1) {

						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.getWindow().setBackgroundDrawable(
								new ColorDrawable(
										android.graphics.Color.TRANSPARENT));
						dialog.setContentView(R.layout.dialog_check_update);
						WebView webView = (WebView) dialog
								.findViewById(R.id.webviewQuestion);
						webView.getSettings().setSupportZoom(true);
						webView.setBackgroundColor(Color.TRANSPARENT);
						webView.loadDataWithBaseURL(null, QuestionLoader
								.toHtml(""
										+ jObject.getString("message")
												.toString()), "text/html",
								"utf-8", null);
						btn = (Button) dialog.findViewById(R.id.btn);
						btn.setTextSize(G.fontSize-2);
						// Unlike the error path, this dialog stays cancelable and its button only
						// dismisses it, leaving the activity running.
						btn.setOnClickListener(new CheckUpdateDismissListener(
								this, dialog));
						dialog.show();

					}
				}

			} catch (JSONException e) {
				// A body that is not a JSON object, or that lacks a key read above, is only
				// logged. No dialog or toast is shown.
				e.printStackTrace();
			}

		} else {

			// No response: show the stored alert if the app was disabled before

			if (G.preferences.getString("apsdd", "0").matches("1")) {

				// The "0" default means an install that never stored an error reply shows nothing.
				// Only a stored "1" rebuilds the dialog, with the text from apsa, which falls back
				// to "..." if absent.
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(android.graphics.Color.TRANSPARENT));
				dialog.setContentView(R.layout.dialog_check_update);
				dialog.setCancelable(false);

				WebView webView = (WebView) dialog
						.findViewById(R.id.webviewQuestion);
				webView.getSettings().setSupportZoom(true);
				webView.setBackgroundColor(Color.TRANSPARENT);
				webView.loadDataWithBaseURL(null, QuestionLoader
						.toHtml(""
								+ G.preferences.getString("apsa",
										"...")), "text/html", "utf-8", null);

				btn = (Button) dialog.findViewById(R.id.btn);
				btn.setTextSize(G.fontSize-2);
				btn.setOnClickListener(new CheckUpdateErrorExitListener(this,
						dialog));
				dialog.show();
			}
		}
	}
}
