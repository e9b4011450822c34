package com.albetor.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.dalvebex.utils.BackgroundLoader;
import com.dalvebex.utils.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SettingBackgroundTest {

	@Test
	public void aBuiltInOrAPickedAndCroppedPhotoBecomesTheBackground() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
		SettingBackground screen = Home.open(Home.tapMenu(Home.start(), R.id.background));
		screen.findViewById(R.id.option3_image).performClick();
		assertEquals(3, PreferenceStore.getInt2("UseDefaultBgInt", screen, 1));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.check_mark_3).getVisibility());

		screen.findViewById(R.id.custom_option_image).performClick();
		Intent pick = shadowOf(screen).getNextStartedActivity();
		assertEquals("android.intent.action.PICK", pick.getAction());
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/photo/1")));
		Intent crop = shadowOf(screen).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// the crop app writes the photo to the file it was given
		Bitmap photo = Bitmap.createBitmap(300, 500, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.RED);
		FileOutputStream out = new FileOutputStream(((Uri) crop.getParcelableExtra("output")).getPath());
		photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent());

		assertEquals(6, PreferenceStore.getInt2("UseDefaultBgInt", screen, 1));
		Bitmap small = BitmapFactory.decodeFile(new File(Environment.getExternalStorageDirectory(), "mato/data/small_bg").getPath());
		assertEquals(200, small.getWidth());
		assertEquals(200, small.getHeight());
		assertEquals(500, BackgroundLoader.loadDefaultImage(screen).getIntrinsicHeight()); // the blurred photo
	}
}
