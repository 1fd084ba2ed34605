/*
 * Walks the app from its launcher the way a start on a device would. Each activity is built in
 * Robolectric, its visible texts are printed, and the activity it started next is followed. The
 * walk stops at the first screen that does not finish itself. The server is stopped in finally,
 * even if a screen throws.
 */
package com.evlanor.Milad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): the server stand-in on 127.0.0.1, then the launcher activity from the
 * manifest as Android starts it, and every screen it opens, printed as the user sees them.
 * Run with: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		TestSupport.startServer();
		try {
			Context context = RuntimeEnvironment.getApplication();
			Intent intent = context.getPackageManager().getLaunchIntentForPackage(
					context.getPackageName());
			while (intent != null) {
				Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
						.asSubclass(Activity.class);
				// setup runs create, start and resume, so the screen's texts are in place before
				// they are printed.
				Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
				System.out.println("== " + screen.getSimpleName() + " ==");
				for (String text : TestSupport.texts(activity.getWindow().getDecorView())) {
					System.out.println(text);
				}
				// the screen started last is on top; the shadow hands it out first
				Intent next = shadowOf(activity).getNextStartedActivity();
				// With no new intent, the current intent is kept.
				if (next != null) {
					intent = next;
				}
				// A screen that is not finishing is the one the user stays on, so the walk ends
				// there.
				if (!activity.isFinishing()) {
					break;
				}
			}
		} finally {
			TestSupport.stopServer();
		}
	}
}
