package com.albetor.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingFeedbackTest {

	/**
	 * Ends the screen's reply polling, as its close button does: once the poll thread has begun (it
	 * zeroes its count as it starts), so that it ends after its current round instead of outliving the test.
	 */
	static SettingFeedback quiet(SettingFeedback screen) throws Exception {
		Wait.until(() -> screen.pollThread.getState() == Thread.State.TIMED_WAITING);
		screen.idleSeconds = 65;
		return screen;
	}

	@Test
	public void aSentMessageIsListedAndKept() throws Exception {
		Intent open = Home.tapMenu(Home.start(), R.id.feedback);
		SettingFeedback screen = Home.open(open);
		screen.inputField.setText("网速很慢");
		screen.findViewById(R.id.btn_send_feedback).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		quiet(screen);
		ListView list = (ListView) screen.findViewById(R.id.message_list_view);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("网速很慢", ((TextView) row.findViewById(R.id.umeng_fb_reply_content)).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.icon_user).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.icon_mato).getVisibility());

		// the FAQ and contact links are the first steps of SettingFaqTest and SettingContactTest
		SettingFeedback again = quiet(Home.open(open));
		assertEquals(1, ((ListView) again.findViewById(R.id.message_list_view)).getAdapter().getCount());
	}
}
