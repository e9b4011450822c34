/*
 * Shows an about screen whose rows open a website, a Weibo page, a copy-to-clipboard dialog for a
 * QQ number, or an update check, plus a switch for the update prompt. onCreate binds the views,
 * gives the labels a shared typeface and wires three listeners. onResume repaints the prompt
 * switch and a new-version badge from PreferenceStore each time the screen returns. The update
 * check hands messageHandler to the task, and a message with what 100 launches the package
 * installer. A touch listener swaps the three row icons between pressed and normal backgrounds
 * while the rows also receive clicks.
 */
package com.albetor.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvebex.service.TotalTrafficService;
import com.dalvebex.task.UpdateCheckTask;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.NetworkType;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.view.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class SettingAbout extends Activity {
	private TextView        titleLabel;
	private TextView        versionLabel;
	private TextView        weiboLabel;
	private TextView        qqLabel;
	private TextView        websiteLabel;
	private TextView        updatePromptLabel;
	private TextView        updateLabel;
	/**
	 * Package-private; its text is read back by copyDialogListener, so the displayed number and
	 * the copied number are always the same string.
	 */
	TextView                qqNumberLabel;
	private RelativeLayout  websiteRow;
	private RelativeLayout  qqRow;
	private RelativeLayout  updateRow;
	private RelativeLayout  updatePromptRow;
	private ImageView       newVersionBadge;
	ImageView               qqIcon;
	ImageView               websiteIcon;
	ImageView               updateIcon;
	ImageView               updatePromptIcon;
	private Button          backButton;
	private ScrollView      scrollView;
	private Button          weiboButton;
	/**
	 * Set to this in onCreate; the listeners use it for PreferenceStore calls, so nothing may run
	 * them before onCreate.
	 */
	Context                 context;
	private Typeface        typeface;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// Read once from the service's static field; labels styled below get whatever value that
		// field held at this moment.
		typeface = TotalTrafficService.typeface;
		setContentView(R.layout.setting_about);
		websiteRow        = (RelativeLayout) findViewById(R.id.SettingAboutWebsiteRow);
		qqRow             = (RelativeLayout) findViewById(R.id.SettingAboutQQRow);
		updateRow         = (RelativeLayout) findViewById(R.id.SettingAboutUpdateRow);
		updatePromptRow   = (RelativeLayout) findViewById(R.id.SettingAboutUpdatePromptRow);
		updatePromptIcon  = (ImageView)      findViewById(R.id.SettingAboutUpdatePromptIcon);
		newVersionBadge   = (ImageView)      findViewById(R.id.SettingAboutNewVersion);

		titleLabel         = (TextView) findViewById(R.id.SettingTitleLabel);
		titleLabel.setTypeface(typeface);

		updatePromptLabel  = (TextView) findViewById(R.id.SettingAboutUpdatePromptLabel);
		updatePromptLabel.setTypeface(typeface);

		updateLabel        = (TextView) findViewById(R.id.SettingAboutUpdateLabel);
		updateLabel.setTypeface(typeface);
		backButton         = (Button)   findViewById(R.id.SettingBackButton);
		versionLabel       = (TextView) findViewById(R.id.SettingAboutVersionLabel);
		versionLabel.setTypeface(typeface);
		weiboLabel         = (TextView) findViewById(R.id.SettingAboutWeiboLabel);
		weiboLabel.setTypeface(typeface);
		websiteLabel       = (TextView) findViewById(R.id.SettingAboutWebsiteLabel);
		websiteLabel.setTypeface(typeface);
		qqLabel            = (TextView) findViewById(R.id.SettingAboutQQLabel);
		qqLabel.setTypeface(typeface);
		qqNumberLabel      = (TextView) findViewById(R.id.SettingAboutQQNumberLabel);
		qqNumberLabel.setTypeface(typeface);
		// This text is what the QQ dialog's positive button copies to the clipboard, so changing
		// it here changes what users copy.
		qqNumberLabel.setText("123456789");
		weiboButton        = (Button)   findViewById(R.id.SettingAboutWeiboButton);
		weiboButton.setTypeface(typeface);
		websiteIcon        = (ImageView) findViewById(R.id.SettingAboutWebsiteIcon);
		qqIcon             = (ImageView) findViewById(R.id.SettingAboutQQIcon);
		updateIcon         = (ImageView) findViewById(R.id.SettingAboutUpdateIcon);
		scrollView         = (ScrollView) findViewById(R.id.SettingAboutRootLayout);
		
		// Any touch that reaches the scroll view itself resets all three row icons to their normal
		// background. Returning false leaves the event unconsumed, so the scroll view still
		// scrolls.
		scrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				websiteIcon.setBackgroundResource(R.drawable.about_normal_button);
				qqIcon.setBackgroundResource(R.drawable.about_normal_button);
				updateIcon.setBackgroundResource(R.drawable.about_normal_button);
				return false;
			}			
		});
		
		// Back and the prompt switch use the plain listener. Rows that open a browser, a dialog or
		// a network task use the DebouncedClickListener.
		backButton.setOnClickListener(clickListener);
		updateRow.setOnClickListener(actionListener);
		weiboButton.setOnClickListener(actionListener);
		updatePromptRow.setOnClickListener(clickListener);
		websiteRow.setOnClickListener(actionListener);
		qqRow.setOnClickListener(actionListener);
		// The touch listener only repaints icons and returns false, so the same rows still get
		// their click callbacks.
		websiteRow.setOnTouchListener(touchListener);
		qqRow.setOnTouchListener(touchListener);
		updateRow.setOnTouchListener(touchListener);
	}

	@Override
	protected void onPause() {
		// Umeng session tracking; each pause here pairs with the MobclickAgent.onResume call in
		// onResume.
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Read with the same getter the toggle below uses, so the icon and the toggle agree on the
		// current value.
		boolean enabled = PreferenceStore.getBooleanDefaultTrue("updatePrompt",
				context);

		if (enabled) {
			updatePromptIcon
					.setImageResource(R.drawable.setitng_switch_button_enabled);
		} else {
			updatePromptIcon
					.setImageResource(R.drawable.setitng_switch_button_disabled);
		}

		// The badge uses a separate flag from the prompt switch: it is shown only when
		// versionNewer is stored as true and is removed from layout otherwise.
		if (PreferenceStore.getBoolean2("versionNewer", context)) {
			newVersionBadge.setVisibility(View.VISIBLE);
		} else {
			newVersionBadge.setVisibility(View.GONE);
		}
		
		MobclickAgent.onResume(this);
		super.onResume();
	}

	// 按钮的主要响应
	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The prompt row flips its value: it reads the current value, stores the negation,
			// then shows the image for the new value. For example, if the stored value is true, it
			// writes false and shows the disabled switch.
			switch (v.getId()) {
			case R.id.SettingAboutUpdatePromptRow:
				boolean enabled = PreferenceStore.getBooleanDefaultTrue(
						"updatePrompt", context);
				PreferenceStore.putBoolean("updatePrompt", !enabled, context);
				if (enabled) {
					updatePromptIcon
							.setImageResource(R.drawable.setitng_switch_button_disabled);
				} else {
					updatePromptIcon
							.setImageResource(R.drawable.setitng_switch_button_enabled);
				}
				break;
			case R.id.SettingBackButton:
				finish();
				break;
			}
		}

	};

	DebouncedClickListener actionListener = new DebouncedClickListener() {
		@Override
		public void onDebouncedClick(View v) {
			// Each case starts a separate action; view ids not listed fall through and do nothing.
			switch (v.getId()) {
			case R.id.SettingAboutWebsiteRow:
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				// Opens the site in whatever app handles ACTION_VIEW for an http URI.
				intent.setData(Uri.parse("http://www.vendor.example"));
				startActivity(intent);
				break;
			case R.id.SettingAboutQQRow:
				// The positive button runs copyDialogListener. The negative button and cancel have
				// null listeners, so they only dismiss the dialog.
				new AlertDialog.Builder(SettingAbout.this)
						.setMessage("已复制qq号，前往qq和小马做朋友吧~")
						.setPositiveButton("前往", copyDialogListener)
						.setNegativeButton("取消", null).setOnCancelListener(null)
						.show();
				break;
			case R.id.SettingAboutWeiboButton:
				Uri uri = Uri.parse("http://m.weibo.cn/u/1000000000");
				Intent i = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(i);
				break;
			case R.id.SettingAboutUpdateRow:
				// With no connection the task is never created; only a toast is shown.
				if (MobileOS.getNetworkState(SettingAbout.this) == NetworkType.NoConnection) {
					Toast.makeText(SettingAbout.this, "无网络连接，不能进行版本检测！",
							Toast.LENGTH_SHORT).show();
				} else {
					// messageHandler is passed in. The install step in handleMessage runs only if
					// a message with what 100 reaches it.
					new UpdateCheckTask(SettingAbout.this, messageHandler, true)
							.startTask(new Void[0]);
				}
				break;
			}
		}
	};

	DialogInterface.OnClickListener copyDialogListener = new DialogInterface.OnClickListener() {
		@SuppressLint("NewApi")
		@TargetApi(11)
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// API 11 and later use android.content.ClipboardManager with ClipData. Older releases
			// fall back to android.text.ClipboardManager, which takes plain text directly.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				@SuppressWarnings("deprecation")
				ClipData clip = ClipData.newPlainText("label",
						qqNumberLabel.getText().toString());
				clipboard.setPrimaryClip(clip);
			} else {
				android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				clipboard.setText(qqNumberLabel.getText().toString());
			}
		}
	};

	/**
	 * Created during field initialization, which runs on the main thread, so handleMessage runs on
	 * the main thread.
	 */
	Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				// Reposts the install to the plain handler field. It is declared after this one,
				// but by the time a message arrives every field initializer has already run, so it
				// is non-null.
				handler.post(new Runnable() {
					public void run() { // 安装新版本
						Intent intent = new Intent(Intent.ACTION_VIEW);
						// NEW_TASK lets the installer start in its own task, separate from this
						// activity's.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// The apk is found by a fixed file name in the external storage root, so
						// whatever writes the download must use this same path.
						intent.setDataAndType(
								Uri.fromFile(new File(Environment
										.getExternalStorageDirectory(),
										"mato.apk")),
								"application/vnd.android.package-archive");
						startActivity(intent);
					}
				});
				break;
			}

			super.handleMessage(msg);
		}
	};

	Handler handler = new Handler();

	View.OnTouchListener touchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// DOWN shows the pressed background on the touched row's icon. UP and CANCEL restore
			// the normal one; CANCEL covers gestures taken over by the scroll view, so an icon
			// does not stay pressed.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				switch (v.getId()) {
				case R.id.SettingAboutWebsiteRow:
					websiteIcon.setBackgroundResource(R.drawable.about_pressed_button);
					break;
				case R.id.SettingAboutQQRow:
					qqIcon.setBackgroundResource(R.drawable.about_pressed_button);
					break;
				case R.id.SettingAboutUpdateRow:
					updateIcon.setBackgroundResource(R.drawable.about_pressed_button);
					break;
				}
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				switch (v.getId()) {
				case R.id.SettingAboutWebsiteRow:
					websiteIcon.setBackgroundResource(R.drawable.about_normal_button);
					break;
				case R.id.SettingAboutQQRow:
					qqIcon.setBackgroundResource(R.drawable.about_normal_button);
					break;
				case R.id.SettingAboutUpdateRow:
					updateIcon.setBackgroundResource(R.drawable.about_normal_button);
					break;
				}
				break;
			}
			// Returning false leaves the event unconsumed, so the row's click listener still fires
			// after UP.
			return false;
		}
	};
}
