/*
 * Displays one FAQ entry passed in through the launching Intent's title and content extras, with
 * an underlined support address below it. A back button closes the screen, and onPause/onResume
 * report the session to the analytics library.
 */
package com.albetor.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

public class SettingFaqDetail extends Activity {

	private ImageButton backButton;
	private TextView titleView;
	private TextView contentView;
	private TextView emailLink;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_faq_detail);
		backButton = (ImageButton) findViewById(R.id.titlebackButton);
		titleView = (TextView) findViewById(R.id.faqDetailTitle);
		contentView = (TextView) findViewById(R.id.faqContent);
		emailLink = ((TextView) findViewById(R.id.faqEmail));
		// Html.fromHtml turns the u tags into an underline span, so the text looks like a link.
		emailLink.setText(Html.fromHtml("<u>" + "support@mail.example"
				+ "</u>"));
		Intent intent = getIntent();
		// The extras come from whichever screen starts this activity, so their keys must match
		// these strings exactly.
		titleView.setText(intent.getStringExtra("title"));
		// Eight leading spaces indent the first line of the answer text.
		contentView.setText("        " + intent.getStringExtra("content"));
		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SettingFaqDetail.this.finish();
			}
		});

		emailLink.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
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
