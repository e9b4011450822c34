/*
 * Settings screen for an optional free-time traffic window, made of an on/off switch, a start–end
 * time range and which of two package kinds applies. onCreate loads the four stored values into
 * fields and wires the back button and the three rows to one debounced listener, and onResume
 * turns those fields into labels. Clicking the range or traffic row builds an AlertDialog whose
 * views are kept in fields. rangeDialogListener or typeDialogListener reads those views back,
 * checks the input, writes it to PreferenceStore and updates the labels. The shared dialog field
 * always points at the most recently opened dialog, which is the one the listeners cancel.
 */
package com.albetor.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvebex.service.TotalTrafficService;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.view.DebouncedClickListener;

public class SettingFreeTime extends Activity {
	RelativeLayout rangeRow, trafficRow;
	ImageView toggleIcon;
	TextView rangeValue, trafficValue;
	CheckBox halfCheckBox, idleCheckBox;
	EditText trafficInput;
	TextView startHour, startMinute, endHour, endMinute;
	AlertDialog dialog;
	Context context;
	Typeface typeface;
	/**
	 * Package kind: 0 means none, 1 the half package and 2 the idle package; persisted under
	 * free_time_type and turned into a label in onResume and on confirm.
	 */
	int trafficType = 0;
	/**
	 * Kept in the "HH:MM-HH:MM" shape built by rangeDialogListener and split apart when the range
	 * dialog opens; it is 23:00-07:00 when nothing has been stored.
	 */
	String range = "";
	/**
	 * Holds the entered idle-package number times 1024, as stored in preferences; this field is
	 * refreshed from preferences only when the traffic dialog opens.
	 */
	long traffic = 0;
	boolean switchOn = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Preferences are read here, before the views exist, so that onResume, which runs after
		// onCreate, has values to render.
		context = this;
		typeface = TotalTrafficService.typeface;
		trafficType = PreferenceStore.getInt2("free_time_type", context, 0);
		range = PreferenceStore.getStringOrDefault("free_time_range", context, "23:00-07:00");
		traffic = PreferenceStore.getLong2("free_time_traffic", context, 0);
		switchOn = PreferenceStore.getBoolean2("free_time_switch", context);
		setContentView(R.layout.layout_setting_freetime);
		back = (Button) findViewById(R.id.back);
		toggleIcon = (ImageView) findViewById(R.id.toogle_icon);
		toggleRow = (RelativeLayout) findViewById(R.id.toogle_row);
		rangeRow = (RelativeLayout) findViewById(R.id.time_row);
		trafficRow = (RelativeLayout) findViewById(R.id.traffic_row);
		TextView headerText = (TextView) findViewById(R.id.toogle_text);
		headerText.setTypeface(typeface);
		TextView titleText = (TextView) findViewById(R.id.title_text);
		titleText.setTypeface(typeface);
		TextView toogleTitle = (TextView) findViewById(R.id.toogle_title);
		toogleTitle.setTypeface(typeface);
		TextView timeTitle = (TextView) findViewById(R.id.time_title);
		timeTitle.setTypeface(typeface);
		rangeValue = (TextView) findViewById(R.id.time_range);
		rangeValue.setTypeface(typeface);
		TextView trafficTitle = (TextView) findViewById(R.id.traffic_title);
		trafficTitle.setTypeface(typeface);
		trafficValue = (TextView) findViewById(R.id.traffic_value);
		trafficValue.setTypeface(typeface);
		// The four views share mainListener, which tells them apart by view id.
		back.setOnClickListener(mainListener);
		toggleRow.setOnClickListener(mainListener);
		trafficRow.setOnClickListener(mainListener);
		rangeRow.setOnClickListener(mainListener);
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onResume() {
		// A value other than 0, 1 or 2 leaves the label with whatever text the layout gives it.
		if (trafficType == 0) {
			trafficValue.setText("未设置");
		} else if (trafficType == 1) {
			trafficValue.setText("折半流量包");
		} else if (trafficType == 2) {
			trafficValue.setText("闲时流量包");
		}
		// Because loading falls back to a non-empty default, the not-set label appears only if an
		// empty string was stored.
		if (!range.equals("")) {
			rangeValue.setText(range);
		} else {
			rangeValue.setText("未设置");
		}
		if (switchOn) {
			toggleIcon.setImageResource(R.drawable.switch_on);
		} else {
			toggleIcon.setImageResource(R.drawable.switch_off);
		}
		super.onResume();
	}
	
	DebouncedClickListener mainListener = new DebouncedClickListener() {

		@Override
		public void onDebouncedClick(View view) {
			switch (view.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.time_row:
				// The dialog is shown first and only then gets its layout through its Window, so
				// every view lookup goes through the window rather than the activity.
				dialog = new AlertDialog.Builder(SettingFreeTime.this).create();
				dialog.show();
				// Clearing this flag lets the soft keyboard open for text fields in the dialog's
				// custom content; it is done after show() because the window is used only after
				// that point.
				dialog.getWindow().clearFlags(
						WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
				Window window = dialog.getWindow();
				window.setContentView(R.layout.dialog_setting_freetime_range);
				Button dialogConfirm = (Button) window.findViewById(R.id.range_confirm);
				dialogConfirm.setTypeface(typeface);
				dialogConfirm.setOnClickListener(rangeDialogListener);
				Button dialogCancle = (Button) window.findViewById(R.id.range_cancel);
				dialogCancle.setTypeface(typeface);
				dialogCancle.setOnClickListener(rangeDialogListener);
				TextView dialogTitle = (TextView) window.findViewById(R.id.top_text);
				dialogTitle.setTypeface(typeface);
				// Kept in fields because rangeDialogListener reads them when confirm is pressed.
				startHour = (TextView) window.findViewById(R.id.start_hour);
				startMinute = (TextView) window.findViewById(R.id.start_minute);
				endHour = (TextView) window.findViewById(R.id.end_hour);
				endMinute = (TextView) window.findViewById(R.id.end_minute);
				// For "23:00-07:00", splitting on "-" and then ":" fills the four fields with 23,
				// 00, 07 and 00.
				if (!range.equals("")) {
					String passhour = range.split("-")[0].split(":")[0];
					String passminute = range.split("-")[0].split(":")[1];
					String endhour = range.split("-")[1].split(":")[0];
					String endminute = range.split("-")[1].split(":")[1];
					startHour.setText(passhour);
					startMinute.setText(passminute);
					endHour.setText(endhour);
					endMinute.setText(endminute);
				}
				break;
			case R.id.traffic_row:
				dialog = new AlertDialog.Builder(SettingFreeTime.this).create();
				dialog.show();
				dialog.getWindow().clearFlags(
						WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
				Window window1 = dialog.getWindow();
				window1.setContentView(R.layout.dialog_setting_freetime_type);
				TextView typeDialogTitle = (TextView) window1.findViewById(R.id.top_text);
				typeDialogTitle.setTypeface(typeface);
				Button typeDialogConfirm = (Button) window1.findViewById(R.id.confirm);
				typeDialogConfirm.setTypeface(typeface);
				typeDialogConfirm.setOnClickListener(typeDialogListener);
				Button typeDialogCancle = (Button) window1.findViewById(R.id.cancel);
				typeDialogCancle.setTypeface(typeface);
				typeDialogCancle.setOnClickListener(typeDialogListener);
				TextView halfText = (TextView) window1.findViewById(R.id.half_text);
				halfText.setTypeface(typeface);
				TextView litHalfText = (TextView) window1.findViewById(R.id.time_range);
				litHalfText.setTypeface(typeface);
				TextView idleText = (TextView) window1.findViewById(R.id.little_idle_text);
				idleText.setTypeface(typeface);
				TextView idleUnit = (TextView) window1.findViewById(R.id.idle_unit);
				idleUnit.setTypeface(typeface);
				trafficInput = (EditText) window1.findViewById(R.id.idle_input);
				trafficInput.setTypeface(typeface);
				// Confirm writes the size to preferences but not to this field, so it is reloaded
				// on each opening; for example, a stored 51200 shows as 51200 / 1024 = 50.
				traffic = PreferenceStore.getLong2("free_time_traffic", context, 0);
				if (traffic > 0) {
					trafficInput.setText(String.valueOf(traffic / 1024));
				}
				halfCheckBox = (CheckBox) window1.findViewById(R.id.half_checkbox);
				halfCheckBox.setOnClickListener(typeDialogListener);
				idleCheckBox = (CheckBox) window1.findViewById(R.id.little_idle_checkbox);
				idleCheckBox.setOnClickListener(typeDialogListener);
				// For type 0 neither box is checked and the input keeps the enabled state from the
				// layout.
				if (trafficType == 1) {
					halfCheckBox.setChecked(true);
					trafficInput.setEnabled(false);
				} else if (trafficType == 2) {
					idleCheckBox.setChecked(true);
					trafficInput.setEnabled(true);
				}
				break;
			case R.id.toogle_row:
				// The switch is saved at once, with no confirm step, and the two rows are enabled
				// or disabled to match.
				switchOn = !switchOn;
				if (switchOn) {
					toggleIcon.setImageResource(R.drawable.switch_on);
					rangeRow.setEnabled(true);
					trafficRow.setEnabled(true);
				} else {
					toggleIcon.setImageResource(R.drawable.switch_off);
					rangeRow.setEnabled(false);
					trafficRow.setEnabled(false);
				}
				PreferenceStore.putBoolean("free_time_switch", switchOn, context);
				break;
			}

		}
	};
	
	/**
	 * Handles the traffic dialog's buttons and checkboxes, relying on halfCheckBox, idleCheckBox
	 * and trafficInput set when mainListener opened that dialog.
	 */
	DebouncedClickListener typeDialogListener = new DebouncedClickListener() {
		
		@Override
		public void onDebouncedClick(View view) {
			switch(view.getId()) {
			case R.id.cancel:
				dialog.cancel();
				break;
			case R.id.half_checkbox:
				// The two boxes are kept exclusive by hand. Unchecking a box leaves the other
				// untouched, so both can end up unchecked, and confirm saves that as type 0.
				if (halfCheckBox.isChecked()) {
					idleCheckBox.setChecked(false);
					trafficInput.setEnabled(false);
				}
				break;
			case R.id.little_idle_checkbox:
				if (idleCheckBox.isChecked()) {
					halfCheckBox.setChecked(false);
					trafficInput.setEnabled(true);
				}
				break;
			case R.id.confirm:
				if (halfCheckBox.isChecked()) {
					trafficValue.setText("折半流量包");
					trafficType = 1;
				} else if (idleCheckBox.isChecked()) {
					// Example: "50" is saved as 50 * 1024 = 51200. Empty or non-numeric text shows
					// a toast and breaks out before any save, so the dialog stays open and
					// trafficType keeps its old value.
					String trafficString = trafficInput.getText().toString();
					if (trafficString.equals("")) {
						Toast.makeText(SettingFreeTime.this, 
							"请填写完流量包！", Toast.LENGTH_SHORT).show();
						break;
					} else {
						long trafficLong;
						try {
							trafficLong = new Long(trafficString).longValue() * 1024;
						} catch (NumberFormatException e) {
							Toast.makeText(SettingFreeTime.this, 
								"请填写完流量包！", Toast.LENGTH_SHORT).show();
							break;
						}
						// The size is written only for the idle type; choosing half or none leaves
						// the stored size as it was.
						PreferenceStore.putLong("free_time_traffic", trafficLong, context);
						trafficType = 2;
						trafficValue.setText("闲时流量包");
					}
				} else {
					trafficValue.setText("未设置");
					trafficType = 0;
				}
				// Reached by every accepted choice; rejected idle input has already broken out of
				// the switch above.
				PreferenceStore.putInt("free_time_type", trafficType, context);
				dialog.cancel();
				break;
			}
		}
	};
	
	DebouncedClickListener rangeDialogListener = new DebouncedClickListener() {
		
		@Override
		public void onDebouncedClick(View view) {
			switch(view.getId()) {
			case R.id.range_confirm:
				// These fields come from the range dialog opened most recently in mainListener.
				String passhour = startHour.getText().toString();
				String passminute = startMinute.getText().toString();
				String endhour = endHour.getText().toString();
				String endminute = endMinute.getText().toString();
				// If any of the four fields is empty, a toast is shown and the break keeps the
				// dialog open with nothing saved.
				if (passhour.equals("") || passminute.equals("") || 
					endhour.equals("") || endminute.equals("")) {
					Toast.makeText(SettingFreeTime.this, 
						"请填写完整时间段！", Toast.LENGTH_SHORT).show();
					break;
				}
				// Built in the same shape that mainListener later splits on "-" and ":"; the parts
				// are not checked for digits or valid hours and minutes.
				range = passhour + ":" + passminute + "-" + endhour + ":" + endminute;
				PreferenceStore.putString("free_time_range", range, context);
				rangeValue.setText(range);
			// The confirm case has no break of its own, so a successful save falls through to here
			// and closes the dialog.
			case R.id.range_cancel:
				dialog.cancel();
				break;
			}
		}
	};

	/**
	 * Declared apart from the other view fields but assigned in onCreate like them.
	 */
	private Button back;
	private RelativeLayout toggleRow;
	
}
