/*
 * Hosts the home screen: a paged grid of tiles showing traffic, speed-up and firewall figures read
 * from preferences, plus a status bar that reflects whether the proxy runs and what network is
 * present. refreshTabs rebuilds everything from the saved tile order, splits tiles into pages of
 * six, and sets the static connectionState that the status bar's click handler switches on. It
 * runs on each resume and on every proxy state broadcast. Drag-swaps edit tabPages in place and
 * persist them through TabStore, which onPause also does. onCreate wires views and listeners,
 * handles first-install defaults, daily clear times and proxy registration, then starts background
 * tasks.
 */
package com.albetor.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.albetor.proxy.control.ProxyControl;
import com.albetor.tab.TabItem;
import com.albetor.tab.TabStore;
import com.dalvebex.domain.ProxyAddress;
import com.dalvebex.service.TotalTrafficService;
import com.dalvebex.task.AdvDownloadTask;
import com.dalvebex.task.RegisterTask;
import com.dalvebex.task.StartupQueryTask;
import com.dalvebex.utils.ClearDayUtils;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.NetworkType;
import com.dalvebex.utils.PrefUtils;
import com.dalvebex.utils.StartupSettings;
import com.dalvebex.utils.WallpaperUtils;
import com.dalvebex.view.DragGrid;
import com.dalvebex.view.GridConfig;
import com.dalvebex.view.ItemSwapListener;
import com.dalvebex.view.PageChangeListener;
import com.dalvebex.view.PageDragListener;
import com.dalvebex.view.ScrollLayout;
import com.dalvebex.view.TabGridAdapter;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

public class Main extends Activity {
	/**
	 * Static, so it is shared across instances; written only by refreshTabs and read by the status
	 * bar click handler to pick what a tap does.
	 */
	static ConnectionState connectionState;
	private TrafficLoader tabLoader;
	private RelativeLayout backgroundLayout;
	private Button settingsButton;
	private VpnStateChangeBroadcast vpnStateReceiver;
	/**
	 * Tiles grouped into pages of at most six; replaced wholesale by refreshTabs, mutated in place
	 * by drag swaps, and saved through TabStore on swap and on pause.
	 */
	ArrayList<ArrayList<TabItem>> tabPages = new ArrayList<ArrayList<TabItem>>();
	RelativeLayout statusLayout;
	ImageView statusIcon;
	TextView statusText;
	ScrollLayout tabScrollLayout;
	TextView pageIndicator;
	Context context;
	/**
	 * Time of the previous key-code-4 press, used for the two-second double-press exit in
	 * onKeyDown; zero until the first press.
	 */
	private long lastBackPressTime;

	public class VpnStateChangeBroadcast extends BroadcastReceiver {
		final Main activity;

		/**
		 * Rebuilds every page and the status bar, so tile values and connectionState follow each
		 * proxy state broadcast.
		 */
		public void onReceive(Context receiverContext, Intent intent) {
			this.activity.refreshTabs();
		}

		public VpnStateChangeBroadcast(Main activity) {
			this.activity = activity;
		}
	}

	View.OnClickListener clickListener = new View.OnClickListener() {
		public final void onClick(View v) {
			// Views are told apart by id, because the background, the status bar and the settings
			// button all share this listener.
			switch (v.getId()) {
			case R.id.bodyView:
				Main.this.refreshGrids();
				break;
			case R.id.stateLayout:
				// Wifi and Opened do nothing here; refreshTabs also disables the status bar in
				// those two states.
				switch (Main.connectionState) {
				case Wifi:
					break;
				case Opened:
					break;
				case Unopened:
					// Shows the opening state right away; the bar stays disabled until refreshTabs
					// recomputes the state, for example when the proxy state broadcast arrives.
					ProxyControl.start(Main.this);
					Main.this.statusLayout.setBackgroundColor(Color.rgb(136, 221, 252));
					Main.this.statusLayout.setEnabled(false);
					Main.this.statusIcon.setBackgroundResource(R.drawable.icon_on);
					Main.this.statusText.setText(R.string.state_opening);
					MobclickAgent.onEvent(Main.this.context, "201302");
					break;
				case Uncompressed:
					Main.this.startActivity(new Intent(Main.this.context, SettingCompress.class));
					break;
				case Nonetwork:
					// Tries to open the phone app's settings screen directly; if launching throws
					// for any reason, a toast asks the user to turn the network on by hand.
					try {
						Intent settingsIntent = new android.content.Intent("android.settings.DATA_ROAMING_SETTINGS");
						settingsIntent.setComponent(new ComponentName("com.android.phone", "com.android.phone.Settings"));
						Main.this.startActivity(settingsIntent);
					} catch (Exception e) {
						Toast.makeText(Main.this.context, "您的手机不支持自动设置网络，请手动开启网络", 1).show();
					}
					break;
				}
				break;
			case R.id.btnSetting:
				MobclickAgent.onEvent(Main.this.context, "201307");
				Intent intent = new Intent(Main.this, SettingActivity.class);
				Main.this.startActivity(intent);
				break;
			}
		}
	};

	Handler handler = new Handler();

	/**
	 * 刷新Tab信息
	 */
	final void refreshTabs() {
		int tabIds[];

		tabScrollLayout.removeAllViews();
		Context ctx = context;

		// Saved order is a pipe-separated list of tile ids, e.g. "2013091602|2013091601|"; an
		// empty value falls through to the default order, which is then saved.
		String prefTabSorts = PrefUtils.getString("TabListSort", ctx, "");
		if (prefTabSorts.length() > 0) {
			StringTokenizer tokenizer = new StringTokenizer(prefTabSorts, "|");
			// StringTokenizer drops empty pieces, so a trailing pipe adds no slot; a non-numeric
			// piece makes Integer.parseInt throw out of this method.
			tabIds = new int[tokenizer.countTokens()];
			for (int i = 0; i < tabIds.length; i++) {
				String str = tokenizer.nextToken();
				if (!str.equals(""))
					tabIds[i] = Integer.parseInt(str);
			}
		} else {
			// The default order of six ids fills exactly one page; 2013091607 is not in it, so
			// that tile appears only if a saved order contains it.
			tabIds = new int[] { 2013091601, 2013091602, 2013091603, 2013091604, 2013091605, 2013091606 };
			StringBuilder builder = new StringBuilder();
			for (int j = 0; j < tabIds.length; j++) {
				builder.append(tabIds[j]);
				builder.append('|');
			}
			PrefUtils.putString("TabListSort", builder.toString(), ctx);
		}
		// Each id becomes one tile with shared defaults; an id that no case matches keeps those
		// defaults with no title or icon.
		List<TabItem> tabs = new ArrayList<TabItem>();
		for (int i : tabIds) {
			TabItem tab = new TabItem();
			tab.setBackgroundRes(R.drawable.bg_cellbutton);
			tab.setMarked(false);
			tab.setTextColor(Color.rgb(255, 255, 255));
			switch (i) {
			case 2013091606:
				tab.setTitle("自定义选项");
				tab.setBackgroundRes(R.drawable.icon_default);
				tab.setIconRes(R.drawable.icon_user_defined);
				break;
			case 2013091603:
				String netAvgSpeed;
				tab.setTitle("网络加速");
				// -1 marks no recorded average. Wi-Fi wins over any stored value; otherwise the
				// value is a fraction shown as a whole percent, e.g. 0.35 formats to 35%.
				float averageSpeedup = PrefUtils.getFloat("prefAverageSpeedup", context, -1F);
				if (MobileOS.getNetworkType(context) == NetworkType.Wifi) {
					netAvgSpeed = "暂停";
				} else if (averageSpeedup == -1F) {
					if (ProxyControl.isRunning(context))
						netAvgSpeed = "未提速";
					else
						netAvgSpeed = "未开启";
				} else {
					netAvgSpeed = new DecimalFormat("#%").format(averageSpeedup);
				}

				tab.setSubtitle("平均提速");
				tab.setValue(netAvgSpeed);
				tab.setIconRes(R.drawable.icon_speed);
				break;
			case 2013091607:
				tab.setTitle("剩余流量");
				tab.setSubtitle("剩余流量");
				tab.setValue("能做什么");
				tab.setMarked(true);
				tab.setBackgroundRes(R.drawable.icon_default);
				tab.setIconRes(R.drawable.icon_traffic_remain);
				break;
			case 2013091605:
				tab.setTitle("联网监测");
				tab.setSubtitle("防止流量");
				tab.setValue("偷跑");
				tab.setIconRes(R.drawable.icon_live);
				break;
			case 2013091602:
				tab.setTitle("流量监控");
				// A total of -1 or 0 means no plan is set, and the tile then shows the unset text
				// in the default color.
				int totalTraffic = PrefUtils.getInt("Traffic_Combo_Total", context, -1); // 当前套餐流量
				float usedTraffic = (float) (PrefUtils.getLong("GetMonthUsedTraffic", context) / 1024D); // 当前已使用流量
				int preWarnTraffic = PrefUtils.getInt("PreWarnTrafficPerMonth", context, 90);

				// Keeps two decimals, e.g. 123.456 becomes 123.46.
				float roundedUsed = Math.round(usedTraffic * 100F) / 100F;
				String remain = "未设置";
				String rest_traffic_desc = "本月剩余";
				// Computed in int arithmetic before widening, so the percent product truncates:
				// total 500 at 90 percent gives 450, while 333 gives 299.
				float warnTraffic = totalTraffic * preWarnTraffic / 100;
				int color = Color.rgb(255, 255, 255);
				// Overrun takes precedence over the warning color and is shown as an absolute
				// amount with a different subtitle. Example: total 500, used 480.5 gives rest
				// 19.5, which is above warn 450, so the tile shows 19.5 MB in the warning color.
				if (totalTraffic > 0) {
					float restTraffic = totalTraffic - roundedUsed;
					if (restTraffic < 0.0F) {
						rest_traffic_desc = "本月超额";
						color = Color.rgb(254, 102, 102);
					} else if (roundedUsed - warnTraffic > 0)
						color = Color.rgb(243, 207, 126);

					remain = new StringBuilder(String.valueOf(new DecimalFormat("0.0").format(Math.abs(restTraffic)))).append(" MB").toString();
				}
				tab.setSubtitle(rest_traffic_desc);
				tab.setValue(remain);
				tab.setTextColor(color);
				tab.setIconRes(R.drawable.icon_traffic_monitor);
				break;
			case 2013091601:
				tab.setTitle("流量节省");
				tab.setSubtitle("本月节省");
			    // Treated as bytes: below 1048576 it shows whole KB, e.g. 500000 gives 488 KB;
			    // otherwise MB to one decimal, e.g. 3145728 gives 3.0 MB.
			    long lTraffic = PrefUtils.getLong("Month_Traffic_Saved", context);
				String totalTrafficSaved;
				if ((lTraffic / 1048576L < 1L)) {
					totalTrafficSaved = String.valueOf((int) (lTraffic / 1024L));
					totalTrafficSaved = new StringBuilder(String.valueOf(totalTrafficSaved)).append(" KB").toString();
				} else {
					totalTrafficSaved = String.valueOf(new DecimalFormat("0.0").format((float) (lTraffic / 1048576.0D)));
					totalTrafficSaved = new StringBuilder(String.valueOf(totalTrafficSaved)).append(" MB").toString();
				}
				tab.setValue(totalTrafficSaved);
				tab.setIconRes(R.drawable.icon_traffic_saved);
				break;
			case 2013091604:
				tab.setTitle("防火墙");
				tab.setSubtitle("需ROOT");
				if (PrefUtils.getBoolean("IsOpenFirewall", context))
					tab.setValue("已开启");
				else
					tab.setValue("未开启");

				tab.setIconRes(R.drawable.icon_firewall);
				break;
			}
			tabs.add(tab);
		}
		// Page count is shared through GridConfig; e.g. seven tiles give ceil(7/6) = 2 pages, the
		// second holding index 6 alone, while no tiles give zero pages.
		GridConfig.pageCount = (int) Math.ceil(tabs.size() / 6F);
		ArrayList<ArrayList<TabItem>> tabs2 = new ArrayList<ArrayList<TabItem>>();
		for (int i = 0; i < GridConfig.pageCount; i++) {
			tabs2.add(new ArrayList<TabItem>());
			// The upper bound is the smaller of the page end and the list size, so the last page
			// may hold fewer than six tiles.
			for (int j = i * 6; j < ((i + 1) * 6 > tabs.size() ? tabs.size() : (i + 1) * 6); j++) {
				tabs2.get(i).add(tabs.get(j));
			}
		}
		tabPages = tabs2;

		// Each page is a LinearLayout whose only child is the grid; refreshGrids and the swap
		// listener rely on this by reading child 0 as a GridView.
		for (int i = 0; i < GridConfig.pageCount; i++) {
			ScrollLayout scrollLayout = tabScrollLayout;
			LinearLayout pageLayout = new LinearLayout(this);

			DragGrid grid = new DragGrid(this);
			grid.setVerticalScrollBarEnabled(false);
			grid.setAdapter(new TabGridAdapter(this, tabPages.get(i), tabLoader));
			grid.setNumColumns(2);
			grid.setSelector(R.drawable.bg_cellbutton_pressed);
			grid.setHorizontalSpacing(10);
			grid.setVerticalSpacing(10);
			grid.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
				public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The item id is matched against icon drawable ids, so this relies on the
					// adapter reporting each tile's icon resource as its id; tiles with other ids
					// do nothing.
					switch ((int) id) {
					case R.drawable.icon_speed:
						MobclickAgent.onEvent(Main.this.context, "201305");
						Intent speedIntent = new Intent(Main.this, SpeedMeasureActivity.class);
						Main.this.startActivity(speedIntent);
						break;
					case R.drawable.icon_live:
						Intent checkIntent = new Intent(Main.this, TabNetworkCheck.class);
						Main.this.startActivity(checkIntent);
						break;
					case R.drawable.icon_traffic_saved:
						MobclickAgent.onEvent(Main.this.context, "201303");
						Intent savedIntent = new Intent(Main.this, TabTrafficSaved.class);
						Main.this.startActivity(savedIntent);
						break;
					case R.drawable.icon_traffic_monitor:
						MobclickAgent.onEvent(Main.this.context, "201304");
						Intent monitorIntent = new Intent(Main.this, TabTrafficMonitor.class);
						Main.this.startActivity(monitorIntent);
						break;
					case R.drawable.icon_user_defined:
						Intent userDefinedIntent = new Intent(Main.this, TabUserDefined.class);
						Main.this.startActivity(userDefinedIntent);
						break;
					case R.drawable.icon_firewall:
						MobclickAgent.onEvent(Main.this.context, "201306");
						Intent firewallIntent = new Intent(Main.this, FirewallActivity.class);
						Main.this.startActivity(firewallIntent);
						break;
					case R.drawable.icon_traffic_remain:
						// The remaining-traffic screen opens only when a plan total above zero is
						// saved; otherwise a toast asks the user to set the plan first.
						int totalTraffic = PrefUtils.getInt("Traffic_Combo_Total", Main.this.context, -1);
						if (totalTraffic > 0) {
							Intent intent = new Intent(Main.this.context, TrafficRemainActivity.class);
							Main.this.startActivity(intent);
						} else {
							Toast.makeText(Main.this.context, "请先设置套餐", 1).show();
						}
						break;
					}
				}
			});
			grid.setOnPageDragListener(new PageDragListener() {
				// Follows a drag over a page edge: snaps to that page, updates the indicator, and
				// clears GridConfig.isMoving 800 ms later.
				public final void onDragToPage(int page) {
					Main.this.tabScrollLayout.snapToPage(page);
					Main.this.showPage(page);
					new Handler().postDelayed(new Runnable() {
						public final void run() {
							GridConfig.isMoving = false;
						}
					}, 800L);
				}
			});
			grid.setOnItemSwapListener(new ItemSwapListener() {
				public final void onItemSwap(int itemPositon, int gridPosition, int gridIndex) {
					// Swaps the dragged tile at itemPositon on page currentPage - gridIndex with
					// the tile at gridPosition on the current page. Each side inserts the
					// replacement at the slot, which pushes the old tile one step right, then
					// removes the old tile at slot + 1, so page sizes stay unchanged.
					TabItem dragedTab = tabPages.get(GridConfig.currentPage - gridIndex).get(itemPositon);
					tabPages.get(GridConfig.currentPage - gridIndex).add(itemPositon, tabPages.get(GridConfig.currentPage).get(gridPosition));
					tabPages.get(GridConfig.currentPage - gridIndex).remove(itemPositon + 1);
					tabPages.get(GridConfig.currentPage).add(gridPosition, dragedTab);
					tabPages.get(GridConfig.currentPage).remove(gridPosition + 1);
					ViewGroup group = tabScrollLayout;
					int j = group.getChildCount();
					// Every page's adapter is reset and redrawn, since a swap can touch two pages.
					for (int k = 0; k < j; k++) {
						ViewGroup page = (ViewGroup) group.getChildAt(k);
						GridView pageGrid = (GridView) page.getChildAt(0);
						TabGridAdapter adapter = (TabGridAdapter) pageGrid.getAdapter();
						adapter.setDragPositions(0, 0);
						adapter.notifyDataSetChanged();
					}
					TabStore.save(context, tabPages);
				}
			});

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
			// A right margin of a sixth of the screen width matches the status bar margin set in
			// onCreate; the left margin is 10 density-independent pixels scaled by
			// GridConfig.density.
			params.rightMargin = (GridConfig.screenWidth / 6);
			params.leftMargin = ((int) (10F * GridConfig.density));
			pageLayout.addView(grid, params);
			// Tapping page space outside the tiles leaves edit mode through refreshGrids.
			pageLayout.setOnClickListener(new View.OnClickListener() {
				public final void onClick(View view) {
					Main.this.refreshGrids();
				}
			});
			scrollLayout.addView(pageLayout);
		}
		// Status priority: with the proxy stopped, only reachability matters; with it running,
		// Wi-Fi is checked first, then no connection, then the no-compression setting, before
		// falling back to the opened state. The bar is enabled only in the three states the click
		// handler acts on.
		NetworkType networkType = MobileOS.getNetworkType(context);
		if (!ProxyControl.isRunning(context)) {
			if (networkType == NetworkType.NoConnection) {
				connectionState = ConnectionState.Nonetwork;
				this.statusLayout.setBackgroundColor(Color.rgb(184, 184, 186));
				this.statusLayout.setEnabled(true);
				this.statusIcon.setBackgroundResource(R.drawable.icon_warning);
				this.statusText.setText(R.string.state_nonetwork);
			} else {
				connectionState = ConnectionState.Unopened;
				this.statusLayout.setBackgroundColor(Color.rgb(252, 116, 118));
				this.statusLayout.setEnabled(true);
				this.statusIcon.setBackgroundResource(R.drawable.icon_warning);
				this.statusText.setText(R.string.state_unopened);
			}
		} else if (networkType == NetworkType.Wifi) {
			connectionState = ConnectionState.Wifi;
			this.statusLayout.setBackgroundColor(Color.rgb(136, 221, 252));
			this.statusLayout.setEnabled(false);
			this.statusIcon.setBackgroundResource(R.drawable.icon_on);
			this.statusText.setText(R.string.state_wifi);
		} else if (networkType == NetworkType.NoConnection) {
			connectionState = ConnectionState.Nonetwork;
			this.statusLayout.setBackgroundColor(Color.rgb(184, 184, 186));
			this.statusLayout.setEnabled(true);
			this.statusIcon.setBackgroundResource(R.drawable.icon_warning);
			this.statusText.setText(R.string.state_nonetwork);
		} else if ("不压缩".equals(PrefUtils.readString("CompressRate", context))) {
			connectionState = ConnectionState.Uncompressed;
			this.statusLayout.setBackgroundColor(Color.rgb(255, 224, 118));
			this.statusLayout.setEnabled(true);
			this.statusIcon.setBackgroundResource(R.drawable.icon_warning);
			this.statusText.setText(R.string.state_uncompressed);
		} else {
			connectionState = ConnectionState.Opened;
			this.statusLayout.setBackgroundColor(Color.rgb(136, 221, 252));
			this.statusLayout.setEnabled(false);
			this.statusIcon.setBackgroundResource(R.drawable.icon_on);
			this.statusText.setText(R.string.state_opened);
		}
	}

	/**
	 * 首次安装提示
	 */
	private void showStartDialog(final Context context, boolean isNetApn) {
		// isNetApn picks between offering to start the proxy now and sending the user to APN
		// settings; declining either dialog only dismisses it.
		if (isNetApn) {
			new AlertDialog.Builder(this.context).setTitle("欢迎使用蓝鲸助手").setMessage("是否立刻开启加速省流量服务？").setPositiveButton("是", new DialogInterface.OnClickListener() {
				public final void onClick(DialogInterface dialog, int which) {
					ProxyControl.start(context);
					MobclickAgent.onEvent(Main.this.context, "201301");
				}
			}).setNegativeButton("否", null).create().show();
		} else {
			new AlertDialog.Builder(this.context).setTitle("欢迎使用蓝鲸助手").setMessage("您当前处于WAP网络，请修改成NET网络，加速省流量服务才有效果。").setPositiveButton("修改", new DialogInterface.OnClickListener() {
				public final void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent("android.settings.APN_SETTINGS");
					Main.this.startActivity(intent);
				}
			}).setNegativeButton("否", null).create().show();
		}
	}

	/**
	 * 刷新布局
	 */
	final void refreshGrids() {
		// Leaves edit mode and redraws each page's grid without rebuilding tiles; each page must
		// still hold its grid as child 0.
		GridConfig.editMode = false;
		ViewGroup group = tabScrollLayout;
		int i = group.getChildCount();
		for (int j = 0; j < i; j++) {
			ViewGroup rowLayout = (ViewGroup) group.getChildAt(j);
			TabGridAdapter gridAdapter = (TabGridAdapter) ((GridView) rowLayout.getChildAt(0)).getAdapter();
			gridAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 在主线程打开安装包
	 */
	final void postApkInstall() {
		handler.post(new InstallRunnable(this));
	}

	/**
	 * 分页指示器动画
	 */
	public final void showPage(final int position) {
		final Animation fadeout = AnimationUtils.loadAnimation(this, R.anim.fade_out);
		fadeout.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				// The total shown is at least position + 1, e.g. position 2 with pageCount 2 shows
				// 3/3. The text changes only after the fade-out ends, then fades back in.
				Main.this.pageIndicator.setText(new StringBuilder(String.valueOf(position + 1)).append("/").append(GridConfig.pageCount < position + 1 ? position + 1 : GridConfig.pageCount).toString());
				Animation fadeIn = AnimationUtils.loadAnimation(Main.this, R.anim.fade_in);
				Main.this.pageIndicator.startAnimation(fadeIn);
			}
		});
		pageIndicator.startAnimation(fadeout);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any request that returns RESULT_OK starts the proxy service, whatever the request code.
		if (resultCode == RESULT_OK)
			startService(ProxyControl.getServiceIntent(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// context is this activity and is read by refreshTabs and the listeners, so it must be set
		// before anything below.
		context = this;

		// 处理流量加载
		tabLoader = new TrafficLoader(this);
		setContentView(R.layout.tab_scroll);
		tabScrollLayout = ((ScrollLayout) findViewById(R.id.scroll_tab));
		pageIndicator = ((TextView) findViewById(R.id.pager_indicator));
		// GridConfig.init runs before the code below reads screenWidth and density.
		GridConfig.init(this);
		this.tabScrollLayout.setOnPageChangeListener(new PageChangeListener() {
			public final void onPageChange(int position) {
				showPage(position);
			}
		});
		backgroundLayout = ((RelativeLayout) findViewById(R.id.bodyView));
		backgroundLayout.setOnClickListener(clickListener);
		this.settingsButton = ((Button) findViewById(R.id.btnSetting));
		statusLayout = ((RelativeLayout) findViewById(R.id.stateLayout));
		statusIcon = ((ImageView) findViewById(R.id.imgState));
		statusText = ((TextView) findViewById(R.id.stateText));
		// Uses the same right margin as each grid page, so the status bar lines up with the tiles.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) statusLayout.getLayoutParams();
		lp.rightMargin = (GridConfig.screenWidth / 6);
		statusLayout.setLayoutParams(lp);

		// Registered here and unregistered in onDestroy; it calls refreshTabs, which needs the
		// status views found above.
		vpnStateReceiver = new VpnStateChangeBroadcast(this);
		registerReceiver(vpnStateReceiver, new IntentFilter(
				"com.albetor.android.proxy.PROXY_STATE_CHANGE"));

		// 首次安装
		if (!PrefUtils.getBoolean("Is_New_Install", context)) {
			StartupSettings.setAutoStart(context, true);
			StartupSettings.setShowNotification(context, true);
			StartupSettings.setShowFloatWindow(context, true, true);
			PrefUtils.putBoolean("Is_New_Install", true, context);
			if (!MobileOS.skipWelcomeDialog()) {
				if (!MobileOS.isNetApn(context))
					showStartDialog(context, false);
				else
					showStartDialog(context, true);
			}
		}
		MobileOS.initDeviceInfo(context);
		if (PrefUtils.getBoolean("IsAutoQueryTraffic", context))
			MobileOS.autoQueryTraffic(context);
		// 计划每日清除
		long localTime = PrefUtils.getLong("dayClearTime", this);
		// Resets the stored clear time when it is unset or more than a day ahead of now, e.g.
		// after the clock moves back.
		if (localTime > System.currentTimeMillis() + 24 * 60 * 60 * 1000
				|| localTime == 0) {
			// Formatting tomorrow as yyyy-MM-dd and parsing it back gives tomorrow's local
			// midnight in milliseconds.
			Date date = new Date(System.currentTimeMillis() + 24 * 60 * 60
					* 1000);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String dayString = sdf.format(date);
			try {
				long dayTime = sdf.parse(dayString).getTime();
				PrefUtils.putLong("dayClearTime", dayTime, this);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		long clearDay = PrefUtils.getLong("clearDay", this);
		long recordedTime = ClearDayUtils.getClearDay(this);
		// Keeps the smaller of the stored value and ClearDayUtils' value, or takes ClearDayUtils'
		// value when nothing is stored.
		if (clearDay > recordedTime || clearDay == 0) {
			PrefUtils.putLong("clearDay", recordedTime, this);
		}
		String savedApnHost = PrefUtils.readString("Proxy_Apn_Host", context);
		String savedApnPort = PrefUtils.readString("Proxy_Apn_Port", context);
		// Both host and port must be non-empty; a non-numeric port makes Integer.valueOf throw.
		if (!savedApnHost.equals("") && !savedApnPort.equals("")) {
			ProxyAddress.setHost(savedApnHost);
			ProxyAddress.setPort(Integer.valueOf(savedApnPort));
		}

		if (MobileOS.getNetworkType(context) != NetworkType.NoConnection) {
			new StartupQueryTask(context, tabLoader, false).execute(new Void[0]);
			// 代理地址缺失或超过5天时重新注册
			if ((savedApnHost.equals("")) || (savedApnPort.equals("")) || (System.currentTimeMillis() - PrefUtils.getLong("RegisterTime", this) > 432000000L)) {
				new RegisterTask(context).execute(new Void[0]);
				// The registration time is stamped when the task is started, not when it
				// completes.
				PrefUtils.putLong("RegisterTime", System.currentTimeMillis(), this);
			}
		} else {
			Toast.makeText(context, "无网络连接!", Toast.LENGTH_LONG).show();
		}
		// Runs whether or not a network is present.
		final AdvDownloadTask advDownloader = new AdvDownloadTask(tabLoader, 1);
		advDownloader.execute(new Context[] { context });
		MobileOS.initActivity(this);
		// The settings button and status bar share clickListener with the background layout.
		settingsButton.setOnClickListener(clickListener);
		statusLayout.setOnClickListener(clickListener);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
        try {
        	// Any exception from unregistering is ignored, so super.onDestroy still runs.
        	unregisterReceiver(vpnStateReceiver);
        } catch (Exception ex) {
        }
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		switch (keyCode) {
		// Key code 4: each press leaves edit mode. A second press within 2000 ms of the last
		// recorded one finishes the activity; otherwise a toast shows and the time is recorded.
		// Other keys go to the superclass.
		case 4:
			refreshGrids();
			long l = System.currentTimeMillis() - this.lastBackPressTime;
			if (l > 2000L) {
				Toast toast = Toast.makeText(this, "再按一次退出程序", 0);
				toast.show();
				this.lastBackPressTime = System.currentTimeMillis();
			} else {
				finish();
			}
			break;
		default:
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Saves the current tile pages and leaves edit mode each time the activity pauses.
		TabStore.save(context, tabPages);
		GridConfig.editMode = false;
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		// Starts the traffic service on every resume, then rebuilds the tiles so values read from
		// preferences are current.
		startService(TotalTrafficService.createIntent(context, "start_totaltraffic_service"));
		refreshTabs();
		// The background choice defaults to 1. A value of 6 means a custom wallpaper, falling back
		// to wallpaper 1 when loading returns null; values outside 1 to 6 leave the background
		// unchanged.
		switch (PrefUtils.getInt("UseDefaultBgInt", context, 1)) {
		case 6:
			Drawable wallpaper = WallpaperUtils.loadWallpaper(context);
			if (wallpaper != null)
				backgroundLayout.setBackgroundDrawable(wallpaper);
			else
				backgroundLayout.setBackgroundResource(R.drawable.default_wallpaper_1);
			break;
		case 1:
			backgroundLayout.setBackgroundResource(R.drawable.default_wallpaper_1);
			break;
		case 2:
			backgroundLayout.setBackgroundResource(R.drawable.default_wallpaper_2);
			break;
		case 3:
			backgroundLayout.setBackgroundResource(R.drawable.default_wallpaper_3);
			break;
		case 4:
			backgroundLayout.setBackgroundResource(R.drawable.default_wallpaper_4);
			break;
		case 5:
			backgroundLayout.setBackgroundResource(R.drawable.default_wallpaper_5);
			break;
		default:
			break;
		}
		// Uses the same format as showPage with the shared current page, but without animation.
		pageIndicator.setText(new StringBuilder(String.valueOf(GridConfig.currentPage + 1)).append("/").append(GridConfig.pageCount < GridConfig.currentPage + 1 ? GridConfig.currentPage + 1 : GridConfig.pageCount).toString());
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
