/*
 * Asks the server whether a newer app version exists and guides the user through downloading it.
 * The interactive flag marks a manual check: only then does onPreExecute show a progress dialog
 * for onPostExecute to dismiss, and only then is an "up to date" result shown. checkVersion
 * records the version info in preferences and returns the response only when the return code is 0.
 * onPostExecute then chooses which dialog to show. Each download path checks for a mounted SD
 * card, asks for confirmation on a mobile network, and passes a progress dialog's views to a
 * DownloadTask.
 */
package com.dalvebex.task;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.albetor.android.R;
import com.dalvebex.http.CheckVersionResponse;
import com.dalvebex.utils.AuthVerifier;
import com.dalvebex.utils.Logger;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.NetworkType;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.utils.RequestSender;
import com.dalvebex.utils.TrafficApi;

// 版本更新提示
public final class UpdateCheckTask extends BaseTrafficTask {
	private boolean interactive;// 判断是否手动检测
	/**
	 * context stays set after onPostExecute, because the dialog click listeners read it when they
	 * are tapped later.
	 */
	Context context;
	private Dialog dialog;// 圆形进度条对话框
	/**
	 * Holds the last DownloadTask started from any download button.
	 */
	DownloadTask downloader; // 下载任务类
	Handler handler;
	
	public UpdateCheckTask(Context context, Handler handler, boolean interactive) {
		this.context = context;
		this.handler = handler;
		this.interactive = interactive;
	}

	/**
	 * Returns null after a failed signature check, an exception or a nonzero return code.
	 */
	private  CheckVersionResponse checkVersion() {
		String content;

		try {
			content = TrafficApi.postCheckVersion(context);
			String httpString = RequestSender.postEncryptedRequest(context,
					content, R.string.check_version_request);
			CheckVersionResponse checkResponse = TrafficApi.fromJson(httpString,
					CheckVersionResponse.class);
			if (!AuthVerifier.verifySignature(checkResponse.getTimestamp(),checkResponse.getAuthKey(), MobileOS.getImei(context)))
				return null;
			// 检测是否含有版本更新信息
			if (checkResponse.getNewVersion() != null) {
				PreferenceStore.putString("updateInfo", checkResponse.getNewVersion(), context);
				PreferenceStore.putBoolean("versionNewer", true, context);
			} else {
				// When there is no new version and the message is anything else, updateInfo and
				// versionNewer keep their previous values.
				if (checkResponse.getMessage().equals("没有版本更新!")) {
					PreferenceStore.putString("updateInfo", "已是最新", context);
					PreferenceStore.putBoolean("versionNewer", false, context);
				} // if
			}

			if (checkResponse.getReturnCode() == 0)
				return checkResponse;
		} catch (Exception e) {
			Logger.log("CheckVersion", "Exception = " + e.toString());
			e.printStackTrace();
		}

		return null;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		return checkVersion();
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		 final CheckVersionResponse response = (CheckVersionResponse)result;
		 // The dialog exists only for interactive runs, so dismissing it is guarded by the same
		 // flag.
		 if(interactive)
			 dialog.dismiss();
		 if(response != null) {
			 // An empty url means there is no update to offer.
			 if (!TextUtils.isEmpty(response.getUrl())) {
				// 如果属于手动检测，或者允许版本更新提示且该版本未被忽略，提示更新信息
				if (interactive) {
					String versionNumber = response.getNewVersion();
					// Each "$" in the server message becomes a line break, and the version number
					// heads the text, followed by a blank line.
					String versionMessage = response.getMessage().replace("$","\r\n"); 
					StringBuffer message = new StringBuffer().append("马头流量  ")
							.append(versionNumber + "\r\n\r\n").append(versionMessage);

					new AlertDialog.Builder(context).setTitle("检测到新版本").setMessage(message.toString()).setPositiveButton("下载",
							new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
									final String updateUrl = response.getUrl();

									// Without a mounted SD card, the download is refused with a
									// toast.
									if (MobileOS.isSdCardMounted()) {
										// On a mobile network the download waits for a second
										// confirmation; on any other network it starts at once.
										if (MobileOS.getNetworkState(context) == NetworkType.Mobile) {
											new AlertDialog.Builder(context).setTitle("下载新版本").setMessage("当前使用3G/2G,下载新版本将使用较多流量，是否继续进行下载安装新版本？")
																.setPositiveButton("是",
																new DialogInterface.OnClickListener() {
																	public void onClick(DialogInterface dialog1,int which1) {
																		final Dialog progressDialog = new Dialog(context,R.style.dialog);
																		progressDialog.setContentView(R.layout.dialog_update_processing);
																		progressDialog.show();

																		TextView fileNameText = (TextView) progressDialog.findViewById(R.id.tvPercent);
																		TextView downloadPercent = (TextView) progressDialog
																				.findViewById(R.id.tvLoadTip);
																		ProgressBar progressBar = (ProgressBar) progressDialog
																				.findViewById(R.id.pbProcessing);

																		// DownloadTask receives the progress views and the
																		// handler, and startTask receives the url and the
																		// file name mato.apk.
																		downloader = new DownloadTask(fileNameText,downloadPercent,progressBar, handler);
																		downloader.startTask(updateUrl,"mato.apk");
																	}
												}).setNegativeButton("否", null).create().show();
									} else {
								        // Starts the download the same way as the confirmed path
								        // above, without asking first.
								        final Dialog progressDialog = new Dialog(context,R.style.dialog);
								        progressDialog.setContentView(R.layout.dialog_update_processing);
								        progressDialog.show();
								        TextView fileNameText=(TextView)progressDialog.findViewById(R.id.tvPercent);
								        TextView downloadPercent=(TextView)progressDialog.findViewById(R.id.tvLoadTip);
								        ProgressBar progressBar=(ProgressBar)progressDialog.findViewById(R.id.pbProcessing);
								        downloader=new DownloadTask(fileNameText,downloadPercent,progressBar,handler);
								        downloader.startTask(updateUrl,"mato.apk");
									}
								} else {
									Toast.makeText(context, "没有存储卡，不能升级！", Toast.LENGTH_SHORT).show();
								} // if
							}
						}).setNegativeButton("取消", null).create().show();
				} else {
					// A background check prompts only when the updatePrompt preference allows it
					// (the default is true) and the new version differs from the stored
					// IgnoreVersion.
					if (PreferenceStore.getBooleanDefaultTrue("updatePrompt",context)
							&& (!response.getNewVersion().equals(PreferenceStore.getString2("IgnoreVersion", context)))) {
						String versionNumber = response.getNewVersion();
						String versionMessage = response.getMessage().replace("$","\r\n");
						StringBuffer message = new StringBuffer().append("马头流量  ")
								.append(versionNumber + "\r\n\r\n").append(versionMessage);

						// Offers three choices: upgrade runs the same download flow as the manual
						// path, later does nothing, and ignore stores this version so that later
						// background checks stay silent for it.
						new AlertDialog.Builder(context).setTitle("检测到新版本").setMessage(message.toString())
							.setPositiveButton("升级", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,	int which) {
									final String updateUrl = response.getUrl(); // 下载地址
									if (MobileOS.isSdCardMounted()) { // 如果有手机内置SD卡
										if (MobileOS.getNetworkState(context) == NetworkType.Mobile) {
											new AlertDialog.Builder(context).setTitle("下载新版本")
												.setMessage("当前使用3G/2G,下载新版本将使用较多流量，是否继续进行下载安装新版本？")
												.setPositiveButton( "是", new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog1,int which1) {
									                	final Dialog progressDialog=new Dialog(context,R.style.dialog);
									                    progressDialog.setContentView(R.layout.dialog_update_processing);
									                    progressDialog.show();
									                    TextView fileNameText=(TextView)progressDialog.findViewById(R.id.tvPercent);
									                    TextView downloadPercent=(TextView)progressDialog.findViewById(R.id.tvLoadTip);
									                    ProgressBar progressBar=(ProgressBar)progressDialog.findViewById(R.id.pbProcessing);
									                    downloader=new DownloadTask(fileNameText,downloadPercent,progressBar,handler);
									                    downloader.startTask(updateUrl,"mato.apk");
													}
												}).setNegativeButton("否", null).create().show();
										} else {
								            final Dialog progressDialog=new Dialog(context,R.style.dialog);
								            progressDialog.setContentView(R.layout.dialog_update_processing);
								            progressDialog.show();
								            TextView fileNameText=(TextView)progressDialog.findViewById(R.id.tvPercent);
								            TextView downloadPercent=(TextView)progressDialog.findViewById(R.id.tvLoadTip);
								            ProgressBar progressBar=(ProgressBar)progressDialog.findViewById(R.id.pbProcessing);
								            downloader=new DownloadTask(fileNameText,downloadPercent,progressBar,handler);
								            downloader.startTask(updateUrl,"mato.apk");
										}
									} else {
										Toast.makeText(context, "没有存储卡，不能升级！",Toast.LENGTH_SHORT).show();
									} // if
								}
							}).setNeutralButton("下次再说", null).setNegativeButton("忽略", 
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,int which) {
											// Stored as the ignored version. Any different number
											// from the server prompts again, because only equality
											// is checked.
											PreferenceStore.putString("IgnoreVersion",response.getNewVersion(),context);
										}
									}).create().show();
					} // if
				} // if
			} else {
				// Background checks stay silent when the app is already up to date.
				if (interactive) {
					StringBuffer message = new StringBuffer().append("当前已是最新版本，无需更新！");
					new AlertDialog.Builder(context).setTitle("软件更新").setMessage(message.toString())
								.setPositiveButton("确定", null).create().show();
				}
			} // if
		} else {
			// Any failure shows the network error toast, in both modes.
			Toast.makeText(context, "网络连接出错！", Toast.LENGTH_SHORT).show();
		} 
		dialog = null;
	}
		
	@Override
	protected final void onPreExecute() {
		// The progress dialog reuses the processing layout, with its tip text replaced.
		if (interactive) {
			dialog = new Dialog(context, R.style.dialog);
			dialog.setContentView(R.layout.dialog_processing);
			TextView tvMsg =(TextView)dialog.findViewById(R.id.tvLoadTip);
			tvMsg.setText("正在检测新版本...");
			dialog.show();
		}
		
		super.onPreExecute();
	}
} // UpdateCheckTask
