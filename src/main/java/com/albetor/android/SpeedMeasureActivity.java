/*
 * Drives a network speed test screen. refreshStatus reads the VPN state, the network state and a
 * stored speed-up ratio to choose the background, the status line and the tag on the speed button.
 * It also reloads the test site list from web.txt on external storage, writing defaults from
 * string resources when that file is missing or empty. Clicks and list picks confirm by dialog and
 * then call startSpeedTest, which resets the sample lists and indexes, disables the buttons and
 * starts SpeedTestTask and ProgressTask. uiHandler turns samples into needle angles and averages,
 * and resultRenderFinished either moves from the download to the upload phase or ends the run; a
 * registered receiver re-runs refreshStatus on each VPN state broadcast.
 */
package com.albetor.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.albetor.android.matoid.service.mtunnel.HttpHandler;
import com.albetor.net.vpn.VpnManager;
import com.dalvebex.service.TotalTrafficService;
import com.dalvebex.task.ProxyStopper;
import com.dalvebex.utils.BackgroundLoader;
import com.dalvebex.utils.ConnectionChecker;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.NetworkType;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.utils.StorageHelper;
import com.dalvebex.view.DebouncedClickListener;
import com.dalvebex.view.RoundPicView;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;

public class SpeedMeasureActivity extends Activity {

	 /**
	  * Default site names and URLs, loaded from string-array resources in onCreate.
	  * writeDefaultSiteList pairs them by index, so siteNames must have at least as many entries
	  * as siteUrls.
	  */
	 private String[] siteNames;
	  private String[] siteUrls;
	  float lastSpeed = 0;
	  ListView serverList;
	  TextListAdapter serverAdapter;
	  AlertDialog serverDialog;
	  
	  /**
	   * Parallel lists rebuilt by refreshStatus from web.txt: entry i of siteNameList names the
	   * URL at entry i of siteUrlList. A tapped position in the server dialog is used as an index
	   * into siteUrlList.
	   */
	  ArrayList<String> siteNameList = new ArrayList<String>();
	  ArrayList<String> siteUrlList = new ArrayList<String>();
	  private String[] siteLabels;
	  Dialog connectingDialog = null;
	  boolean testRunning = false;
	  /**
	   * Samples are rendered one per handler message. Each map must hold Float values under
	   * "tempSpeed", which sets the needle angle, and "averageSpeed", which is shown as text; any
	   * other value type makes the casts in uiHandler throw.
	   */
	  ArrayList<Map<String, Number>> downloadSamples;
	  ArrayList<Map<String, Number>>  uploadSamples;
	  /**
	   * Index of the next sample uiHandler will render from each list. It is reset to 0 by
	   * startSpeedTest, by cancelDialogListener and at the end of a phase.
	   */
	  int downloadIndex = 0;
	  int uploadIndex = 0;
	  RoundPicView gaugeView;
	  
	  TextView averageDownloadText, averageUploadText, noRecordText;
	  private TextView speedLabel, unitText, headerText, downloadLabel, labelText, uploadLabel;
	  float averageDownloadSpeed = 0, averageUploadSpeed = 0;
	  TextView statusText, percentText;
	  Button speedTestButton, serverListButton, shareButton;
	  Typeface iconFont;
	  
	  private RelativeLayout backgroundLayout, backgroundOverlay, speedButtonLayout;
	  LinearLayout speedupLayout;
	  Context appContext;
	  private Button backButton;
	  
	  int sampleCount, selectedIndex;
	  /**
	   * Needle angle in degrees, from 0 to 180, computed from a speed sample by uiHandler; case 2
	   * of that handler passes it to gaugeView.setAngle.
	   */
	  float needleAngle;
	  /**
	   * When true, running past the last sample of a list makes uiHandler call
	   * resultRenderFinished. It is cleared by startSpeedTest and after the test thread is joined.
	   */
	  boolean resultsPending = false;
	  boolean uploadPhase = false;
	  boolean downloadDone = false;
	  /**
	   * 212000 ms is 212 seconds.
	   */
	  static long maxTestDurationMs = 212000;
	  Thread testThread;
	  int retryCount;
	  /**
	   * Recomputed on every refreshStatus: it ends true only when the VPN is running and the
	   * network is neither Wi-Fi nor disconnected.
	   */
	  boolean proxyAvailable = false;
	  boolean supportsIptables = false;
	  /**
	   * Makes refreshStatus show the share button. It is set in onCreate when the VPN is already
	   * running, and whenever a test is requested from a click or a list pick.
	   */
	  boolean proxyRunning = false;
	  NetworkType networkType;
	  private VpnStateChangeBroadcast vpnStateReceiver;
	 
	  
	  
	  /**
	   * Copies the whole stream into the file dir + fileName and returns that File.
	   */
	  private static File writeStreamToFile(String dir,String fileName, InputStream input) {

	        OutputStream output = null;
	        File file = null;
	        try {

	            // dir and fileName are joined with no separator, so dir must end with one;
	            // writeDefaultSiteList passes the external path plus "//".
	            file = new File(dir + fileName);

	            output = new FileOutputStream(file);
	            byte[] buffer = new byte[4096];
	            int count;
	            // Copies in 4096-byte chunks until read reports end of stream with -1. The input
	            // stream is left open for the caller.
	            while ((count = input.read(buffer)) != -1)
	                output.write(buffer, 0, count);
	            output.flush();
	        } catch (IOException e) {
	            e.printStackTrace();
	        }  finally {

	            try {
	                output.close();
	            } catch (Exception e1) {
	                e1.printStackTrace();
	            }
	        }
	        return file;

	    }

	 
	  /**
	   * Rebuilds screen state from preferences and live checks: background, status line and button
	   * tag, share button visibility, proxyAvailable and networkType, then the site lists and a
	   * fresh serverAdapter. It runs on resume, after every click, after a list pick and on each
	   * VPN broadcast.
	   */
	  void refreshStatus(){
			// Background choice from the preference UseDefaultBgInt, default 1. Values 1 to 5 pick
			// a bundled drawable with the overlay hidden. Value 6 uses BackgroundLoader's image
			// with the overlay shown, falling back to bg1 if that image is null. Any other value
			// leaves the current background as it is.
			int use_default_bg = PreferenceStore.getInt2("UseDefaultBgInt", appContext, 1);
			switch (use_default_bg) {

			case 1:
				backgroundLayout
						.setBackgroundResource(R.drawable.bg1);
				backgroundOverlay.setVisibility(View.GONE);
				break;
			case 2:
				backgroundLayout
						.setBackgroundResource(R.drawable.bg2);
				backgroundOverlay.setVisibility(View.GONE);
				break;
			case 3:
				backgroundLayout
						.setBackgroundResource(R.drawable.bg3);
				backgroundOverlay.setVisibility(View.GONE);
				break;
			case 4:
				backgroundLayout
						.setBackgroundResource(R.drawable.bg4);
				backgroundOverlay.setVisibility(View.GONE);
				break;
			
			case 5:
				backgroundLayout
						.setBackgroundResource(R.drawable.bg5);
				backgroundOverlay.setVisibility(View.GONE);
				break;
			case 6:
				Drawable defaultDrawable = BackgroundLoader
						.loadDefaultImage(appContext);
				if (defaultDrawable != null) {
					backgroundOverlay.setVisibility(View.VISIBLE);
					backgroundLayout.setBackgroundDrawable(defaultDrawable);
				} else {
					backgroundOverlay.setVisibility(View.GONE);
					backgroundLayout
							.setBackgroundResource(R.drawable.bg1);
				}
				break;
			}
			
			
	      String status = "";
	      NetworkType netType = MobileOS.getNetworkState(appContext);
	      // -1 means no speed-up ratio has been stored yet; uiHandler stores the ratio under this
	      // key after a run with a positive download average.
	      float speedup = PreferenceStore.getFloat2("prefAverageSpeedup", this, -1f);
		  // "#%" multiplies by 100 and rounds to a whole percent, so a stored ratio of 1.5 shows
		  // as "150%".
		  DecimalFormat percentFormat = new DecimalFormat("#%");
	      // The tag set on speedButtonLayout here is read by clickListener: "RED" starts the VPN
	      // or opens wireless settings, "YELLOW_SPEED" starts a test, and "BLUE", "GREY" and
	      // "YELLOW" do nothing on click. On Wi-Fi the status depends only on the VPN state.
	      if (netType == NetworkType.Wifi){
	    	 
	    	  if(!VpnManager.isVpnRunning(appContext)){
	    		  status = "服务未开启，立刻开启加速省流量";
	    		  statusText.setTextColor(Color.RED);
	    		  speedButtonLayout.setTag("RED");
	    		  speedupLayout.setVisibility(View.GONE);
					noRecordText.setVisibility(View.VISIBLE);
	    	  }else{
	    	  status = "亲处在Wi-Fi环境，暂停提速哦";
	    	  statusText.setTextColor(Color.YELLOW);
	    	  speedButtonLayout.setTag("BLUE");
	    	  speedupLayout.setVisibility(View.GONE);
				noRecordText.setVisibility(View.VISIBLE);
	    	  }
	      }else if ((netType == NetworkType.NoConnection)){
	    	  	 status = "亲，无可用网络！囧";
	    	  	 statusText.setTextColor(Color.rgb(194, 194, 194));
	    	  	 speedButtonLayout.setTag("GREY");
	    	  	 speedupLayout.setVisibility(View.GONE);
					noRecordText.setVisibility(View.VISIBLE);
	    		}else if(!VpnManager.isVpnRunning(appContext)){
	  	    	    status = "服务未开启，立刻开启加速省流量";
	  	    	    statusText.setTextColor(Color.RED);
	  	    	    speedButtonLayout.setTag("RED");
	  	    	    speedupLayout.setVisibility(View.GONE);
					noRecordText.setVisibility(View.VISIBLE);
	    		}else if((speedup == -1f)){
	    			status = "正在加速，立即看看提速效果!";
	    			statusText.setTextColor(Color.rgb(255, 224, 118));
	    			speedButtonLayout.setTag("YELLOW_SPEED");
	    			speedupLayout.setVisibility(View.GONE);
	    			noRecordText.setVisibility(View.VISIBLE);
	    			noRecordText.setText("暂无测速记录哦~");
	    		}else{
					status = "正在加速，平均提速" + percentFormat.format(speedup);
					statusText.setTextColor(Color.rgb(255, 224, 118));
					speedButtonLayout.setTag("YELLOW");
					 speedupLayout.setVisibility(View.VISIBLE);
					 noRecordText.setVisibility(View.GONE);
					percentText.setText(percentFormat.format(speedup));
				}
			
			statusText.setText(status);
			if (proxyRunning){
			shareButton.setVisibility(View.VISIBLE);
			}else{
				shareButton.setVisibility(View.GONE);	
			}
			if (VpnManager.isVpnRunning(SpeedMeasureActivity.this)) {
				proxyAvailable = true;
			}else{
				proxyAvailable = false;
			}
			// This networkType is what clickListener checks before it calls refreshStatus, so a
			// click acts on the network seen at the previous refresh. serverItemClickListener
			// refreshes first.
			networkType = MobileOS
					.getNetworkState(SpeedMeasureActivity.this);

			if (networkType == NetworkType.Mobile) {

			} else if (networkType == NetworkType.Wifi) {

				proxyAvailable = false;

			} else if (networkType == NetworkType.NoConnection) {
				proxyAvailable = false;
			}
			// The site lists are reloaded only when external storage is mounted and not low;
			// otherwise they keep their previous contents, which may be empty.
			if (MobileOS.isSdCardMounted() && !MobileOS.isSdCardLow()) {
				StorageHelper storage = new StorageHelper(appContext);
				String fullFileName = storage.getExternalPath() + "//"
						+ "web.txt";
				// A missing web.txt is created and filled with the defaults. An existing file
				// whose first line reads as null is rewritten the same way before it is read
				// again.
				if (!StorageHelper.fileExists(fullFileName)) {
					try {
						storage.getOrCreateFile("web.txt");
						writeDefaultSiteList();
						
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				String allUrls = storage.readFirstLine("web.txt");
				if (allUrls==null) {

					writeDefaultSiteList();
					allUrls = storage.readFirstLine("web.txt");
					
				}
				// Cleared before refilling so that repeated refreshes do not append duplicate
				// entries.
				siteNameList.clear();
				siteUrlList.clear();

				// Entries are "name,url;" pairs; the last split piece is not read
				String[] singleUrls = allUrls.split(";", -1);
				// Example: "A,u1;B,u2;" splits into "A,u1", "B,u2" and "", giving two entries.
				// Each read piece must contain a comma, with the name before it and the URL after
				// it.
				for (int i = 0; i < singleUrls.length - 1; i++) {
					String name = singleUrls[i].split(",")[0];
					String url = singleUrls[i].split(",")[1];
					siteNameList.add(name);
					siteUrlList.add(url);
				}
				
			} 
			// A new adapter is built on every refresh; the server dialog attaches whichever
			// adapter is current when it opens.
			serverAdapter = new TextListAdapter(SpeedMeasureActivity.this);
	  }

	  
	  

 /**
  * Writes the resource defaults to web.txt as a single line of "name,url;" entries. For example,
  * names A and B with URLs u1 and u2 give "A,u1;B,u2;", the format refreshStatus parses from the
  * first line.
  */
 private void writeDefaultSiteList() {
	 String allWebs = "";
		for (int i = 0; i < siteUrls.length; i++) {
			allWebs += siteNames[i] + ",";
			allWebs += siteUrls[i] + ";";	
		}
		 ByteArrayInputStream bais = null;
			try {
				bais = new ByteArrayInputStream(
						allWebs.getBytes("GB2312"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			 StorageHelper storage = new StorageHelper(appContext);
			  
			 // Deleting first makes the copy start from an empty file rather than overwriting part
			 // of an older, longer one.
			 storage.deleteFile("web.txt");
			try {
				storage.getOrCreateFile("web.txt");
				writeStreamToFile(storage.getExternalPath() + "//","web.txt", bais);
				
			} catch (IOException e) {
				e.printStackTrace();
			}
			
	}

/**
 * Resets samples, indexes and phase flags so that uiHandler renders this run from its first
 * sample. It then shows a cancelable connecting dialog, disables both test buttons and starts the
 * measuring and progress tasks on url. The buttons are re-enabled by onConnectTimeout,
 * cancelDialogListener or the final branch of resultRenderFinished.
 */
public void startSpeedTest(String url) {
	  downloadSamples.clear();
	  uploadSamples.clear();
	  averageDownloadText.setText("");
	  averageUploadText.setText("");
	  downloadIndex = 0;
	  uploadIndex = 0;
	  uploadPhase = false;
	  downloadDone = false;
	  resultsPending = false;
	  SpeedTestTask speedTestTask = new SpeedTestTask(this);
	  connectingDialog = new Dialog(appContext, R.style.NoTitleDialog);
	  connectingDialog.setContentView(R.layout.dialog_progress);
	  TextView iconText = (TextView) connectingDialog.findViewById(R.id.textview_progress);
      iconText.setTypeface(iconFont);
      iconText.setText("连网中...");
	  // Cancelling the connecting dialog runs cancelDialogListener, which clears the samples and
	  // re-enables the buttons.
	  connectingDialog.setCancelable(true);
	  connectingDialog.setOnCancelListener(cancelDialogListener);
	  connectingDialog.show();
	  shareButton.setVisibility(View.GONE);
	  	 shareButton.setVisibility(View.GONE);
	 speedTestButton.setEnabled(false);
	 serverListButton.setEnabled(false);
	 
	 
	  	 
	  speedTestTask.measureSpeed(new String[] {url});
	  ProgressTask progressTask = new ProgressTask(this);
	  gaugeView.loadBitmap(R.drawable.meter_needle_small);
	  progressTask.execute();
	  speedTestButton.setText("测速中...");
	  
	
}

  /**
   * Undoes the running state set up by startSpeedTest: it closes the connecting dialog if it is
   * showing, blanks the averages and re-enables the buttons.
   */
  void onConnectTimeout() {
	  testRunning = false;
	  if (connectingDialog != null && connectingDialog.isShowing()) {
		  connectingDialog.dismiss();
	  }
	  averageDownloadText.setText("");
	  averageUploadText.setText("");
	  shareButton.setVisibility(View.VISIBLE);
	  speedTestButton.setEnabled(true);
	  serverListButton.setEnabled(true);
	  Toast.makeText(this, "连接超时", Toast.LENGTH_SHORT).show();
  }
  
  /**
   * Handles the five clickable views. Both the speed button layout and the test button lead to the
   * runTest block, and refreshStatus runs after every click so the tag and status line reflect any
   * change.
   */
  View.OnClickListener clickListener = new DebouncedClickListener() {
	
	@Override
	public void onDebouncedClick(View v) {
		
		boolean runTest = false;
		switch (v.getId()) {
		case R.id.vpn_switch_layout:

			Object obj = v.getTag();
			// The tag comes from refreshStatus. With no network, the wireless settings screen
			// opens for a result, and a RESULT_OK there makes onActivityResult start the VPN
			// service.
			if (((String) obj).equals("RED")) {
				networkType = MobileOS
						.getNetworkState(SpeedMeasureActivity.this);

				if (networkType == NetworkType.NoConnection) {
					startActivityForResult(new Intent(
							Settings.ACTION_WIRELESS_SETTINGS), 0);
				} else {
					VpnManager.start(SpeedMeasureActivity.this);
				}
			} else if (((String) obj).equals("YELLOW_SPEED")) {
				runTest = true;
			}
			break;
		case R.id.back_btn:
			MobclickAgent.onEvent(SpeedMeasureActivity.this, "2013050");
			Intent intent = new Intent(SpeedMeasureActivity.this,
					MainActivity.class);
			SpeedMeasureActivity.this.startActivity(intent);
			SpeedMeasureActivity.this.finish();
			break;
		case R.id.speed_test_button:
			runTest = true;
			break;
		case R.id.serverlist_button:
			MobclickAgent.onEvent(SpeedMeasureActivity.this, "2013051");
			// The server list is backed by web.txt on external storage, so the dialog is refused
			// when the card is missing or low.
			if (!MobileOS.isSdCardMounted() || MobileOS.isSdCardLow()){
			      Toast.makeText(SpeedMeasureActivity.this,
							"SD卡不存在或者容量不足，无法使用自定义网站", Toast.LENGTH_LONG).show();
			      break;
			}
			serverDialog = new AlertDialog.Builder(SpeedMeasureActivity.this)
					.create();

			

			// The dialog is shown before its content view is set, and its child views are looked
			// up only after that.
			serverDialog.show();
			serverDialog.getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
			Window window = serverDialog.getWindow();
			window.setContentView(R.layout.dialog_server_list);

			TextView serverListIcon = (TextView) window.findViewById(R.id.textview_server_list_icon);
			serverListIcon.setTypeface(iconFont);
			serverList = (ListView) window.findViewById(R.id.server_list);
			serverList.setAdapter(serverAdapter);
			Button editServerButton = (Button) window.findViewById(R.id.edit_server_button);
			editServerButton.setTypeface(iconFont);
			editServerButton.setOnClickListener(new DebouncedClickListener() {

				@Override
				public void onDebouncedClick(View v) {
					Intent intent = new Intent(SpeedMeasureActivity.this,
							NetAddrListActivity.class);
					appContext.startActivity(intent);
					serverDialog.cancel();
				}
			});
			Button serverCancelButton = (Button) window.findViewById(R.id.serverlist_cancel);
			serverCancelButton.setTypeface(iconFont);
			serverCancelButton.setOnClickListener(new DebouncedClickListener() {

				@Override
				public void onDebouncedClick(View v) {
					
					serverDialog.cancel();
				}
			});
			
			serverList.setOnItemClickListener(serverItemClickListener);
			
			break;
		case R.id.share_button:
			MobclickAgent.onEvent(SpeedMeasureActivity.this, "2013052");
			Intent shareIntent = new Intent(SpeedMeasureActivity.this,
					ShareActivity.class);
			SpeedMeasureActivity.this.startActivity(shareIntent);
			break;
		}
		// A reminder dialog appears only if the test button is still enabled; a running test or an
		// open reminder has disabled it. On mobile the dialog offers continueListener and
		// cancelListener. On any other connected network it has only a confirm button, so
		// dismissing it relies on cancelDialogListener to re-enable the button.
		if (runTest) {
		MobclickAgent.onEvent(SpeedMeasureActivity.this, "2013053");
	
			 proxyRunning = true;
			if (speedTestButton.isEnabled()) {

				if (networkType == NetworkType.NoConnection) {
					Toast.makeText(SpeedMeasureActivity.this, "无网络", Toast.LENGTH_SHORT).show();
				}else if (networkType == NetworkType.Mobile) {
				speedTestButton.setEnabled(false);
				String message = !VpnManager.isVpnRunning(SpeedMeasureActivity.this)
						? "亲，服务未开启，仅测速，不提供加速，2G/3G下会耗费您少许流量哦。"
						: "亲，2G/3G下测速会耗费您少许流量哦。";
				new AlertDialog.Builder(SpeedMeasureActivity.this)
						.setTitle("测速提醒")
						.setMessage(message)
						.setPositiveButton("继续", continueListener)
						.setNegativeButton("取消", cancelListener)
						.setOnCancelListener(cancelDialogListener).show();
				}else {
					speedTestButton.setEnabled(false);
					new AlertDialog.Builder(SpeedMeasureActivity.this)
					.setTitle("测速提醒")
					.setMessage("Wi-Fi环境暂停加速，仅测速，不耗费套餐流量")
					.setPositiveButton("确定", continueListener)
					.setOnCancelListener(cancelDialogListener).show();
				}
			}
		}
		refreshStatus();
		}
  	
  };
  
  /**
   * Runs a test against the tapped site. The position is saved in selectedIndex, and refreshStatus
   * re-reads networkType before the network check decides which dialog to show.
   */
  AdapterView.OnItemClickListener serverItemClickListener = new AdapterView.OnItemClickListener() {
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
      serverDialog.cancel();
      selectedIndex = position;
      proxyRunning = true;
      refreshStatus();
      
      
      
      if (networkType == NetworkType.NoConnection)
      {
        Toast.makeText(SpeedMeasureActivity.this, "无网络", Toast.LENGTH_SHORT).show();
      }else if (networkType == NetworkType.Mobile){
			
    		
				String message = !VpnManager.isVpnRunning(SpeedMeasureActivity.this)
						? "亲，服务未开启，仅测速，不提供加速，2G/3G下会消耗您少许流量哦。"
						: "亲，2G/3G下测速会消耗您少许流量哦。”";
				new AlertDialog.Builder(SpeedMeasureActivity.this)
					.setTitle("测速提醒")
					.setMessage(message)
					.setPositiveButton("继续", new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which)
						{
							
							// The URL is looked up when the button is pressed, from the lists as
							// the most recent refreshStatus left them.
							startSpeedTest(siteUrlList.get(selectedIndex));
						
						}
					})
					.setNegativeButton("取消", null).show();
    		
    			
      } else {
			new AlertDialog.Builder(SpeedMeasureActivity.this)
				.setTitle("测速提醒")
				.setMessage("Wi-Fi环境暂停加速，仅测速，不耗费套餐流量")
				.setPositiveButton("确定", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
					
						
						startSpeedTest(siteUrlList.get(selectedIndex));	
						
						
						
					}
				}).show();
		}
      
      }
   
    
  }; 
  
  /**
   * Used by the reminder dialogs from clickListener; it tests against a fixed download URL, not an
   * entry from the site list.
   */
  DialogInterface.OnClickListener continueListener = new DialogInterface.OnClickListener()
  {
    public void onClick(DialogInterface dialog, int which)
    {
      
    	startSpeedTest("http://shouji.baidu.com/download/1000e/baiduinput_android_v3.3.5_1000e.apk");
    }
  };
  /**
   * Re-enables the test button that clickListener disabled before showing the mobile reminder,
   * then calls HttpHandler.setBypassRemoteProxyFrom(false).
   */
  DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener()
  {
    public void onClick(DialogInterface dialog, int which)
    {
      
      speedTestButton.setEnabled(true);
      HttpHandler.setBypassRemoteProxyFrom(false);
    }
  };
  /**
   * Shared by the connecting dialog and the reminder dialogs from clickListener. It clears the
   * samples and indexes and re-enables both buttons so that another test can start.
   */
  DialogInterface.OnCancelListener cancelDialogListener = new DialogInterface.OnCancelListener()
  {
    public void onCancel(DialogInterface dialog)
    {
      testRunning = false;
      downloadSamples.clear();
      uploadSamples.clear();
      downloadIndex = 0;
      uploadIndex = 0;
      shareButton.setVisibility(View.VISIBLE);
      speedTestButton.setEnabled(true);
      serverListButton.setEnabled(true);
      HttpHandler.setBypassRemoteProxyFrom(false);
    }
  };
  
  
  /**
   * Bound to the looper of the thread that constructs the activity. A message with what 0 renders
   * one download sample and 1 renders one upload sample. What 2 restores the saved averages and
   * sets the gauge, and 3 relabels the test button.
   */
  Handler uiHandler = new Handler() {

		public void handleMessage(Message message) {
			switch (message.what) {
			case 0:
				// Messages that arrive before any sample exists do nothing. Once the index has
				// passed the last sample, each further message calls resultRenderFinished while
				// resultsPending is true.
				if (downloadSamples.size() > 0) {
					if (downloadIndex < downloadSamples.size()) {
						float speedSample = ((Float)downloadSamples.get(downloadIndex).get("tempSpeed")).floatValue();
						// Each doubling of the speed moves the needle by 22.5 degrees
						if (speedSample >= 4096f) {
							
							// Readings of 4096 and above pin the needle at 180 degrees.
							needleAngle = 180f;
						} else if (speedSample >= 2048f) {
							
							needleAngle = 180f + -(45f - 22.5f
									* (speedSample / 2048f));
						} else if (speedSample >= 1024f) {
							needleAngle = 180f + -(67.5f - 22.5f
									* (speedSample / 1024f));
						} else if (speedSample >= 512f) {
							needleAngle = 180f + -(90f - 22.5f * (speedSample / 512f));
						} else if (speedSample >= 256f) {
							// Example: a reading of 300 falls here, giving 180 - (112.5 - 22.5 *
							// 300 / 256) ≈ 93.9 degrees. Neighbouring branches meet, for instance
							// both give 90 at 256 and 112.5 at 512, so the angle rises smoothly by
							// 22.5 degrees per doubling.
							needleAngle = 180f + -(112.5f - 22.5f
									* (speedSample / 256f));
						} else if (speedSample >= 128f) {
							needleAngle = 180f + -(135f - 22.5f * (speedSample / 128f));
						} else if (speedSample >= 64f) {
							needleAngle = 180f + -(157.5f - 22.5f * (speedSample / 64f));
						} else {
							// Below 64 the angle is linear in the reading: 0 gives 0 degrees, 32
							// gives 22.5 and 64 gives 45.
							needleAngle = 180f + -(180f - 22.5f * (speedSample / 32f));
						}
						DecimalFormat df = new DecimalFormat("##0.00");
						
						// AverageSpeedUP is reset to 0 here, so a case 2 restore shows the
						// download average until an upload average has been stored.
						averageDownloadSpeed = ((Float)downloadSamples.get(downloadIndex).get("averageSpeed")).floatValue();
						PreferenceStore.putFloat("AverageSpeed", averageDownloadSpeed, SpeedMeasureActivity.this);
						
						PreferenceStore.putFloat("AverageSpeedUP", 0, SpeedMeasureActivity.this);
						
						averageDownloadText.setText(df.format(averageDownloadSpeed));
						downloadIndex++;
					} else if (resultsPending) {
						resultRenderFinished(false);
					}
				}
				break;
			case 1:
				if (uploadSamples.size() > 0) {
					if (uploadIndex < uploadSamples.size()) {
					// Uses the same reading-to-angle mapping as the download case.
					float speedSample = ((Float)uploadSamples.get(uploadIndex).get("tempSpeed")).floatValue();
					if (speedSample >= 4096f) {
						
						needleAngle = 180f;
					} else if (speedSample >= 2048f) {
						needleAngle = 180f + -(45f - 22.5f
								* (speedSample / 2048f));
					} else if (speedSample >= 1024f) {
						needleAngle = 180f + -(67.5f - 22.5f
								* (speedSample / 1024f));
					} else if (speedSample >= 512f) {
						needleAngle = 180f + -(90f - 22.5f * (speedSample / 512f));
					} else if (speedSample >= 256f) {
						needleAngle = 180f + -(112.5f - 22.5f
								* (speedSample / 256f));
					} else if (speedSample >= 128f) {
						needleAngle = 180f + -(135f - 22.5f * (speedSample / 128f));
					} else if (speedSample >= 64f) {
						needleAngle = 180f + -(157.5f - 22.5f * (speedSample / 64f));
					} else {
						needleAngle = 180f + -(180f - 22.5f * (speedSample / 32f));
					}
					DecimalFormat df = new DecimalFormat("##0.00");
					averageUploadSpeed = ((Float)uploadSamples.get(uploadIndex).get("averageSpeed")).floatValue();
					
					averageUploadText.setText(df.format(averageUploadSpeed));
					DecimalFormat percentFormat = new DecimalFormat("#%");
					// The ratio is stored only for a positive download average, so a zero average
					// never stores an infinite ratio. Example: averages of 150 and 100 store 1.5,
					// shown as "150%".
					if (averageDownloadSpeed > 0) {
					PreferenceStore.putFloat("prefAverageSpeedup", averageUploadSpeed/averageDownloadSpeed, SpeedMeasureActivity.this);
					PreferenceStore.putFloat("SpeedUpResult", averageUploadSpeed/averageDownloadSpeed, SpeedMeasureActivity.this);
					}
					PreferenceStore.putFloat("AverageSpeed", averageDownloadSpeed, SpeedMeasureActivity.this);
					PreferenceStore.putFloat("AverageSpeedUP", averageUploadSpeed, SpeedMeasureActivity.this);
						
						if(averageDownloadSpeed>0){
							statusText.setText("正在加速，平均提速" + percentFormat.format(averageUploadSpeed/averageDownloadSpeed));
							speedupLayout.setVisibility(View.VISIBLE);
							noRecordText.setVisibility(View.GONE);
						percentText.setText(percentFormat.format(averageUploadSpeed/averageDownloadSpeed));
			}
				
				
					
					uploadIndex++;
					} else if (resultsPending) {
						resultRenderFinished(true);
					}

				}
				break;
			case 2:
							// Reads the saved averages into locals that shadow the fields of the
							// same names, so the fields keep their values.
							DecimalFormat ddf = new DecimalFormat("##0.00");
							float averageDownloadSpeed = PreferenceStore.getFloatOrZero("AverageSpeed",SpeedMeasureActivity.this);
							float averageUploadSpeed = PreferenceStore.getFloatOrZero("AverageSpeedUP",SpeedMeasureActivity.this);
							averageDownloadText.setText(ddf.format(averageDownloadSpeed));
							averageUploadText.setText(ddf.format(averageUploadSpeed));
							// The gauge shows the saved upload average when one is positive, else
							// the download average. The nested conditional is the same mapping
							// used in cases 0 and 1.
							if (averageUploadSpeed > 0) {
								
								
								
								float sample = averageUploadSpeed;
								float angle = -(sample >= 4096f?0f:(sample >= 2048f ? (45f - 22.5f * (sample / 2048f)) : sample >=1024f ? (67.5f - 22.5f*(sample/1024f)): sample >=512f ? (90f - 22.5f*(sample / 512f)): sample >=256f ?(112.5f - 22.5f*(sample / 256f)) :  sample >=128f ? (135f - 22.5f *(sample / 128f)) :sample >=64f ? ( 157.5f - 22.5f *( sample / 64f)):(180f - 22.5f *( sample / 32f))));
								
								needleAngle = 180f + angle;
							}else{
								
								
								float sample = averageDownloadSpeed;
								float angle = -(sample >= 4096f?0f:(sample >= 2048f ? (45f - 22.5f * (sample / 2048f)) : sample >=1024f ? (67.5f - 22.5f*(sample/1024f)): sample >=512f ? (90f - 22.5f*(sample / 512f)): sample >=256f ?(112.5f - 22.5f*(sample / 256f)) :  sample >=128f ? (135f - 22.5f *(sample / 128f)) :sample >=64f ? ( 157.5f - 22.5f *( sample / 64f)):(180f - 22.5f *( sample / 32f))));
								needleAngle = 180f + angle;
								
							}
							gaugeView.setAngle(needleAngle);
				break;
				
				case 3:
					speedTestButton.setText("重新测速");
					break;
			}
			super.handleMessage(message);
		}
	};
	  
 
  /**
   * Called by uiHandler when all samples of a phase have been rendered. If downloadDone is set
   * after the download phase, it only rewinds downloadIndex and enters the upload phase. In every
   * other case it ends the run: it clears the flags, shows share, re-enables the buttons, waits up
   * to 5 seconds for testThread and starts ProxyStopper.
   */
  protected void resultRenderFinished(boolean upload) {
	  if (!upload) {
		  // Exactly 12 download samples replace the stored SpeedUpList with an empty list.
		  if (downloadSamples.size() == 12) {
			  PreferenceStore.putFloatList("SpeedUpList", new ArrayList<Float>(), this);
		  }
	  } else {
		  uploadSamples.size();
	  }
	  if (downloadDone && !upload) {
		  // Download finished, continue with the upload phase
		  downloadIndex = 0;
		  uploadPhase = true;
	  } else {
		  testRunning = false;
		  downloadIndex = 0;
		  shareButton.setVisibility(View.VISIBLE);
		  speedTestButton.setEnabled(true);
		  serverListButton.setEnabled(true);
		  float downloadSpeed = averageDownloadSpeed;
		  // The results of these calls are not used
		  Math.ceil(Math.log(downloadSpeed) / Math.log(2.0) - 5.0);
		  if (!(downloadSpeed < 17.0F)) {
			  Math.log(downloadSpeed);
			  Math.log(2.0);
		  }
		  uploadPhase = false;
		  // With no testThread, the join, ProxyStopper and the resultsPending reset are all
		  // skipped.
		  if (testThread != null) {
			  try {
				  // An interrupt while waiting is ignored and the thread reference is dropped
				  // anyway.
				  testThread.join(5000L);
			  } catch (InterruptedException e) {
			  }
			  testThread = null;
			  new ProxyStopper().startTask(new Context[] {this});
			  resultsPending = false;
		  }
	  }
  }
  
  /**
   * Any RESULT_OK starts the service from VpnManager's intent. The only request made in this class
   * is the wireless settings screen opened from clickListener.
   */
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			startService(VpnManager.getServiceIntent(this));
		}
  }
  
  
  /**
   * Finds and styles the views, reads the flags, allocates the sample lists and resource arrays,
   * and registers the VPN receiver before attaching the click listeners. The lists must exist
   * before uiHandler, startSpeedTest or cancelDialogListener touch them.
   */
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
      
      // appContext is the activity itself, so dialogs built on it belong to this activity's
      // window.
      appContext = this;
      setContentView(R.layout.activity_speed_measure);
      iconFont = TotalTrafficService.typeface;
      backgroundLayout = (RelativeLayout) findViewById(R.id.rl_main);
      backgroundOverlay = (RelativeLayout) findViewById(R.id.background_overlay);
      headerText = (TextView) findViewById(R.id.header_text);
      headerText.setTypeface(iconFont);
      backButton = (Button) findViewById(R.id.back_btn);
      speedTestButton = (Button) findViewById(R.id.speed_test_button);
      speedTestButton.setTypeface(iconFont);
      serverListButton = (Button) findViewById(R.id.serverlist_button);
      serverListButton.setTypeface(iconFont);
      shareButton = (Button) findViewById(R.id.share_button);
      gaugeView = (RoundPicView) findViewById(R.id.gauge_view);
      speedButtonLayout = (RelativeLayout) findViewById(R.id.vpn_switch_layout);
      speedupLayout = (LinearLayout) findViewById(R.id.speedup_layout);
      statusText = (TextView) findViewById(R.id.statusText);
      statusText.setTypeface(iconFont);
      statusText.setShadowLayer(1, 0, 1, Color.argb(51, 0, 0, 0));
		percentText = (TextView) findViewById(R.id.percent_text);
	 	percentText.setTypeface(iconFont);
		labelText = (TextView) findViewById(R.id.label_text);
	 	labelText.setTypeface(iconFont);
	 	speedLabel = (TextView) findViewById(R.id.speed_label);
	 	speedLabel.setTypeface(iconFont);
	 	unitText = (TextView) findViewById(R.id.unit_text);
	 	unitText.setTypeface(iconFont);
	 	noRecordText = (TextView) findViewById(R.id.no_record_text);
	 	noRecordText.setTypeface(iconFont);
      averageDownloadText = (TextView) findViewById(R.id.average_download_text);
      averageDownloadText.setTypeface(iconFont);
      averageUploadText = (TextView) findViewById(R.id.average_upload_text);
      averageUploadText.setTypeface(iconFont);
      downloadLabel = (TextView) findViewById(R.id.download_label);
     downloadLabel.setTypeface(iconFont);
      uploadLabel = (TextView) findViewById(R.id.upload_label);
      uploadLabel.setTypeface(iconFont);
      
      // True on versions before Ice Cream Sandwich, or when the is_using_iptables_without_tun
      // preference is set.
      if (!MobileOS.isIcsOrNewer() || PreferenceStore.getBoolean2("is_using_iptables_without_tun", this)) {
			supportsIptables = true;
		}
		
      if( VpnManager.isVpnRunning(this)){
			proxyRunning = true;
		}
		  downloadSamples = new ArrayList<Map<String, Number>>();
	      uploadSamples = new ArrayList<Map<String, Number>>();
	      this.siteNames = getResources().getStringArray(R.array.common_website_name);
	      this.siteUrls = getResources().getStringArray(R.array.web_address);
	      this.banner = getResources().getStringArray(R.array.speed_level_describe);
	      
	      
	      // Registered for the PROXY_STATE_CHANGE action and unregistered in onDestroy.
	      vpnStateReceiver = new VpnStateChangeBroadcast(this); 
	      registerReceiver(vpnStateReceiver,
					new IntentFilter("com.albetor.android.proxy.PROXY_STATE_CHANGE"));
      
      backButton.setOnClickListener(clickListener);
      speedTestButton.setOnClickListener(clickListener);
      serverListButton.setOnClickListener(clickListener);
    	
      shareButton.setOnClickListener(clickListener);
    	
      speedButtonLayout.setOnClickListener(clickListener);
      
    
  }
  
  @Override
protected void onDestroy() {
	try {
		// Any exception from unregistering, such as a receiver that was never registered, is
		// swallowed so that super.onDestroy still runs.
		unregisterReceiver(vpnStateReceiver);
	} catch (Exception e) {
	}
	super.onDestroy();
}
  
  private String[] banner;
  
  /**
   * The back key opens MainActivity and finishes this screen, as back_btn does, and returns true
   * so the default back handling is skipped; other keys get the default handling.
   */
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
	  if ((keyCode == KeyEvent.KEYCODE_BACK)) {
		  Intent intent = new Intent(SpeedMeasureActivity.this, MainActivity.class);
		  SpeedMeasureActivity.this.startActivity(intent);
			SpeedMeasureActivity.this.finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
  }
  
  protected void onPause()
  {
    super.onPause();
    MobclickAgent.onPause(this);
  }
  
  /**
   * refreshStatus runs before super.onResume, and message 2 is posted 500 ms later to restore the
   * saved averages on the gauge.
   */
  public void onResume()
  {
    refreshStatus();
      uiHandler.sendEmptyMessageDelayed(2, 500L);
   
    super.onResume();
    
    MobclickAgent.onResume(this);
  }

  /**
   * A static nested receiver, so its only link to the activity is the field given to the
   * constructor. On "Connected" it shows a notice on the receiving context when ConnectionChecker
   * says to. Every broadcast, whatever its state, ends in activity.refreshStatus().
   */
  public static class VpnStateChangeBroadcast extends BroadcastReceiver {
	final SpeedMeasureActivity activity;	
	public VpnStateChangeBroadcast(SpeedMeasureActivity activity){
		this.activity = activity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		String state  =  intent.getStringExtra("vpn_state");
		if("Connected".equals(state)){
			if(ConnectionChecker.shouldShowReconnectNotice(context)){
				AlertDialog  dialog = new AlertDialog.Builder(context)  
				.setTitle("温馨提示：")  
				.setIcon(android.R.drawable.ic_dialog_info)  
				.setMessage("服务启动后会断开网络几秒钟，请稍等！")
				.setNeutralButton("我知道了", new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})  
				.show();
			}
				
		} else if ("Connecting".equals(state)) {
			// Nothing to do while connecting
		}
		activity.refreshStatus();
	}

  }
}
