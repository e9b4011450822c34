package com.dalvebex.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.albetor.android.matoid.service.mtunnel.Config.CompressionType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectionCheckerTest {

	@Test
	public void theCompressionLevelSettingGivesTheTunnelsCompressionType() {
		Context app = RuntimeEnvironment.getApplication();
		// as SettingCompress stores them; never chosen counts as medium there too
		String[] levels = { "", "不压缩", "低", "中", "高", "智能" };
		CompressionType[] types = { CompressionType.MEDIUM, CompressionType.NONE, CompressionType.LOW,
				CompressionType.MEDIUM, CompressionType.HIGH, CompressionType.SMART };
		for (int i = 0; i < levels.length; i++) {
			PreferenceStore.putString("CompressRate", levels[i], app);
			assertEquals(levels[i], types[i], ConnectionChecker.getConnectionType(app));
		}
	}
}
