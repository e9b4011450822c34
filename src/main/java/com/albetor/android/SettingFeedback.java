/*
 * Runs a feedback chat with the feedback agent's default conversation. The send button adds the
 * user's reply and syncs at once. Meanwhile a background thread asks the main-thread handler to
 * sync every 2.5 s, so new replies appear in the list. idleSeconds, guarded by the activity's
 * monitor, counts polling rounds without new replies; any new reply or a send resets it. The
 * thread stops once the counter passes 60 or when onDestroy interrupts it, and the close button
 * pushes the counter past the limit before finishing.
 */
package com.albetor.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvebex.service.TotalTrafficService;
import com.dalvebex.view.DebouncedClickListener;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Conversation.SyncListener;
import com.umeng.fb.model.DevReply;
import com.umeng.fb.model.Reply;

import java.io.File;
import java.util.List;

public class SettingFeedback extends Activity {

	private ListView messageList;
	private Button faqButton;
	private TextView titleView;
	Typeface typeface;
	FeedbackListAdapter adapter;
	Conversation conversation;
	/**
	 * Holds polling rounds rather than seconds, since each increment follows a 2.5 s sleep.
	 */
	volatile int idleSeconds = 0;
	private TextView hintView;
	EditText inputField;
	Bitmap icon;
	private Button sendButton;
	private FeedbackAgent feedbackAgent;

	DebouncedClickListener clickListener = new DebouncedClickListener() {

		@Override
		public void onDebouncedClick(View view) {
			switch (view.getId()) {
			case R.id.faq_button:
				Intent intent = new Intent(SettingFeedback.this,
						SettingFaq.class);
				startActivity(intent);
				break;
			case R.id.btn_more_contact:
				intent = new Intent();
				intent.setClass(SettingFeedback.this, SettingContact.class);
				startActivity(intent);
				break;
			case R.id.btn_close_speedinfo:
				// past the polling limit, so the poll thread ends
				synchronized (SettingFeedback.this) {
					idleSeconds = 65;
				}
				// The poll thread checks the value right after its current sleep and breaks, so no
				// further sync request follows.
				SettingFeedback.this.finish();
				break;
			case R.id.btn_send_feedback:
				String content = inputField.getEditableText().toString().trim();
				if (!TextUtils.isEmpty(content)) {
					inputField.getEditableText().clear();
					// Resetting the counter keeps polling alive for replies to this message, and
					// the immediate sync sends it without waiting for the next round.
					conversation.addUserReply(content);
					synchronized (SettingFeedback.this) {
						idleSeconds = 0;
					}
					syncConversation();
					InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
					if (manager != null) {
						manager.hideSoftInputFromWindow(
								inputField.getWindowToken(), 0);
					}
				}
				break;
			}
		}
	};

	// Requests a sync every 2.5 s until no new replies arrived for 60 rounds
	Thread pollThread = new Thread() {

		public void run() {
			// Before polling starts, the thread decodes the icon from icon.png under the app's
			// folder on external storage, falling back to the bundled drawable.
			File file = new File(Environment.getExternalStorageDirectory()
					.getPath()
					+ "/Android/data/"
					+ SettingFeedback.this.getPackageName()
					+ "/icon.png");
			if (file.exists()) {
				icon = BitmapFactory.decodeFile(file.getPath());
			} else {
				icon = BitmapFactory.decodeResource(getResources(),
						R.drawable.icon);
			}
			synchronized (SettingFeedback.this) {
				idleSeconds = 0;
			}
			while (true) {
				try {
					// Syncing happens in the handler, not here: this thread only posts an empty
					// message and sleeps.
					handler.sendEmptyMessage(0);
					sleep(2500);
					synchronized (SettingFeedback.this) {
						idleSeconds++;
					}
					// With no replies, the counter reaches 61 after 61 sleeps, so polling stops
					// about 152.5 s after the last reset. This read is outside the lock, but the
					// field is volatile.
					if (idleSeconds > 60) {
						break;
					}
				} catch (InterruptedException e) {
					// An interrupt ends the loop.
					e.printStackTrace();
					break;
				}
			}
		}
	};

	/**
	 * The handler is created during activity construction on the main thread, so handleMessage,
	 * which starts each sync, runs there.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Unlike syncConversation, this listener resets idleSeconds and refreshes the list
			// only when a callback delivers a non-empty list.
			Conversation.SyncListener listener = new SyncListener() {

				@Override
				public void onSendUserReply(List<Reply> arg0) {
					if (arg0 != null && !arg0.isEmpty()) {
						adapter.notifyDataSetChanged();
						synchronized (SettingFeedback.this) {
							idleSeconds = 0;
						}
					}
				}

				@Override
				public void onReceiveDevReply(List<DevReply> arg0) {

					if (arg0 != null && !arg0.isEmpty()) {
						adapter.notifyDataSetChanged();
						synchronized (SettingFeedback.this) {
							idleSeconds = 0;
						}
					}
				}
			};
			conversation.sync(listener);
			super.handleMessage(msg);
		}
	};

	final void syncConversation() {
		// This listener refreshes the list on both callbacks whatever they deliver, and leaves
		// idleSeconds untouched.
		Conversation.SyncListener listener = new SyncListener() {

			@Override
			public void onSendUserReply(List<Reply> arg0) {
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onReceiveDevReply(List<DevReply> arg0) {
				adapter.notifyDataSetChanged();
			}
		};
		conversation.sync(listener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		typeface = TotalTrafficService.typeface;
		setContentView(R.layout.activity_feedback);
		try {
			feedbackAgent = new FeedbackAgent(this);
			this.conversation = feedbackAgent.getDefaultConversation();
			messageList = (ListView) findViewById(R.id.message_list_view);
			faqButton = (Button) findViewById(R.id.faq_button);
			titleView = (TextView) findViewById(R.id.smartTitle);
			titleView.setTypeface(typeface);
			hintView = (TextView) findViewById(R.id.smartnumberHint);
			hintView.setTypeface(typeface);
			adapter = new FeedbackListAdapter(this, this);
			messageList.setAdapter(adapter);
			faqButton.setOnClickListener(clickListener);
			syncConversation();
			findViewById(R.id.btn_more_contact).setOnClickListener(
					clickListener);
			findViewById(R.id.btn_close_speedinfo).setOnClickListener(
					clickListener);
			inputField = (EditText) findViewById(R.id.feedback_input);
			inputField.setTypeface(typeface);
			sendButton = (Button) findViewById(R.id.btn_send_feedback);
			sendButton.setTypeface(typeface);
			findViewById(R.id.btn_send_feedback).setOnClickListener(
					clickListener);
			// The thread starts last, after the conversation and adapter it relies on exist; any
			// failure above finishes the screen instead.
			pollThread.start();
		} catch (Exception e) {
			e.printStackTrace();
			this.finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Interrupting wakes the sleep with InterruptedException, which breaks the loop.
		pollThread.interrupt();
		super.onDestroy();
	}
}
