package com.albetor.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingFaqTest {

	private static TextView answer(ListView list, int position) {
		return (TextView) list.getChildAt(position).findViewById(R.id.textview_setting_faqvalue);
	}

	private static void tap(ListView list, int position) {
		list.performItemClick(list.getChildAt(position), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aTapExpandsTheAnswerAndASecondTapCollapsesIt() throws Exception {
		SettingFeedback feedback = SettingFeedbackTest.quiet(Home.open(Home.tapMenu(Home.start(), R.id.feedback)));
		feedback.findViewById(R.id.faq_button).performClick();
		SettingFaq faq = Home.open(shadowOf(feedback).getNextStartedActivity());
		ListView list = (ListView) faq.findViewById(R.id.faqList);
		shadowOf(Looper.getMainLooper()).idle();
		tap(list, 1);
		assertEquals(View.VISIBLE, answer(list, 1).getVisibility());
		assertEquals(faq.getResources().getStringArray(R.array.faq_answers)[1], answer(list, 1).getText().toString());
		tap(list, 0);
		assertEquals(View.VISIBLE, answer(list, 0).getVisibility());
		assertEquals(View.GONE, answer(list, 1).getVisibility());
		tap(list, 0);
		assertEquals(View.GONE, answer(list, 0).getVisibility());
	}
}
