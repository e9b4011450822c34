package com.dalvebex.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.albetor.android.ApiServerRule;
import com.albetor.android.Home;
import com.albetor.android.R;
import com.albetor.android.SettingAbout;
import com.albetor.android.Wait;
import com.dalvebex.utils.PreferenceStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;


/**
 * The version check as SettingAbout (interactive) or a launch (not interactive) starts it. Its handler
 * only hears of a finished download, which these branches do not reach.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTaskTest {
	@Rule
	public final ApiServerRule api = new ApiServerRule();
	private SettingAbout about;

	private void serve(String latest) throws Exception {
		api.write("server.properties", "latest.version=" + latest + "\n").start();
		about = Home.open(Home.tapMenu(Home.start(), R.id.about));
	}

	private AlertDialog check(boolean interactive) throws Exception {
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		final AsyncTask<?, ?, ?> task = new UpdateCheckTask(about, new Handler(), interactive).startTask(new Void[0]);
		Wait.until(() -> task.getStatus() == AsyncTask.Status.FINISHED);
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		return shown == before ? null : shown;
	}

	@Test
	public void noUpdateIsReportedAndClearsTheBadge() throws Exception {
		serve("1.0"); // the app's own version
		PreferenceStore.putBoolean("versionNewer", true, about);
		assertEquals("当前已是最新版本，无需更新！", shadowOf(check(true)).getMessage().toString());
		assertEquals("已是最新", PreferenceStore.getString2("updateInfo", about));
		assertFalse(PreferenceStore.getBoolean2("versionNewer", about));
		assertSame(null, check(false));
	}

	@Test
	public void anIgnoredVersionIsNotOfferedAgain() throws Exception {
		serve("2.0");
		AlertDialog offer = check(false);
		assertEquals("检测到新版本", shadowOf(offer).getTitle().toString());
		offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2.0", PreferenceStore.getString2("IgnoreVersion", about));
		assertSame(null, check(false));
		assertEquals("检测到新版本", shadowOf(check(true)).getTitle().toString());
	}
}
