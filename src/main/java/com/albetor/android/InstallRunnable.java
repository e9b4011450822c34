/*
 * Starts a VIEW intent with the package-archive MIME type for mato.apk at the external storage
 * root, from the Main activity it holds; Main.postApkInstall posts it on the activity's handler.
 */
package com.albetor.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

final class InstallRunnable implements Runnable {
	final Main activity;

	@Override
	public final void run() {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.addFlags(268435456);
		File apkFile = new File(Environment.getExternalStorageDirectory(), "mato.apk");
		intent.setDataAndType(Uri.fromFile(apkFile),
				"application/vnd.android.package-archive");
		this.activity.startActivity(intent);
	}

	InstallRunnable(Main main) {
		this.activity = main;
	}
}
