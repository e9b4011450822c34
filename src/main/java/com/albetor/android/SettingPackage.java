/*
 * Screen where the user picks a home area and an operator from resource string arrays, and can
 * order a traffic top-up package by SMS. Each pick is saved to PreferenceStore as both a name and
 * an index. refreshLocation reads the names back, in onStart and after each pick, to fill the
 * labels and decide whether the order button and the operator hint are shown. showOrderDialog uses
 * the saved area index to choose one "|"-separated entry of the packages array, lists that entry's
 * names in a spinner through parsePackageNames, and on confirm parses the same entry again for the
 * SMS text at the chosen spinner position.
 */
package com.albetor.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvebex.service.TotalTrafficService;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.view.DebouncedClickListener;

import java.lang.reflect.Field;

public class SettingPackage extends Activity {
	private ImageButton backButton;
	private RelativeLayout areaRow;
	private TextView areaValue;
	private RelativeLayout operatorRow;
	private TextView operatorValue;
	private TextView operatorHint;
	private Button orderButton;
	
	private TextView priceLabel;
	private TextView priceValue;
	private TextView detailLabel;
	private TextView detailValue;

	private TextView tipText;
	private TextView noteText;
	private TextView titleText;
	private Typeface typeface;

	Context context;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		setContentView(R.layout.layout_package);
		typeface = TotalTrafficService.typeface;
		areaRow = (RelativeLayout) findViewById(R.id.area_row);
		operatorRow = (RelativeLayout) findViewById(R.id.operator_row);		
		orderButton = (Button) findViewById(R.id.order_button);
		orderButton.setTypeface(typeface);			

		areaValue = (TextView) findViewById(R.id.area_value);
		areaValue.setTypeface(typeface);
		operatorValue = (TextView) findViewById(R.id.operator_value);
		operatorValue.setTypeface(typeface);
		operatorHint = (TextView) findViewById(R.id.operator_hint);
		operatorHint.setTypeface(typeface);
		
		priceLabel = (TextView) findViewById(R.id.price_label);
		priceLabel.setTypeface(typeface);
		priceValue = (TextView) findViewById(R.id.price_value);
		priceValue.setTypeface(typeface);
		
		detailLabel = (TextView) findViewById(R.id.detail_label);
		detailLabel.setTypeface(typeface);
		detailValue = (TextView) findViewById(R.id.package_detail_value);
		detailValue.setTypeface(typeface);
		
		tipText = (TextView) findViewById(R.id.tip_text);
		tipText.setTypeface(typeface);
		noteText = (TextView) findViewById(R.id.note_text);
		noteText.setTypeface(typeface);
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setTypeface(typeface);
		backButton = (ImageButton) findViewById(R.id.back);
		areaRow.setOnClickListener(clickListener);
		operatorRow.setOnClickListener(clickListener);
		orderButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		super.onCreate(savedInstanceState);
	}
	
	DebouncedClickListener clickListener = new DebouncedClickListener() {

		@Override
		public void onDebouncedClick(View view) {
			switch (view.getId()) {
			case R.id.area_row: {
				final String[] areas = getResources().getStringArray(R.array.area_name_list);
				// getIntOrZero makes the first area the checked item when nothing has been stored
				// yet.
				int checkedItem = PreferenceStore.getIntOrZero("AreaPosition", context);
				new AlertDialog.Builder(context).setTitle("归属地")
						.setIcon(android.R.drawable.ic_dialog_info)
						.setSingleChoiceItems(areas, checkedItem, new DialogInterface.OnClickListener() {
									// The name feeds refreshLocation's labels and rules; the index
									// re-checks the same item next time and, for areas, picks the
									// entry of the packages array in showOrderDialog.
									public void onClick(DialogInterface dialog, int which) {
										PreferenceStore.putString("AreaName", areas[which], context);
										PreferenceStore.putInt("AreaPosition", which, context);
										refreshLocation();
										dialog.dismiss();
									}
								})
						.setNegativeButton("取消", null)
						.show();
				break;
			}
			// Same pattern as the area picker, using the operator list and the OperatorName and
			// OperatorPosition keys.
			case R.id.operator_row: {
				final String[] areas = getResources().getStringArray(R.array.operator_name_list);
				int checkedItem = PreferenceStore.getIntOrZero("OperatorPosition", context);
				new AlertDialog.Builder(context).setTitle("归属地")
						.setIcon(android.R.drawable.ic_dialog_info)
						.setSingleChoiceItems(areas, checkedItem, new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialog, int which) {
										PreferenceStore.putString("OperatorName", areas[which], context);
										PreferenceStore.putInt("OperatorPosition", which, context);
										refreshLocation();
										dialog.dismiss();
									}

								})
						.setNegativeButton("取消", null)
						.show();
				break;
			}
			case R.id.order_button:
				showOrderDialog(context);
				break;
			case R.id.back:
				finish();
				break;
			}
		}
	};

	/**
	 * The hint is hidden first and shown again only under the operator rule below. If either
	 * stored name is null, nothing else changes and the labels keep their layout text.
	 */
	final void refreshLocation() {
		String area = PreferenceStore.getString2("AreaName", context);
		String operator = PreferenceStore.getString2("OperatorName", context);
		operatorHint.setVisibility(View.GONE);
		if (area != null && operator != null) {
			// The order button is shown only when the area is non-empty, the operator ends with
			// the given suffix, and the area does not end with its given suffix; an empty area
			// hides it whatever the operator is.
			if (TextUtils.isEmpty(area) ||
				!operator.endsWith("移动") || 
				operator.endsWith("移动") && area.endsWith("新疆")) {
				orderButton.setVisibility(View.GONE);
				
			} else {
				orderButton.setVisibility(View.VISIBLE);
			}
			if (!TextUtils.isEmpty(area)) {
				areaValue.setText(area);
			} else {
				areaValue.setText("未设置");
			}
			if (!TextUtils.isEmpty(operator)) {
				operatorValue.setText(operator);
				// area cannot be null here because of the outer check; the hint shows in the same
				// operator and area cases that hide the order button.
				if (!operator.endsWith("移动") || 
					operator.endsWith("移动") && area.endsWith("新疆")) {
					operatorHint.setVisibility(View.VISIBLE);
				}
			} else {
				operatorValue.setText("未设置");
			}
		}
	}

	/**
	 * The spinner's last reported position; it is static and is not reset when a new dialog opens,
	 * so confirm uses whatever position was reported last.
	 */
	static int selectedPosition = 0;
	public static void showOrderDialog(final Context context) {
		// The context must be an Activity, because the cast throws otherwise.
		Activity activity = (Activity) context;
        LayoutInflater factory = activity.getLayoutInflater();
        View textEntryView = factory.inflate(
                R.layout.layout_dialog_order_package, null);
        Spinner orderPackageSpinner = (Spinner) textEntryView.findViewById(R.id.order_spinner);

        
        // The stored area index picks the entry, so this array's order has to match
        // area_name_list.
        final String[] stringArray = context.getResources().getStringArray(R.array.packages);
        final int areaPosition = PreferenceStore.getIntOrZero("AreaPosition", context);
		// Spinner labels; confirm parses the same entry in SMS mode, so index N of both arrays
		// refers to the same package.
		final String[] packageNams = parsePackageNames(stringArray[areaPosition], false);
		
		// 将可选内容与ArrayAdapter连接起来
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_item, packageNams);

		// 设置下拉列表的风格
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// 将adapter 添加到spinner中
		orderPackageSpinner.setAdapter(adapter);

		//添加事件Spinner事件监听  
		orderPackageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View itemView,
					int position, long id) {
				selectedPosition = position;
			}

			public void onNothingSelected(AdapterView<?> parent) {
				// nop
			}
			
		});
		
        new AlertDialog.Builder(context)
            .setTitle("流量加油包选择")
            .setIcon(android.R.drawable.ic_dialog_info)
            .setView(textEntryView)
            .setPositiveButton("订购", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					String[] pckageNams = parsePackageNames(stringArray[areaPosition], true);
					try {
						// A payload ending in "null" sends nothing, but the dialog is still
						// dismissed below.
						if (!pckageNams[selectedPosition].endsWith("null")) {
							MobileOS.sendSms("10086", pckageNams[selectedPosition]);
							Toast.makeText(context, "查询短信已发出，请注意查收!确认订购后，请修改包月流量，统计才能更准确哦！", Toast.LENGTH_SHORT).show();
						} 
						// set the dialog's internal showing flag so dismiss() closes it
						Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing" );
						field.setAccessible(true);
						field.set(dialog, true);
					} catch(Exception e) {
						e.printStackTrace();
					}
					// Reached even if the reflection step throws, because that exception is caught
					// and only printed.
					dialog.dismiss();
				}
			})
			.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				
				// The cancel button repeats the same reflection step before dismissing.
				public void onClick(DialogInterface dialog, int which) {
					try {
						Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing" );
						field.setAccessible(true);
						field.set(dialog, true);
					} catch(Exception e) {
						e.printStackTrace();
					}
					dialog.dismiss();
				}
				
			})
            .show();
    }
	
	/**
	 * Example: "A:X|B" gives ["A", "B"] when parseSmsNumber is false and ["X", "B"] when it is
	 * true.
	 */
	static String[] parsePackageNames(String spn, final boolean parseSmsNumber) {
		String[] spnItems = spn.split("\\|");
		for (int i = 0, l = spnItems.length; i < l; i++) {
			String pkgName = spnItems[i];
			int index = pkgName.indexOf(":");
			// An item without ":" is returned whole in both modes.
			if (index < 0) {
				continue;
			}
			if (parseSmsNumber) {
				spnItems[i] = pkgName.substring(index + 1, pkgName.length());
			} else {
				spnItems[i] = pkgName.substring(0, index);
			}
		}
		return spnItems;
	}
	/**
	 * Refreshing here updates the labels whenever the screen becomes visible, including the first
	 * time after onCreate.
	 */
	@Override
	protected void onStart() {
		refreshLocation();
		super.onStart();
	}
}
