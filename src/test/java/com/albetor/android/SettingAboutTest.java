package com.albetor.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvebex.utils.PreferenceStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SettingAboutTest {
	@Rule
	public final ApiServerRule api = new ApiServerRule();

	@Test
	public void offersTheNewerVersionDownloadsItAndAsksToInstall() throws Exception {
		byte[] apk = new byte[10000];
		apk[9999] = 7;
		api.write("update.apk", apk).write("server.properties", "latest.version=2.0\nlatest.message=更快$更省\nlatest.apk=update.apk\n").start();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

		SettingAbout about = Home.open(Home.tapMenu(Home.start(), R.id.about));
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		about.findViewById(R.id.SettingAboutUpdateRow).performClick();
		Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("检测到新版本", shadowOf(offer).getTitle().toString());
		assertTrue(shadowOf(offer).getMessage().toString().endsWith("2.0\r\n\r\n更快\r\n更省"));
		assertTrue(PreferenceStore.getBoolean2("versionNewer", about));
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog mobile = ShadowAlertDialog.getLatestAlertDialog(); // Robolectric's connection is mobile
		assertEquals("下载新版本", shadowOf(mobile).getTitle().toString());
		mobile.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Wait.until(() -> shadowOf(about).peekNextStartedActivity() != null);
		Intent install = shadowOf(about).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
		Dialog progress = ShadowDialog.getLatestDialog();
		assertEquals(100, ((ProgressBar) progress.findViewById(R.id.pbProcessing)).getProgress());
		assertEquals("100%", ((TextView) progress.findViewById(R.id.tvLoadTip)).getText().toString());
	}
}
