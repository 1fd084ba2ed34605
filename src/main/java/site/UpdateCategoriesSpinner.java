/*
 * UI-thread step after fetching categories: it refills the shared ForumSendQuestion.categories
 * list with each title from the JSON array reply, closes the loading dialog, and sets a fresh
 * adapter on the category spinner.
 */
package site;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.evlanor.Milad.G;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class UpdateCategoriesSpinner implements Runnable {
	final SendQuestionTask categoriesTask;

	UpdateCategoriesSpinner(SendQuestionTask categoriesTask) {
		this.categoriesTask = categoriesTask;
	}

	@Override
	public void run() {

		JSONObject jsonObject;
		if (categoriesTask.response != null) {
			// Cleared only when a reply arrived, so after a network failure the earlier titles
			// stay. A parse error midway keeps the titles added before it, so a third entry
			// missing title leaves the first two.
			ForumSendQuestion.categories.clear();
			try {
				JSONArray jsonArray = new JSONArray(categoriesTask.response);
				for (int i = 0; i < jsonArray.length(); i++) {
					jsonObject = jsonArray.getJSONObject(i);
					ForumSendQuestion.categories.add(jsonObject.getString("title"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(G.currentActivity,
					"اتصال به اینترنت امکانپذیر نمی باشد", Toast.LENGTH_LONG).show();
		}

		categoriesTask.loadingDialog.dismiss();
		
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(G.currentActivity,
			android.R.layout.simple_spinner_item, ForumSendQuestion.categories);
		dataAdapter
			.setDropDownViewResource(
			android.R.layout.simple_spinner_dropdown_item);
		ForumSendQuestion.categorySpinner.setAdapter(dataAdapter);
	}

}
