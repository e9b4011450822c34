/*
 * Lets the user enter a contact detail for feedback. onCreate pre-fills the input from the
 * feedback agent's stored user info. The submit listener writes the text back into that user info,
 * adds version and IMEI remarks, and syncs the agent. When a network is available and the text is
 * non-empty, it also sends a Feedback record through FeedbackTask and closes the screen. The back
 * button only closes the screen. Both buttons use DebouncedClickListener, so their work runs in
 * onDebouncedClick rather than onClick.
 */
package com.albetor.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvebex.http.Feedback;
import com.dalvebex.service.TotalTrafficService;
import com.dalvebex.task.FeedbackTask;
import com.dalvebex.utils.ApnUtils;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.NetworkType;
import com.dalvebex.view.DebouncedClickListener;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class SettingContact extends Activity {

	EditText contactInput;
	private Button submitButton;
	private ImageButton backButton;
	private TextView titleView;
	FeedbackAgent feedbackAgent;
	private Typeface typeface;

	final void closeActivity() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact);
		typeface = TotalTrafficService.typeface;
		feedbackAgent = new FeedbackAgent(this);

		titleView = (TextView) findViewById(R.id.titleTextView);
		titleView.setTypeface(typeface);
		backButton = (ImageButton) findViewById(R.id.titlebackButton);
		submitButton = (Button) findViewById(R.id.submitFeedback);

		submitButton.setTypeface(typeface);
		contactInput = (EditText) findViewById(R.id.editContact);
		contactInput.setTypeface(typeface);
		// A null user info or contact map throws here and is caught below, leaving the field empty
		// and the keyboard hidden. A map with no plain entry gives null, which counts as empty and
		// opens the keyboard.
		try {
			UserInfo info = feedbackAgent.getUserInfo();
			Map<String, String> mContact = info.getContact();
			String oldValue = mContact.get("plain");
			contactInput.setText(oldValue);
			if (TextUtils.isEmpty(oldValue)) {
				contactInput.requestFocus();
				InputMethodManager inputMethodManager = (InputMethodManager) this
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (inputMethodManager != null) {
					inputMethodManager.toggleSoftInput(
							InputMethodManager.SHOW_FORCED, 0);
				}
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}

		backButton.setOnClickListener(new DebouncedClickListener() {

			@Override
			public void onDebouncedClick(View view) {
				closeActivity();
			}
		});

		submitButton.setOnClickListener(new DebouncedClickListener() {

			@Override
			public void onDebouncedClick(View view) {

				// The contact is stored and synced before the network and empty-text checks, so
				// even an offline tap or an empty entry overwrites the stored plain contact.
				try {
					UserInfo info = feedbackAgent.getUserInfo();
					if (info == null) {
						info = new UserInfo();
					}
					Map<String, String> mContact = info.getContact();
					if (mContact == null) {
						mContact = new HashMap<String, String>();
					}

					mContact.put("plain", contactInput.getEditableText()
							.toString());
					info.setContact(mContact);

					Map<String, String> remark = info.getRemark();
					if (remark == null) {
						remark = new HashMap<String, String>();
					}
					remark.put("Version", MobileOS.getAppVersionName(SettingContact.this));

					remark.put("IMEI", MobileOS.getImei(SettingContact.this));
					info.setRemark(remark);
					feedbackAgent.setUserInfo(info);
					feedbackAgent.sync();

					NetworkType type = MobileOS
							.getNetworkState(SettingContact.this);
					// When offline, only a toast is shown and the screen stays open so the user
					// can try again.
					if (type == NetworkType.NoConnection) {
						Toast.makeText(SettingContact.this, "无网络连接，不能进行投诉反馈！",
								Toast.LENGTH_SHORT).show();
					} else {
						String contract = contactInput.getText().toString();

						// 如果用户没有输入联系方式
						if (TextUtils.isEmpty(contract)) {
							Toast.makeText(SettingContact.this, "请输入您的联系方式！",
									Toast.LENGTH_SHORT).show();
						} else {
							// The outgoing record carries the contact as its email and an empty
							// content string, plus the OS name, OS release, device model and APN
							// name.
							Feedback feedback = new Feedback();
							feedback.setContent("");
							feedback.setEmail(contract);
							feedback.setSystemName("Android");
							feedback.setSystemVersion(MobileOS.getOsRelease());
							feedback.setModel(MobileOS.getDeviceModel());
							feedback.setApnName(ApnUtils
									.getApnName(SettingContact.this));
							new FeedbackTask(SettingContact.this)
									.startTask(new Feedback[] { feedback });
							// The screen closes only on this path; the offline, empty-input and
							// exception paths keep it open.
							SettingContact.this.finish();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}
}
