package com.albetor.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albetor.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Starts the app as Android would, under Robolectric: the API server stand-in first, then the
 * launcher activity; after its 1.5 s the screen it opens is started and what it shows is printed.
 * The app is launched twice, as on a first and a later start. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		File data = Files.createTempDirectory("api-server").toFile();
		ApiServer server = new ApiServer(data);
		server.start();
		try {
			for (String launch : new String[] { "First start", "Later start" }) {
				Activity splash = Robolectric.buildActivity(LoadActivity.class).setup().get();
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
				Intent next = shadowOf(splash).getNextStartedActivity();
				Activity screen = Home.open(next);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
				System.out.println("== " + launch + ": " + screen.getClass().getSimpleName());
				print(screen.getWindow().getDecorView());
			}
		} finally {
			server.stop();
		}
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
