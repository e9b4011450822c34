/*
 * Shows the FAQ questions from resources in a list where tapping a row expands or collapses it.
 * The item listener flips the adapter's single selected position, and the adapter receives this
 * activity alongside the question array. The back button closes the screen, and onPause/onResume
 * report the screen's session to the analytics library.
 */
package com.albetor.android;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvebex.service.TotalTrafficService;
import com.umeng.analytics.MobclickAgent;

public class SettingFaq extends Activity {

	private Button backButton;
	private ListView faqList;
	SettingFaqAdapter faqAdapter;
	private String[] questions;
	String[] answers;
	private TextView titleView;
	Typeface typeface;
	

	/**
	 * Tapping the expanded row collapses it, and tapping any other row selects that row. For
	 * example, with row 2 open, a tap on row 5 sets position 5, and a second tap on row 5 sets -1.
	 */
	OnItemClickListener itemClickListener = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			// The answer view is shown only in the expanded row. A position of -1 means no row is
			// expanded.
			View contentView = view.findViewById(R.id.textview_setting_faqvalue);
			if (contentView.isShown()) {
				faqAdapter.setSelectedPosition(-1);
			} else
				faqAdapter.setSelectedPosition(position);

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		typeface = TotalTrafficService.typeface;
		setContentView(R.layout.activity_faq);
		titleView = (TextView) findViewById(R.id.faqTitle);
		titleView.setTypeface(typeface);

		backButton = (Button) findViewById(R.id.titlebackButton);
		faqList = (ListView) findViewById(R.id.faqList);
		questions = this.getResources().getStringArray(R.array.faq_questions);
		// Answers are loaded beside the questions, but only the question array is passed to the
		// adapter's constructor.
		answers = this.getResources().getStringArray(R.array.faq_answers);

		faqAdapter = new SettingFaqAdapter(this, this, questions);
		faqList.setAdapter(faqAdapter);
		faqList.setOnItemClickListener(itemClickListener);
		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SettingFaq.this.finish();
			}
		});
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
