/*
 * Looks up a phone number's region and operator in the background and stores the matches as
 * preferences. The response text is split to find the area name, and the area and operator
 * resource arrays are searched, then TrafficDialogs.resetDefaultQuery runs. Every error is printed
 * and swallowed, and the result is always null.
 */
package com.dalvebex.task;

import android.content.Context;

import com.albetor.android.R;
import com.dalvebex.utils.PhoneLocationQuery;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.utils.TrafficDialogs;

public final class RegionOperatorTask extends BaseTrafficTask {
	private Context context;

	public RegionOperatorTask(Context context) {
		this.context = context;
	}

	private Void parseAreaAndOperator(Object... params) {
		PhoneLocationQuery phoneLocation = new PhoneLocationQuery();
		String response = null;
		try {
			response = phoneLocation.queryMobileCode((String) params[0]);

			if (response == null)
				return null;

			// Splits at the full-width colon. For a response of the form X：A B, the area becomes
			// A, the first space-separated token after the colon.
			String[] parts = response.split("：");
			if (parts.length < 2)
				return null;
			String area = response.split("：")[1];
			String spaceSign = " ";
			area = area.split(spaceSign)[0];
			// 设置area
			String[] areas = context.getResources().getStringArray(R.array.area_name_list);
			for (int i = 0; i < areas.length; i++) {
				if ((area).equals(areas[i])) {
					PreferenceStore.putString("AreaName", areas[i], context);
					PreferenceStore.putInt("AreaPosition", i, context);
					break;
				}
			}

			// 设置运营商
			String[] operators = context.getResources().getStringArray(
					R.array.operator_name_list);
			// There is no break here: operators are matched anywhere in the whole response, and
			// the last matching entry wins.
			for (int i = 0; i < operators.length; i++) {
				if (response != null
						&& (response.indexOf(operators[i])) != -1) {
					PreferenceStore.putString("OperatorName", operators[i],
							context);
					PreferenceStore.putInt("OperatorPosition", i, context);
				}
			}

			TrafficDialogs.resetDefaultQuery(context);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return parseAreaAndOperator(params);
	}
}
