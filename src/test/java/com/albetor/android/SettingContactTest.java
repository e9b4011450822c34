package com.albetor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.albetor.stub.ApiServer;
import com.umeng.fb.FeedbackAgent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SettingContactTest {
	@Rule
	public final ApiServerRule api = new ApiServerRule();

	@Test
	public void theContactIsKeptAndReachesTheServersFeedback() throws Exception {
		ApiServer server = api.start();
		SettingFeedback feedback = SettingFeedbackTest.quiet(Home.open(Home.tapMenu(Home.start(), R.id.feedback)));
		feedback.findViewById(R.id.btn_more_contact).performClick();
		SettingContact contact = Home.open(shadowOf(feedback).getNextStartedActivity());
		contact.contactInput.setText("qq 10001");
		contact.findViewById(R.id.submitFeedback).performClick();
		assertTrue(contact.isFinishing());
		assertEquals("qq 10001", new FeedbackAgent(contact).getUserInfo().getContact().get("plain"));
		Wait.until(() -> server.readStore("feedback").size() == 1);
		Map<?, ?> sent = (Map<?, ?>) server.readStore("feedback").get(0).get("feedback");
		assertEquals("qq 10001", sent.get("email"));
		assertEquals("Android", sent.get("systemName"));
	}
}
