/*
 * Helpers for the Robolectric tests. startServer launches stubs/server/server.py as a child
 * process and points G.serverUrl at it, and stopServer ends it; each test pairs them in @Before
 * and @After. await runs queued main-looper work until the results of background requests make a
 * condition true. texts gathers what a view tree visibly shows. The static server field holds only
 * one process at a time.
 */
package com.evlanor.Milad;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Shared by the tests: the server stand-in on 127.0.0.1, waiting for the app's background
 * requests, and the texts a screen shows.
 */
public class TestSupport {

	private static Process server;

	/** Starts stubs/server/server.py on a free port and points G.serverUrl at it. */
	public static void startServer(String... args) throws Exception {
		List<String> command = new ArrayList<String>();
		command.add("python3");
		command.add("stubs/server/server.py");
		command.add("--port");
		// Port 0 lets the script choose a free port, which it reports as its first stdout line.
		command.add("0");
		for (String arg : args) {
			command.add(arg);
		}
		// Script errors go to the test's own stderr, while stdout is kept for reading the port.
		server = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
		BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(),
				StandardCharsets.UTF_8));
		// Blocks until the script prints; null means it exited before printing anything.
		String line = out.readLine();
		if (line == null || !line.startsWith("PORT ")) {
			throw new IllegalStateException("server stand-in did not start: " + line);
		}
		// substring(5) drops the five-character "PORT " prefix, so "PORT 54321" gives port 54321.
		G.serverUrl = "http://127.0.0.1:" + line.substring(5).trim() + "/";
	}

	public static void stopServer() {
		if (server != null) {
			server.destroy();
			server = null;
		}
	}

	/** Runs the main looper until the condition holds, as background requests post their results. */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		// Gives up after 15 seconds and checks again every 20 ms.
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			// Background threads post their results to the main looper, so running its queued
			// tasks is what makes the condition become true.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("condition not reached in time");
	}

	/** The texts of the shown TextViews under a view, in layout order. */
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		collect(view, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		// Hidden and gone subtrees are skipped whole, and TextViews with empty text add nothing.
		// The walk is depth-first, so the texts follow layout order.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), texts);
			}
		}
	}
}
