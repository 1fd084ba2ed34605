/*
 * Checks that Robolectric creates the manifest's application class G with its shared state ready:
 * typeface, inflater, a stored font size of 16, version code 1 with name 1.0. It also checks that
 * the launcher intent names MiladDictionaryActivity.
 */
package com.evlanor.Milad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartsTest {

	@Test
	public void applicationStartsFromTheManifest() {
		Context context = RuntimeEnvironment.getApplication();
		assertTrue(context instanceof G);
		assertNotNull(G.fontTypeface);
		assertNotNull(G.layoutInflater);
		// Using 0 as the default makes this check fail if font_size was never stored.
		assertEquals(16f, G.preferences.getFloat("font_size", 0), 0);
		assertEquals(1, G.versionCode);
		assertEquals("1.0", G.versionName);
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(
				context.getPackageName());
		assertEquals(MiladDictionaryActivity.class.getName(), launch.getComponent().getClassName());
	}
}
