package com.albetor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;


import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;

/** The speed test's site list, kept in web.txt on the SD card, opened from the speed screen's site dialog. */
@RunWith(RobolectricTestRunner.class)
public class NetAddrListActivityTest {
	private static final String DEFAULTS = "百度,http://www.baidu.com/;新浪,http://www.sina.com.cn/;腾讯,http://www.qq.com/;"
			+ "网易,http://www.163.com/;搜狐,http://www.sohu.com/;";
	@Rule
	public final WebServerRule sites = new WebServerRule(64 * 1024, 16 * 1024, 100);

	@Before
	public void setUp() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
	}

	private static String webTxt() throws Exception {
		return new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "web.txt").toPath()), "GB2312");
	}

	private static ListView rows(NetAddrListActivity list) {
		ListView rows = (ListView) list.findViewById(R.id.address_list);
		shadowOf(Looper.getMainLooper()).idle();
		return rows;
	}

	@Test
	public void aSiteAddedEditedAndDeletedRoundTripsThroughWebTxt() throws Exception {
		SpeedMeasureActivity speed = SpeedMeasureActivityTest.open();
		assertEquals(DEFAULTS, webTxt());
		speed.serverListButton.performClick();
		assertEquals(5, speed.serverList.getAdapter().getCount());
		speed.serverDialog.findViewById(R.id.edit_server_button).performClick();
		Intent toList = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		NetAddrListActivity list = Home.open(toList);
		assertEquals(5, rows(list).getCount());

		list.findViewById(R.id.btn_addhost).performClick();
		AddNetAddrActivity add = Home.open(shadowOf(list).getNextStartedActivity());
		add.siteNameInput.setText("镜像");
		add.urlInput.setText("http://mirror.example.org/a.bin");
		add.findViewById(R.id.btn_add).performClick();
		assertEquals(DEFAULTS + "镜像,http://mirror.example.org/a.bin;", webTxt());

		list = Home.open(toList);
		ListView rows = rows(list);
		rows.performItemClick(rows.getChildAt(5), 5, 0);
		ModifyWebSiteActivity edit = Home.open(shadowOf(list).getNextStartedActivity());
		assertEquals("镜像", edit.nameEdit.getText().toString());
		edit.urlEdit.setText("http://mirror.example.org/b.bin");
		edit.findViewById(R.id.save_button).performClick();
		assertEquals(DEFAULTS + "镜像,http://mirror.example.org/b.bin;", webTxt());

		list = Home.open(toList);
		rows = rows(list);
		rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(0), 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(DEFAULTS.substring(DEFAULTS.indexOf(';') + 1) + "镜像,http://mirror.example.org/b.bin;", webTxt());

		// the edited site is the speed test's fifth
		speed = SpeedMeasureActivityTest.open();
		speed.serverListButton.performClick();
		speed.serverList.performItemClick(null, 4, 0);
		SpeedMeasureActivityTest.runTest(speed);
		assertEquals("http://mirror.example.org/b.bin", sites.web.getRequested().get(0));
	}

	@Test
	public void aSiteWithTheListsSeparatorIsRefused() throws Exception {
		SpeedMeasureActivity speed = SpeedMeasureActivityTest.open();
		speed.serverListButton.performClick();
		speed.serverDialog.findViewById(R.id.edit_server_button).performClick();
		Intent toList = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		NetAddrListActivity list = Home.open(toList);
		list.findViewById(R.id.btn_addhost).performClick();
		AddNetAddrActivity add = Home.open(shadowOf(list).getNextStartedActivity());
		add.siteNameInput.setText("镜像;备用");
		add.urlInput.setText("http://mirror.example.org/a.bin");
		add.findViewById(R.id.btn_add).performClick();
		assertFalse(add.isFinishing());
		assertEquals(DEFAULTS, webTxt());
		assertEquals(5, rows(Home.open(toList)).getCount());
	}
}
