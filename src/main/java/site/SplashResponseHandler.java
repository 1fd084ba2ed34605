/*
 * Routes the reply to the session check. MessageDialogs.handleLoginResponse judges the result
 * string, and only when it returns true is BazaarRemoveAds started and the current activity
 * finished.
 */
package site;

import android.content.Intent;
import android.widget.Toast;

import com.evlanor.Milad.G;

/**
 * Reply to the remove-ads splash's session check: a logged-in user goes on to the purchase
 * screen, anyone else is asked to log in first.
 */
class SplashResponseHandler implements ResponseCallback {
	final BazaarRemoveAdsSplash splash;

	SplashResponseHandler(BazaarRemoveAdsSplash splash) {
		this.splash = splash;
	}

	@Override
	public void onResponse(boolean success, String result) {
		// When the request failed (success is false), nothing is shown and the splash stays as it
		// is.
		if (success) {
			// A null result on a successful call gets a long toast, and no further check is made.
			if (result == null) {
				Toast.makeText(splash, "اتصال به اینترنت امکانپذیر نمی باشد",
						Toast.LENGTH_LONG).show();
			} else if (MessageDialogs.handleLoginResponse(result)) {
				Intent intent = new Intent(G.currentActivity, BazaarRemoveAds.class);
				G.currentActivity.startActivity(intent);
				G.currentActivity.finish();
			} else {
				BazaarRemoveAdsSplash.showResultDialog(splash,
						"برای حذف تبلیغات ابتدا وارد حساب کاربری خود شوید");
			}
		}
	}
}
