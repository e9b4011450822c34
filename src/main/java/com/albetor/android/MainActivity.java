package com.albetor.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.albetor.model.TabItem;
import com.albetor.model.TabSorter;
import com.albetor.net.vpn.VpnManager;
import com.dalvebex.domain.ProxyAddress;
import com.dalvebex.service.TotalTrafficService;
import com.dalvebex.task.ApnProxyTask;
import com.dalvebex.task.TotalTrafficLoader;
import com.dalvebex.utils.BackgroundLoader;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.NetworkType;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.view.DragConfig;
import com.dalvebex.view.DragGrid;
import com.dalvebex.view.ScrollLayout;
import com.dalvebex.view.TrafficItemAdapter;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Home screen: pages of tabs in drag grids (6 per page, the order kept in "TabListSort"), a side
 * menu, a search panel, the avatar and user name, and the proxy status. Its listeners are the
 * top-level MainActivity$N classes, so this class holds no anonymous or inner class.
 */
public class MainActivity extends Activity {
	/** Tab keys in "TabListSort", in the order of the tab drawables they stand for. */
	private static final int[] TAB_KEYS = { 2013091601, 2013091602, 2013091603, 2013091604, 2013091605,
			2013091606, 2013091607, 2013091608, 2013091609, 2013091610, 2013091611, 2013091612 };
	private static final int[] TAB_ICONS = { R.drawable.main_tab_1, R.drawable.main_tab_2, R.drawable.main_tab_3,
			R.drawable.main_tab_4, R.drawable.main_tab_5, R.drawable.main_tab_more, R.drawable.main_tab_leave_todo,
			R.drawable.main_tab_monthsave_todo, R.drawable.main_tab_backsave_todo,
			R.drawable.main_tab_monthtraffic_todo, R.drawable.main_tab_ranking_todo,
			R.drawable.main_tab_faulttest_todo };
	private static final int MENU_STEP = 40;

	Context context;
	ImageView iconSetting, iconTrdet, iconBackground, iconHelp, iconFeedback, iconRate, iconShare, iconRecommend,
			iconAbout;
	TextView labelSetting, labelTrdet, labelBackground, labelHelp, labelFeedback, labelRate, labelShare,
			labelRecommend, labelAbout;
	View progressView;
	ScrollLayout pageContainer;
	ArrayList<ArrayList<TabItem>> tabGroups = new ArrayList<ArrayList<TabItem>>();
	TextView pageCounter;
	EditText searchInput;
	View overlayView;
	View searchPanel;
	volatile boolean menuVisible;
	RelativeLayout.LayoutParams menuParams;
	View menuView;
	int minLeftMargin;
	int maxLeftMargin;
	ImageView avatarView;
	View statusLayout;
	ImageView statusIcon;
	TextView statusText;
	View backgroundLayout;
	MainActivityHandler handler;
	private MainActivity$VpnStateChangeBroadcast vpnStateReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		handler = new MainActivityHandler(this);
		setContentView(R.layout.activity_main);
		DragConfig.apply(this);

		MainActivity$1 menuTouch = new MainActivity$1(this);
		MainActivity$12 menuClick = new MainActivity$12(this);
		int[] entries = { R.id.setting, R.id.trdetail, R.id.background, R.id.help, R.id.feedback, R.id.rate,
				R.id.share, R.id.recommend, R.id.about };
		ImageView[] icons = new ImageView[entries.length];
		TextView[] labels = new TextView[entries.length];
		for (int i = 0; i < entries.length; i++) {
			ViewGroup entry = (ViewGroup) findViewById(entries[i]);
			entry.setOnTouchListener(menuTouch);
			entry.setOnClickListener(menuClick);
			icons[i] = (ImageView) entry.getChildAt(0);
			labels[i] = (TextView) entry.getChildAt(1);
		}
		iconSetting = icons[0]; iconTrdet = icons[1]; iconBackground = icons[2]; iconHelp = icons[3];
		iconFeedback = icons[4]; iconRate = icons[5]; iconShare = icons[6]; iconRecommend = icons[7]; iconAbout = icons[8];
		labelSetting = labels[0]; labelTrdet = labels[1]; labelBackground = labels[2]; labelHelp = labels[3];
		labelFeedback = labels[4]; labelRate = labels[5]; labelShare = labels[6]; labelRecommend = labels[7];
		labelAbout = labels[8];

		menuView = findViewById(R.id.menu);
		menuParams = (RelativeLayout.LayoutParams) menuView.getLayoutParams();
		minLeftMargin = menuParams.leftMargin;
		maxLeftMargin = 0;
		progressView = findViewById(R.id.shade);
		progressView.setOnTouchListener(new MainActivity$18(this));
		findViewById(R.id.top_menu).setOnClickListener(new MainActivity$14(this));
		MainActivity$15 topClick = new MainActivity$15(this);
		findViewById(R.id.top_add).setOnClickListener(topClick);
		findViewById(R.id.top_search).setOnClickListener(topClick);
		overlayView = findViewById(R.id.overlay);
		overlayView.setOnClickListener(topClick);
		searchPanel = findViewById(R.id.search_panel);
		findViewById(R.id.search_close).setOnClickListener(new MainActivity$7(this));
		searchInput = (EditText) findViewById(R.id.search_input);
		searchInput.setOnFocusChangeListener(new MainActivity$17(this));
		EditText userName = (EditText) findViewById(R.id.user_name);
		userName.setText(PreferenceStore.getString2("UserName", this));
		userName.addTextChangedListener(new MainActivity$19(this));
		avatarView = (ImageView) findViewById(R.id.avatar);
		avatarView.setOnClickListener(new MainActivity$20(this));
		statusLayout = findViewById(R.id.status_layout);
		statusIcon = (ImageView) findViewById(R.id.status_icon);
		statusText = (TextView) findViewById(R.id.status_text);
		backgroundLayout = findViewById(R.id.body);
		pageCounter = (TextView) findViewById(R.id.page_counter);
		pageContainer = (ScrollLayout) findViewById(R.id.page_container);
		pageContainer.setPageListener(new MainActivity$16(this));

		vpnStateReceiver = new MainActivity$VpnStateChangeBroadcast(this);
		registerReceiver(vpnStateReceiver, new IntentFilter("com.albetor.android.proxy.PROXY_STATE_CHANGE"));

		// First start: the guide overlay and the offer to turn the service on.
		if (!PreferenceStore.getBoolean2("Is_New_Install", this)) {
			PreferenceStore.putBoolean("Is_New_Install", true, this);
			overlayView.setVisibility(View.VISIBLE);
			AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(R.string.app_name);
			if (MobileOS.hasNetApn(this)) {
				builder.setMessage("是否立刻开启加速省流量服务？").setPositiveButton("是", new MainActivity$9(this, this));
			} else {
				builder.setMessage("您当前处于WAP网络，请修改成NET网络，加速省流量服务才有效果。")
						.setPositiveButton("修改", new MainActivity$10(this));
			}
			builder.setNegativeButton("否", null).create().show();
		}

		// The proxy address of the last registration; registration again when it is missing or
		// more than 5 days old.
		String savedApnHost = PreferenceStore.getString2("Proxy_Apn_Host", this);
		String savedApnPort = PreferenceStore.getString2("Proxy_Apn_Port", this);
		if (savedApnHost.length() > 0 && savedApnPort.length() > 0) {
			ProxyAddress.setHost(savedApnHost);
			ProxyAddress.setPort(Integer.valueOf(savedApnPort));
		}
		if (MobileOS.getNetworkState(this) != NetworkType.NoConnection) {
			if (savedApnHost.length() == 0 || savedApnPort.length() == 0
					|| System.currentTimeMillis() - PreferenceStore.getLong2("RegisterTime", this, 0) > 432000000L) {
				new ApnProxyTask(this).startTask();
				PreferenceStore.putLong("RegisterTime", System.currentTimeMillis(), this);
			}
		} else {
			Toast.makeText(this, "无网络连接!", Toast.LENGTH_LONG).show();
		}
		fetchTrafficSavingData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		startService(TotalTrafficService.newActionIntent(this, TotalTrafficService.ACTION_START_SERVICE));
		updateView();
		int background = PreferenceStore.getInt2("UseDefaultBgInt", this, 1);
		Drawable wallpaper = background == 6 ? BackgroundLoader.loadDefaultImage(this) : null;
		if (wallpaper != null) {
			backgroundLayout.setBackgroundDrawable(wallpaper);
		} else {
			int[] wallpapers = { R.drawable.default_wallpaper_1, R.drawable.default_wallpaper_2,
					R.drawable.default_wallpaper_3, R.drawable.default_wallpaper_4, R.drawable.default_wallpaper_5 };
			backgroundLayout.setBackgroundResource(wallpapers[background >= 1 && background <= 5 ? background - 1 : 0]);
		}
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TabSorter.saveTabOrder(this, tabGroups);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(vpnStateReceiver);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// BACK first leaves the edit mode that a long press entered.
		if (keyCode == KeyEvent.KEYCODE_BACK && DragConfig.longPressed) {
			DragConfig.longPressed = false;
			updateView();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == 0) {
			// the user allowed the VPN connection that VpnManager.start asked for
			startService(VpnManager.getServiceIntent(this));
		} else if (requestCode == 1 && data != null) {
			avatarView.setImageURI(data.getData());
		}
	}

	/** Rebuilds the tab pages from "TabListSort", with the default tabs when nothing is stored. */
	final void updateView() {
		String stored = PreferenceStore.getString2("TabListSort", this);
		if (stored.length() == 0) {
			stored = "2013091601|2013091602|2013091603|2013091604|2013091605|2013091606|";
			PreferenceStore.putString("TabListSort", stored, this);
		}
		ArrayList<TabItem> tabs = new ArrayList<TabItem>();
		StringTokenizer tokenizer = new StringTokenizer(stored, "|");
		while (tokenizer.hasMoreTokens()) {
			TabItem tab = createTab(Integer.parseInt(tokenizer.nextToken()));
			if (tab != null) {
				tabs.add(tab);
			}
		}
		DragConfig.pageCount = (int) Math.ceil(tabs.size() / 6F);
		tabGroups = new ArrayList<ArrayList<TabItem>>();
		pageContainer.removeAllViews();
		MainActivity$4 tabClick = new MainActivity$4(this);
		MainActivity$5 pageChange = new MainActivity$5(this);
		MainActivity$6 tabMove = new MainActivity$6(this);
		for (int i = 0; i < DragConfig.pageCount; i++) {
			ArrayList<TabItem> page = new ArrayList<TabItem>(tabs.subList(i * 6, Math.min(tabs.size(), (i + 1) * 6)));
			tabGroups.add(page);
			DragGrid grid = new DragGrid(this);
			grid.setNumColumns(2);
			grid.setVerticalScrollBarEnabled(false);
			grid.setSelector(R.drawable.bg_cellbutton_pressed);
			grid.setHorizontalSpacing(10);
			grid.setVerticalSpacing(10);
			grid.setAdapter(new TrafficItemAdapter(this, page, handler));
			grid.setOnItemClickListener(tabClick);
			grid.setPageListener(pageChange);
			grid.setMoveListener(tabMove);
			LinearLayout pageLayout = new LinearLayout(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
			params.leftMargin = (int) (10F * DragConfig.density);
			params.rightMargin = (int) (10F * DragConfig.density);
			pageLayout.addView(grid, params);
			pageContainer.addView(pageLayout);
		}
		if (DragConfig.currentPage >= DragConfig.pageCount) {
			DragConfig.currentPage = Math.max(0, DragConfig.pageCount - 1);
		}
		pageCounter.setText((DragConfig.currentPage + 1) + "/" + DragConfig.pageCount);
		refreshStatus(this);
	}

	/** The tab of a "TabListSort" key: icon, texts and colour; null for an unknown key. */
	private TabItem createTab(int key) {
		int index = -1;
		for (int i = 0; i < TAB_KEYS.length; i++) {
			if (TAB_KEYS[i] == key) {
				index = i;
			}
		}
		if (index < 0) {
			return null;
		}
		TabItem tab = new TabItem();
		tab.setTabId(TAB_ICONS[index]);
		tab.setCount(R.drawable.bg_cellbutton);
		tab.setSortOrder(Color.rgb(255, 255, 255));
		// the tabs after "more" are optional: they can be removed again
		tab.setEnabled(index > 5);
		switch (key) {
		case 2013091601:
			tab.setTitle("流量节省");
			tab.setSubtitle("本月节省");
			long saved = PreferenceStore.getLong2("Month_Traffic_Saved", this, 0);
			tab.setDescription(saved / 1048576L < 1L ? (saved / 1024L) + " KB"
					: new DecimalFormat("0.0").format(saved / 1048576.0D) + " MB");
			break;
		case 2013091602:
			tab.setTitle("流量监控");
			int totalTraffic = PreferenceStore.getInt2("Traffic_Combo_Total", this, -1);
			float usedTraffic = Math.round(PreferenceStore.getLong2("GetMonthUsedTraffic", this, 0) / 1024F * 100F) / 100F;
			int preWarnTraffic = PreferenceStore.getInt2("PreWarnTrafficPerMonth", this, 90);
			String remain = "未设置";
			String remainLabel = "本月剩余";
			if (totalTraffic > 0) {
				float restTraffic = totalTraffic - usedTraffic;
				if (restTraffic < 0F) {
					remainLabel = "本月超额";
					tab.setSortOrder(Color.rgb(254, 102, 102));
				} else if (usedTraffic > totalTraffic * preWarnTraffic / 100) {
					tab.setSortOrder(Color.rgb(243, 207, 126));
				}
				remain = new DecimalFormat("0.0").format(Math.abs(restTraffic)) + " MB";
			}
			tab.setSubtitle(remainLabel);
			tab.setDescription(remain);
			break;
		case 2013091603:
			tab.setTitle("网络加速");
			tab.setSubtitle("平均提速");
			float averageSpeedup = PreferenceStore.getFloat2("prefAverageSpeedup", this, -1F);
			if (MobileOS.getNetworkState(this) == NetworkType.Wifi) {
				tab.setDescription("暂停");
			} else if (averageSpeedup == -1F) {
				tab.setDescription(VpnManager.isVpnRunning(this) ? "未提速" : "未开启");
			} else {
				tab.setDescription(new DecimalFormat("#%").format(averageSpeedup));
			}
			break;
		case 2013091604:
			tab.setTitle("防火墙");
			tab.setSubtitle("需ROOT");
			tab.setDescription(PreferenceStore.getBoolean2("IsOpenFirewall", this) ? "已开启" : "未开启");
			break;
		case 2013091605:
			tab.setTitle("联网监测");
			tab.setSubtitle("防止流量");
			tab.setDescription("偷跑");
			break;
		case 2013091606:
			tab.setTitle("自定义选项");
			break;
		case 2013091607:
			tab.setTitle("剩余流量");
			tab.setSubtitle("剩余流量");
			tab.setDescription("能做什么");
			break;
		case 2013091608:
			tab.setTitle("本月节省");
			break;
		case 2013091609:
			tab.setTitle("历史节省");
			break;
		case 2013091610:
			tab.setTitle("流量明细");
			break;
		case 2013091611:
			tab.setTitle("应用排行");
			break;
		case 2013091612:
			tab.setTitle("网络诊断");
			break;
		}
		return tab;
	}

	/** Shows the proxy state: starting, no network, off, paused on Wi-Fi, not compressing, on. */
	static void refreshStatus(MainActivity activity) {
		NetworkType networkType = MobileOS.getNetworkState(activity);
		int colour;
		int text;
		boolean running = VpnManager.isVpnRunning(activity);
		if (networkType == NetworkType.NoConnection) {
			colour = Color.rgb(184, 184, 186);
			text = R.string.state_nonetwork;
		} else if (!running) {
			colour = Color.rgb(252, 116, 118);
			text = R.string.state_unopened;
		} else if (networkType == NetworkType.Wifi) {
			colour = Color.rgb(136, 221, 252);
			text = R.string.state_wifi;
		} else if ("不压缩".equals(PreferenceStore.getString2("CompressRate", activity))) {
			colour = Color.rgb(255, 224, 118);
			text = R.string.state_uncompressed;
		} else {
			colour = Color.rgb(136, 221, 252);
			text = R.string.state_opened;
		}
		activity.statusLayout.setBackgroundColor(colour);
		activity.statusIcon.setImageResource(colour == Color.rgb(136, 221, 252) ? R.drawable.icon_on : R.drawable.icon_warning);
		activity.statusText.setText(text);
	}

	/** The "+" of the top bar opens the choice of tabs. */
	static void onTopButtonClick(MainActivity activity) {
		activity.startActivity(new Intent(activity, TabUserDefined.class));
	}

	static void pauseBetweenSteps() {
		try {
			Thread.sleep(10L);
		} catch (InterruptedException e) {
		}
	}

	final void setPage(int page) {
		DragConfig.currentPage = page;
		DragConfig.lastPageIndex = page;
		Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		fadeIn.setAnimationListener(new MainActivity$8(this, page));
		pageCounter.startAnimation(fadeIn);
	}

	final void openPanel() {
		new MainActivityScrollTask(this, new MainActivity$2(this)).execute(MENU_STEP);
	}

	final void closePanel() {
		new MainActivityScrollTask(this, new MainActivity$3(this)).execute(-MENU_STEP);
	}

	final void toggleSearchPanel() {
		if (searchPanel.getVisibility() == View.VISIBLE) {
			searchPanel.setVisibility(View.GONE);
			hideInput();
		} else {
			searchPanel.setVisibility(View.VISIBLE);
		}
	}

	final void hideInput() {
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
	}

	final void updateVpnState() {
		handler.post(new MainActivity$13(this));
	}

	final void fetchTrafficSavingData() {
		new TotalTrafficLoader(handler, 1).startTask(new Context[] { context });
	}
}
