/*
 * Shows the running apps that may use the 2G/3G mobile network, minus the uids on a stored
 * whitelist, and lets the user act on each row. onResume sets the chosen background and then calls
 * refresh, which reads network state, parses the "AllowedUids3G" preference into the sorted
 * allowedUids array, reloads the app list and removes whitelisted uids. Row buttons go through
 * itemButtonListener: the allow button applies a firewall rule and saves the whitelist through
 * saveAllowedUids, then calls refresh again. Other buttons open system app details or the per-uid
 * daily limit dialog.
 */
package com.albetor.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvebex.model.AppInfo;
import com.dalvebex.firewall.FirewallController;
import com.dalvebex.firewall.FirewallRules;
import com.dalvebex.service.TotalTrafficService;
import com.dalvebex.utils.AppTrafficManager;
import com.dalvebex.utils.BackgroundLoader;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.NetworkType;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.view.DebouncedClickListener;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * 2g/3g 上网 显示
 */
public class TabNetworkCheck extends Activity {

	private ListView appListView; // 应用列表
	Context context;
	private ImageView statusIcon; // 状态图标
	private TextView statusText; // 状态文本
	private TextView summaryText; // 描述文本
	private TextView titleText; // 标题
	private TextView hintText; // 提示
	private TextView footerText;
	private RelativeLayout contentLayout; // 主体布局
	private Button backButton; // 返回按钮
	private RelativeLayout emptyLayout; // 无数据时显示
	private RelativeLayout backgroundLayout; // 背景布局..
	private RelativeLayout customBackgroundLayout; // 自定义背景布局

	AppListAdapter adapter; // 列表adaper
	/**
	 * Replaced on every refresh that finds a connection; entries whose uid is in allowedUids are
	 * removed in place.
	 */
	List<AppInfo> apps;
	/**
	 * Set once in onCreate and never rechecked, even after openFirewallListener succeeds, so the
	 * allow button stays blocked until the activity is recreated.
	 */
	boolean isRooted; // 是否root
	/**
	 * Must stay sorted, because refresh and the allow button both look uids up with
	 * Arrays.binarySearch; it starts empty, so every search misses until refresh parses the
	 * preference.
	 */
	int allowedUids[] = new int[0]; // 不用限制的uid列表

	/**
	 * A single Toast is reused, so a new message replaces the visible one instead of queueing
	 * behind it.
	 */
	Toast toast;
	Typeface typeface; // 字体

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		isRooted = FirewallController.checkRoot(context, 40000L);
		typeface = TotalTrafficService.typeface; // 获取字体
		setContentView(R.layout.tabnetworkcheck);
		
		appListView = (ListView) this.findViewById(R.id.lst_packages);
		backButton = (Button) this.findViewById(R.id.btn_fw_back);
		emptyLayout = (RelativeLayout) this.findViewById(R.id.layout_contentnull);
		backgroundLayout = (RelativeLayout) this.findViewById(R.id.layout_linear_root);
		customBackgroundLayout = (RelativeLayout) this.findViewById(R.id.layout_root_body);

		statusIcon = (ImageView) this.findViewById(R.id.imgv_fw_status);
		
		statusText = (TextView) this.findViewById(R.id.txtv_tab_network_check_title);
		statusText.setTypeface(typeface);
		
		summaryText = (TextView) this.findViewById(R.id.txtv_fw_summary);
		summaryText.setTypeface(typeface);
		
		titleText = (TextView) this.findViewById(R.id.txtv_header_text);
		titleText.setTypeface(typeface);
		
		hintText = (TextView) this.findViewById(R.id.txtv_fw_hint);
		hintText.setTypeface(typeface);
		
		footerText = (TextView) this.findViewById(R.id.txtv_fw_footer);
		footerText.setTypeface(typeface);
		
		contentLayout = (RelativeLayout) this.findViewById(R.id.layout_content);
		// Created with empty text; each use sets the text before show().
		toast = Toast.makeText(context, "", Toast.LENGTH_LONG);

		// onResume always runs after onCreate, and its refresh replaces this unfiltered list
		// unless there is no connection, in which case refresh returns before reloading.
		apps = AppTrafficManager.getRunningAppTrafficList(context); // 获取数据
		adapter = new AppListAdapter(this);
		appListView.setAdapter(adapter);
		appListView.setOnItemClickListener(itemClickListener);
		// The back button shares the row-button listener, which dispatches on view id.
		backButton.setOnClickListener(itemButtonListener);

		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ans = false;
		// Returning true consumes the back key, so default back handling does not also run after
		// MainActivity is started.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ans = true;
			Intent intent = new Intent(TabNetworkCheck.this, MainActivity.class);
			startActivity(intent);
			this.finish();
		} else {
			ans = super.onKeyDown(keyCode, event);
		}
		return ans;
	}

	@Override
	protected void onResume() {

		// Background choice defaults to 1; values outside 1 to 6 leave both layouts as the layout
		// file set them.
		switch (PreferenceStore.getInt2("UseDefaultBgInt", context, 1)) {
		case 1:
			backgroundLayout.setBackgroundResource(R.drawable.new_windows_bg_1);
			customBackgroundLayout.setVisibility(View.GONE);
			break;
		case 2:
			backgroundLayout.setBackgroundResource(R.drawable.new_windows_bg_2);
			customBackgroundLayout.setVisibility(View.GONE);
			break;
		case 3:
			backgroundLayout.setBackgroundResource(R.drawable.new_windows_bg_3);
			customBackgroundLayout.setVisibility(View.GONE);
			break;
		case 4:
			backgroundLayout.setBackgroundResource(R.drawable.new_windows_bg_4);
			customBackgroundLayout.setVisibility(View.GONE);
			break;
		case 5:
			backgroundLayout.setBackgroundResource(R.drawable.new_windows_bg_5);
			customBackgroundLayout.setVisibility(View.GONE);
			break;
		case 6:
			// Choice 6 uses a loaded image and shows the custom layout; if loading gives null it
			// falls back to the first built-in background.
			Drawable drawable = BackgroundLoader.loadDefaultImage(context);
			if (drawable != null) {
				customBackgroundLayout.setVisibility(View.VISIBLE);
				backgroundLayout.setBackgroundDrawable(drawable);
			} else {
				customBackgroundLayout.setVisibility(View.GONE);
				backgroundLayout.setBackgroundResource(R.drawable.new_windows_bg_1);
			}
			break;
		default:
			break;
		}
		super.onResume();
		// Runs on every resume, so whitelist changes saved elsewhere show up when the user
		// returns.
		refresh(); // 刷新界面
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	/**
	 * 刷新列表
	 */
	final void refresh() {
		NetworkType networkType;
		networkType = MobileOS.getNetworkState(context);

		// Early return: the whitelist and app list are not reloaded, and the adapter is not
		// notified while offline.
		if (networkType == NetworkType.NoConnection) {
			statusIcon.setImageResource(R.drawable.warning);
			statusText.setText("您当前无可用网络，未进行联网");
			contentLayout.setVisibility(View.GONE);
			return;
		} else {
			contentLayout.setVisibility(View.VISIBLE);
		}

		if (isRooted) {
			statusIcon.setImageResource(R.drawable.security);
			statusText.setText("您的手机已经ROOT");
		} else {
			statusIcon.setImageResource(R.drawable.warning);
			statusText.setText("您的手机尚未ROOT，部分功能不能使用");
		}

		// load whitelist
		String configuredUids = PreferenceStore.getStringOrDefault("AllowedUids3G", context, "");

		// Example: "10023|10045|" gives two tokens, so allowedUids becomes [10023, 10045] after
		// sorting.
		if (configuredUids.length() > 0) {
			StringTokenizer st = new StringTokenizer(configuredUids, "|");
			allowedUids = new int[st.countTokens()];

			for (int i = 0; i < allowedUids.length; i++) {
				String next = st.nextToken();

				// StringTokenizer does not return empty tokens; a token that fails to parse
				// becomes -1, so the array length still equals the token count.
				if (!next.equals("")) {
					try {
						allowedUids[i] = Integer.parseInt(next);
					} catch (Exception err) {
						allowedUids[i] = -1;
					}
				}
			}

			// Sorting is required for the binarySearch calls that follow.
			Arrays.sort(allowedUids);
		} else {
			allowedUids = new int[0];
		}

		// refresh data
		apps = AppTrafficManager.getRunningAppTrafficList(context);

		// remove whitelisted apps..

		Iterator<AppInfo> appIter = apps.iterator();

		// Removal goes through the iterator so the list can shrink while it is being walked.
		while (appIter.hasNext()) {
			AppInfo info = appIter.next();
			if (Arrays.binarySearch(allowedUids, info.getUid()) >= 0) {
				appIter.remove();
			}
		}

		// The summary is only rewritten when apps remain; on an empty list the previous summary
		// text stays while the empty layout is shown.
		if (apps.size() > 0) {
			emptyLayout.setVisibility(View.GONE);
			summaryText.setText("当前后台共有" + apps.size() + "款允许2G/3G下联网的应用在运行");
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
		}
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * 对话框
	 * @param index
	 */
	public final void showDayLimitDialog(final int index) {
		
		// The dialog is shown before its content view is replaced; clearing FLAG_ALT_FOCUSABLE_IM
		// lets the EditText bring up the soft keyboard.
		final AlertDialog dialog = new AlertDialog.Builder(context).create();
		dialog.show();
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		Window window = dialog.getWindow();
		window.setContentView(R.layout.window_daylimit);
		Button ensure = (Button)window.findViewById(R.id.btn_layer_ensure);
		ensure.setTypeface(typeface);
		TextView title = (TextView)window.findViewById(R.id.txtv_layer_title);
		title.setTypeface(typeface);
		title.setText("今日使用超额提醒");
		TextView body = (TextView)window.findViewById(R.id.txtv_layer_body);
		body.setTypeface(typeface);
		final EditText amountInput = (EditText) window.findViewById(R.id.edit_limit_count);
		// Prefills the stored limit for this uid, 0.0 when none is stored.
		final float currentValue = PreferenceStore.getFloat2("DayLimit" + index, context, 0.0f);
		amountInput.setText(String.valueOf(currentValue));
		ensure.setOnClickListener(new DebouncedClickListener() {

			@Override
			public void onDebouncedClick(View arg0) {
				String errormessage = null;
				float newValue = -1.0f;
				String valueStr = amountInput.getText().toString();
				// Empty input skips parsing and writing and just closes the dialog.
				if (valueStr != null && !TextUtils.isEmpty(valueStr)) {

					try {
						newValue = Float.valueOf(valueStr);
					} catch (Exception err) {
						errormessage = "请输入合法数字";
						Toast.makeText(context, errormessage,Toast.LENGTH_LONG).show();
					}
					// Both keys are written only when the value differs from the stored one; a
					// missing value reads as -1. Empty or invalid input writes nothing.
					if (errormessage == null && newValue != PreferenceStore.getFloat2("DayLimit"+ index, context, -1.0f)) {
						PreferenceStore.putFloat("DayLimit" + index,newValue, context);
						PreferenceStore.putBoolean("DayLimitBoolean" + index, true,context);
					}
				}	
				// Reached on every path, so an invalid number shows its toast and still closes the
				// dialog.
				dialog.cancel();
			}
		});
		Button cancel = (Button)window.findViewById(R.id.btn_layer_cancel);
		cancel.setTypeface(typeface);
		cancel.setOnClickListener(new DebouncedClickListener() {

			@Override
			public void onDebouncedClick(View arg0) {
				dialog.cancel();
			}
		});

	}
	
	
	/**
	 * 按钮事件监听
	 */
	DebouncedClickListener itemButtonListener = new DebouncedClickListener() {
		@Override
		public void onDebouncedClick(View view) {
			switch (view.getId()) {
			// The tag is the row's Integer uid; the flow needs root and the "IsOpenFirewall"
			// preference before any rule is applied.
			case R.id.btn_fw_allowthis: // 允许按钮
				if (isRooted) {
					FirewallController.appListCache = null;
					int selectedUid = (Integer) view.getTag();
					// or deny
					boolean allowed;
					// If the firewall is off, a dialog offers openFirewallListener and break
					// leaves the switch early, skipping setSelectedPosition(-1), so the row stays
					// expanded.
					if (!PreferenceStore.getBoolean2("IsOpenFirewall", TabNetworkCheck.this)) {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								TabNetworkCheck.this);
						builder.setMessage("禁止应用2G/3G联网需开启防火墙");
						builder.setPositiveButton("立刻开启",
								openFirewallListener);
						builder.setNegativeButton("取消", null);
						builder.setOnCancelListener(null);
						builder.show();
						break;
					} else {
						// allowed is true when the uid is not yet whitelisted; e.g. uid 10050 with
						// [10023, 10045] gives -3 from binarySearch, so allowed is true.
						allowed = Arrays.binarySearch(allowedUids, selectedUid) < 0;
						if (FirewallRules.applyRule(context, selectedUid,
								false, allowed)) {
							toast.setText("已禁止该应用2G/3G联网");
							toast.show();
							// The whitelist is saved only when the rule was applied; refresh then
							// re-reads it, so an added uid drops out of the list.
							saveAllowedUids(selectedUid, allowed);
						} else { // 设置失败
							toast.setText("防火墙更新失败");
							toast.show();
						}
						refresh();
					}
				} else {
					toast.setText("此功能需要ROOT权限");
					toast.show();
				}
				// Collapses any expanded row after the root-dependent branch.
				adapter.setSelectedPosition(-1);
				break;
			case R.id.btn_fw_viewinmarket: // 应用信息
				Intent intent = new Intent();
				// API 9 and later use the details-settings action with a package Uri; older levels
				// start InstalledAppDetails directly, with the extra named "pkg" on API 8 and the
				// longer name below that.
				if (android.os.Build.VERSION.SDK_INT >= 9) { // 2.3
					intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
					Uri uri = Uri.fromParts("package", (String) view.getTag(),
							null);
					intent.setData(uri);
				} else { // 2.2 or 2.1 and before
					String appPkgName = android.os.Build.VERSION.SDK_INT == 8 ? "pkg"
							: "com.android.settings.ApplicationPkgName";
					intent.setAction(Intent.ACTION_VIEW);
					intent.setClassName("com.android.settings",
							"com.android.settings.InstalledAppDetails");
					intent.putExtra(appPkgName, (String) view.getTag());
				}

				startActivity(intent);
				break;
			// Same result as the back key in onKeyDown.
			case R.id.btn_fw_back:
				Intent back = new Intent(TabNetworkCheck.this, MainActivity.class);
				startActivity(back);
				TabNetworkCheck.this.finish();
				break;
			case R.id.btn_fw_daylimit:
				 // The tag is the Integer uid here, as on the allow button, and a package name
				 // String on the info button.
				 showDayLimitDialog((Integer) view.getTag());
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 启用防火墙 监听
	 */
	DialogInterface.OnClickListener openFirewallListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// 查看root工具
			if (FirewallController
					.checkRoot(TabNetworkCheck.this, 40000L)) {
				PreferenceStore.putBoolean("IsOpenFirewall", true,TabNetworkCheck.this);// 保存防火墙状态
				toast.setText("成功开启防火墙");
				toast.show();
			} else {
				toast.setText("开启防火墙ROOT权限");
				toast.show();
			}
		}
	};

	/**
	 * 点击列表监听
	 */
	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, final View view,
				int position, long id) {
			// Clicking a row whose extra panel is visible collapses it; otherwise that position
			// becomes the expanded one.
			View more = view.findViewById(R.id.layout_fw_more3g);
			if (more.isShown()) {
				adapter.setSelectedPosition(-1);
			} else {
				adapter.setSelectedPosition(position);
			}
		}
	};

	/**
	 * Rebuilds the preference from allowedUids with uid left out, then appends uid when add is
	 * true; e.g. [10023, 10045], uid 10050 and add true store "10023|10045|10050|". The array
	 * itself is not changed, so callers rely on refresh to re-read the preference.
	 */
	public final void saveAllowedUids(int uid, boolean add) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < allowedUids.length; i++) {
			if (uid != allowedUids[i]) {
				builder.append(allowedUids[i]);
				builder.append('|');
			}
		}
		if (add) {
			builder.append(uid);
			builder.append('|');
		}
		PreferenceStore.putString("AllowedUids3G", builder.toString(), context);
	}
}
