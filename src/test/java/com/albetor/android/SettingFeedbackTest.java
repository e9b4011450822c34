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

	@Test
	public void aSentMessageIsListedAndKeptAndTheScreenLinksToFaqAndContact() {
		Intent open = Home.tapMenu(Home.start(), R.id.feedback);
		SettingFeedback screen = Home.open(open);
		screen.inputField.setText("网速很慢");
		screen.findViewById(R.id.btn_send_feedback).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		screen.idleSeconds = 65; // ends the poll thread, as the close button does
		ListView list = (ListView) screen.findViewById(R.id.message_list_view);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("网速很慢", ((TextView) row.findViewById(R.id.umeng_fb_reply_content)).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.icon_user).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.icon_mato).getVisibility());

		// one tap per screen: its buttons share a listener that takes one tap a second
		SettingFeedback again = Home.open(open);
		again.idleSeconds = 65;
		assertEquals(1, ((ListView) again.findViewById(R.id.message_list_view)).getAdapter().getCount());
		again.findViewById(R.id.faq_button).performClick();
		assertEquals(SettingFaq.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
		SettingFeedback third = Home.open(open);
		third.findViewById(R.id.btn_more_contact).performClick();
		third.idleSeconds = 65;
		assertEquals(SettingContact.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
	}
}
