/*
 * Shows a sharing screen. onCreate configures one UMSocialService with share text and images for
 * several social platforms, and wires every button to a single click listener. A platform button
 * posts the prepared content through that service and reports progress in toasts. The Bluetooth
 * button copies a bundled HTML page to external storage once, then hands it to the system
 * Bluetooth sender. onActivityResult passes each result to the SSO handler registered for its
 * request code, which sign-in through those handlers relies on.
 */
package com.albetor.android;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.dalvebex.utils.StorageHelper;
import com.dalvebex.view.DebouncedClickListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMSsoHandler;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.CircleShareContent;
import com.umeng.socialize.media.MailShareContent;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.RenrenShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.SmsShareContent;
import com.umeng.socialize.media.TencentWbShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ShareActivity extends Activity {

	/**
	 * Set to this in onCreate so that toasts and postShare calls inside the anonymous listener
	 * callbacks can reach the activity, where this would mean the listener.
	 */
	Context context;
	private Button backButton;
	private Button tencentButton;
	private Button renrenButton;
	private Button sinaButton;
	private Button qqButton;
	private Button doubanButton;
	private Button bluetoothButton;
	/**
	 * Null until onCreate runs; the click listener and onActivityResult both dereference it, so
	 * they depend on onCreate having completed.
	 */
	UMSocialService socialService = null;


	/** Called when the activity is first created. */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before the findViewById lookups below, which would otherwise
		// return null and fail at setOnClickListener.
		setContentView(R.layout.share);
		context = this;
		tencentButton = (Button) findViewById(R.id.share_tencent_button);
		renrenButton = (Button) findViewById(R.id.share_renren_button);
		sinaButton = (Button) findViewById(R.id.share_sina_button);
		qqButton = (Button) findViewById(R.id.share_qq_button);
		doubanButton = (Button) findViewById(R.id.share_douban_button);
		bluetoothButton = (Button) findViewById(R.id.share_bluetooth_button);
		backButton = (Button) findViewById(R.id.share_bt_back);
		// All seven buttons share one listener, which tells them apart by view id.
		tencentButton.setOnClickListener(clickListener);
		renrenButton.setOnClickListener(clickListener);
		sinaButton.setOnClickListener(clickListener);
		qqButton.setOnClickListener(clickListener);
		doubanButton.setOnClickListener(clickListener);
		bluetoothButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);

		socialService = UMServiceFactory.getUMSocialService(
				"com.umeng.share", RequestType.SOCIAL);

		// The SSO handlers registered here are the ones onActivityResult later looks up by request
		// code.
		socialService.getConfig().setSsoHandler(
				new SinaSsoHandler());
		socialService.getConfig().setSsoHandler(
				new TencentWBSsoHandler());
		socialService.getConfig().supportQQPlatform(
				this, "http://share.example/app");  
		socialService.getConfig().setSsoHandler(
				new QZoneSsoHandler(this));
		// General share text on the service itself; the typed content objects below carry their
		// own text and images.
		socialService.setShareContent("我正在使用@示例应用，请点击我，一起来加速省流量吧！");
		CircleShareContent circleShareContent = new CircleShareContent(
				new UMImage(ShareActivity.this, "http://share.example/app"));
		circleShareContent
				.setTargetUrl("http://share.example/app");
		circleShareContent
				.setShareContent("我正在使用@示例应用，请点击http://share.example/app，一起来加速省流量吧！");
		circleShareContent.setTitle("hello, 我是小马");
		// Each setShareMedia call registers one content object typed for a particular platform on
		// the same service.
		socialService.setShareMedia(circleShareContent);
		// This image and its target URL are reused by the Sina, Tencent Weibo, mail and SMS
		// content objects below.
		UMImage localImage = new UMImage(
				ShareActivity.this, R.drawable.main_share_icon);
		localImage.setTargetUrl("http://share.example/app");
		SinaShareContent sinaContent = new SinaShareContent(
				localImage);
		sinaContent
				.setShareContent("我正在使用@示例应用，请点击http://share.example/app，一起来加速省流量吧！");

		socialService.setShareMedia(sinaContent);
		// 设置人人分享内容
		RenrenShareContent renrenShareContent = new RenrenShareContent(
				new UMImage(ShareActivity.this, BitmapFactory.decodeResource(
						getResources(), R.drawable.main_share_icon)));
		socialService.setShareMedia(renrenShareContent);
		// 设置QQ空间分享内容
		UMImage qzoneImage = new UMImage(
				ShareActivity.this, R.drawable.main_share_icon);
		qzoneImage.setTargetUrl("http://share.example/app");
		QZoneShareContent qzone = new QZoneShareContent(qzoneImage);
		qzone.setShareContent("我正在使用@示例应用，请点击http://share.example/app，一起来加速省流量吧！");
		socialService.setShareMedia(qzone);
		// 设置QQ分享内容
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setShareContent("我正在使用@示例应用，请点击我，一起来加速省流量吧！");
		qqShareContent.setTitle("hello, 我是小马");
		qqShareContent.setShareImage(new UMImage(ShareActivity.this,
				R.drawable.main_share_icon));
		qqShareContent
				.setTargetUrl("http://share.example/app");
		socialService.setShareMedia(qqShareContent);
		// 设置腾讯微博分享内容
		TencentWbShareContent tencentWbShareContent = new TencentWbShareContent(
				localImage);
		tencentWbShareContent
				.setShareContent("我正在使用@示例应用，请点击http://share.example/app，一起来加速省流量吧！");
		socialService.setShareMedia(tencentWbShareContent);

		// 设置邮件分享内容
		MailShareContent mailShareContent = new MailShareContent(localImage);
		mailShareContent.setTitle("hello, 我是小马");
		mailShareContent.setShareContent("我正在使用@示例应用，请点击http://share.example/app，一起来加速省流量吧！");
		socialService.setShareMedia(mailShareContent);

		// 设置短信分享内容
		SmsShareContent smsShareContent = new SmsShareContent(localImage);
		smsShareContent
				.setShareContent("我正在使用@示例应用，请点击http://share.example/app，一起来加速省流量吧！");
		socialService.setShareMedia(smsShareContent);

		super.onCreate(savedInstanceState);
	}

	DebouncedClickListener clickListener = new DebouncedClickListener() {
		@Override
		public void onDebouncedClick(View v) {
			// The five platform branches are identical except for the SHARE_MEDIA constant passed
			// to postShare.
			if (v.getId() == R.id.share_bt_back) {
				finish();
			} else if (v.getId() == R.id.share_tencent_button) {
				socialService.postShare(context,
						com.umeng.socialize.bean.SHARE_MEDIA.TENCENT,
						new SnsPostListener() {

							@Override
							public void onStart() {
								Toast.makeText(context, "开始分享.",
										Toast.LENGTH_SHORT).show();
							}

							@Override
							public void onComplete(
									SHARE_MEDIA platform,
									int eCode,
									com.umeng.socialize.bean.SocializeEntity entity) {
								// Only code 200 produces the success toast; any other code ends
								// the share with no message.
								if (eCode == 200) {
									Toast.makeText(context, "分享成功.",
											Toast.LENGTH_SHORT).show();
								} 
							}
						});

			} else if (v.getId() == R.id.share_renren_button) {
				socialService.postShare(context,
						com.umeng.socialize.bean.SHARE_MEDIA.RENREN,
						new SnsPostListener() {

							@Override
							public void onStart() {
								Toast.makeText(context, "开始分享.",
										Toast.LENGTH_SHORT).show();
							}

							@Override
							public void onComplete(
									SHARE_MEDIA platform,
									int eCode,
									com.umeng.socialize.bean.SocializeEntity entity) {
								if (eCode == 200) {
									Toast.makeText(context, "分享成功.",
											Toast.LENGTH_SHORT).show();
								} 
							}
						});

			} else if (v.getId() == R.id.share_sina_button) {
				socialService.postShare(context,
						com.umeng.socialize.bean.SHARE_MEDIA.SINA,
						new SnsPostListener() {

							@Override
							public void onStart() {
								Toast.makeText(context, "开始分享.",
										Toast.LENGTH_SHORT).show();
							}

							@Override
							public void onComplete(
									SHARE_MEDIA platform,
									int eCode,
									com.umeng.socialize.bean.SocializeEntity entity) {
								if (eCode == 200) {
									Toast.makeText(context, "分享成功.",
											Toast.LENGTH_SHORT).show();
								} 
							}
						});

			} else if (v.getId() == R.id.share_qq_button) {
				socialService.postShare(context,
						com.umeng.socialize.bean.SHARE_MEDIA.QQ,
						new SnsPostListener() {

							@Override
							public void onStart() {
								Toast.makeText(context, "开始分享.",
										Toast.LENGTH_SHORT).show();
							}

							@Override
							public void onComplete(
									SHARE_MEDIA platform,
									int eCode,
									com.umeng.socialize.bean.SocializeEntity entity) {
								if (eCode == 200) {
									Toast.makeText(context, "分享成功.",
											Toast.LENGTH_SHORT).show();
								} 
							}
						});

			} else if (v.getId() == R.id.share_douban_button) {
				socialService.postShare(context,
						com.umeng.socialize.bean.SHARE_MEDIA.DOUBAN,
						new SnsPostListener() {

							@Override
							public void onStart() {
								Toast.makeText(context, "开始分享.",
										Toast.LENGTH_SHORT).show();
							}

							@Override
							public void onComplete(
									SHARE_MEDIA platform,
									int eCode,
									com.umeng.socialize.bean.SocializeEntity entity) {
								if (eCode == 200) {
									Toast.makeText(context, "分享成功.",
											Toast.LENGTH_SHORT).show();
								} 
							}
						});

			} else if (v.getId() == R.id.share_bluetooth_button) {
				// A file already on external storage is reused, so the asset is copied only on the
				// first click or after the file is deleted.
				StorageHelper storageHelper = new StorageHelper(context);
				// The double slash is the separator that saveStream needs, since it joins path and
				// name with no separator of its own.
				String filePath = storageHelper.getExternalPath() + "//" + "bluetooth_content_share.html";
				if (!StorageHelper.fileExists(filePath)) {
					// The page is read through the class loader from the assets path;
					// getResourceAsStream returns null when the resource is absent.
					InputStream is = this.getClass()
							.getResourceAsStream("/assets/bluetooth_content_share.html");
					try {
						storageHelper
								.getOrCreateFile("bluetooth_content_share.html");
						saveStream(storageHelper.getExternalPath() + "//",
								"bluetooth_content_share.html", is);
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						// Closed here because saveStream leaves the input stream open for the
						// caller.
						if (is != null) {
							try {
								is.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
					// A failed copy leaves no file (saveStream deletes a partial one): the user is
					// told, and nothing is sent.
					if (!StorageHelper.fileExists(filePath)) {
						Toast.makeText(ShareActivity.this, "文件创建失败", Toast.LENGTH_LONG)
								.show();
						return;
					}
				}
				// A null default adapter means the device has no Bluetooth hardware.
				BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
				if (adapter == null) {
					Toast.makeText(ShareActivity.this, "请检查蓝牙设备是否正常", Toast.LENGTH_LONG)
							.show();
					return;
				}
				Intent intent = new Intent();  
				intent.setAction(Intent.ACTION_SEND);// 此处可发送多种文件
				// A wildcard type, with the explicit class name below choosing the receiver rather
				// than type matching.
				intent.setType("*/*");  
				intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(storageHelper.getExternalPath() + "//"  
						+ "bluetooth_content_share.html")));
				// The explicit component goes straight to the system Bluetooth sender and skips
				// the chooser; if that component is absent, the user is shown a message.
				intent.setClassName("com.android.bluetooth",
						"com.android.bluetooth.opp.BluetoothOppLauncherActivity"); 
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(ShareActivity.this, "请检查蓝牙设备是否正常", Toast.LENGTH_LONG)
							.show();
				}
			}

		}
	};

	/**
	 * Copies the stream to path + fileName, so path must already end with a separator. The input
	 * stream is left open for the caller. After an IOException the partly written file is deleted.
	 */
	public static File saveStream(String path, String fileName,
			InputStream in) {
		File outfile = null;
		OutputStream out = null;
		try {
			{
				outfile = new File(path + fileName);
				out = new java.io.FileOutputStream(outfile);
				// Copies in 4 KiB chunks and writes only the len bytes each read returned; a
				// 10,000-byte page goes out as 4096, 4096 and 1808 bytes before read returns -1.
				byte[] b = new byte[4 * 1024];
				int len;
				while ((len = in.read(b)) != -1) {
					out.write(b, 0, len);
				}
				out.flush();
			}
			// On success the written file is returned; after an IOException the catch deletes it
			// and control reaches the final return, so callers check that the file exists rather
			// than relying on the returned value.
			return outfile;
		} catch (IOException e) {
			e.printStackTrace();
			if (outfile != null) {
				outfile.delete();
			}
		} finally {
			// Runs on both the success and failure paths, so the output file is closed before the
			// method returns.
			try {
				out.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return outfile;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The field requestCode is 1. With RESULT_OK and Bluetooth enabled, this opens the
		// Bluetooth settings with request code 2 and starts discovery; that later result does not
		// match 1 and reaches only the SSO lookup below.
		if (requestCode == this.requestCode && resultCode == RESULT_OK) {

			BluetoothAdapter mBluetoothAdapter = BluetoothAdapter
					.getDefaultAdapter();
			if (mBluetoothAdapter != null) {

				if (mBluetoothAdapter.isEnabled()) {
					Intent i = new Intent(
							Settings.ACTION_BLUETOOTH_SETTINGS);
					startActivityForResult(i, 2);
					mBluetoothAdapter.startDiscovery();
				} else {
					Toast.makeText(context, "蓝牙设备打开失败!", Toast.LENGTH_SHORT)
							.show();
				}

			} else {
				Toast.makeText(context, "蓝牙设备打开失败!",
						Toast.LENGTH_SHORT).show();

			}

		}

		/** 使用SSO授权必须添加如下代码 */
		UMSsoHandler ssoHandler = socialService.getConfig()
				.getSsoHandler(requestCode);
		// The SSO lookup runs for every result, including the Bluetooth case; a null handler means
		// no registered SSO flow owns this request code.
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Declared after its use in onActivityResult; instance fields are set at construction, so the
	 * order of declaration does not matter.
	 */
	private final int requestCode = 1;

}
