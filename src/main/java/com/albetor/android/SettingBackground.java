/*
 * Lets the user pick the screen background from five built-in images or a custom photo, and shows
 * the choice as check marks and a full-size preview. The choice lives in the integer preference
 * UseDefaultBgInt: 1 to 5 name the built-in backgrounds and 6 the custom one. A custom image goes
 * through a chain of activity results. The gallery picker (request 1) feeds a crop activity
 * (request 2) that writes into a file under mato/data on external storage, and that file becomes a
 * blurred background plus a round 200x200 thumbnail. onResume and each option click redraw the UI
 * from the stored value.
 */
package com.albetor.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvebex.service.TotalTrafficService;
import com.dalvebex.utils.BackgroundLoader;
import com.dalvebex.utils.BlurUtil;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.view.DebouncedClickListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SettingBackground extends Activity {

	private TextView titleText;
	private RelativeLayout titleLayout;

	/**
	 * Tick marks for built-in options 1 to 5; they are shown or hidden through visibility, while
	 * customCheckMark is switched by swapping its background drawable instead.
	 */
	ImageView checkMark1;
	ImageView checkMark2;
	ImageView checkMark3;
	ImageView checkMark4;
	ImageView checkMark5;
	ImageView customCheckMark;

	/**
	 * previewLayout carries the full-size preview of the selected background; customBgContainer is
	 * made visible only when the custom option is selected and its image loads.
	 */
	RelativeLayout previewLayout;
	RelativeLayout customBgContainer;

	/**
	 * Clickable thumbnails; every one of them is wired to optionClickListener, which tells them
	 * apart by view id.
	 */
	ImageView option1Image;
	ImageView option2Image;
	ImageView option3Image;
	ImageView option4Image;
	ImageView option5Image;
	ImageView customOptionImage;
	private Typeface typeface;
	/**
	 * Built once in onCreate and reused whenever the SD card is missing, both from onResume and
	 * from a custom-option click.
	 */
	Toast sdCardToast;

	/**
	 * Set to this activity in onCreate; the custom-option branch of the click listener loads the
	 * existing custom image through it.
	 */
	Context context;
	private Button backButton;
	
	/**
	 * Returns a file Uri for default.png under mato/data on external storage, for the crop
	 * activity to write into. It returns null and shows a toast when the card is missing or low on
	 * space. The low-space check is repeated in the else branch only to pick which of the two
	 * messages to show.
	 */
	private Uri getBackgroundFileUri() {
		Uri uri = null;
		if (MobileOS.isSdCardMounted() && (!MobileOS.isSdCardLow())) {
			File outPath;
			outPath = new File(new StringBuilder().append(Environment.getExternalStorageDirectory().getPath()).append("/mato/data/default.png").toString());
			File dirPath = new File(new StringBuilder().append(Environment.getExternalStorageDirectory().getPath()).append("/mato/data/").toString());
			// mkdirs also creates any missing parent folders, so a fresh card gets the whole
			// mato/data path before the file is created.
			if (!dirPath.exists()) {
				dirPath.mkdirs();
			}
			// createNewFile does nothing when the file already exists; an IOException is ignored
			// here, and the Uri is still returned for the path.
			try {
				outPath.createNewFile();
			} catch (IOException e) {
			}
			uri = Uri.fromFile(outPath);
		} else {
			if (MobileOS.isSdCardLow()) {
				Toast.makeText(this, "SD容量不足", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(this, "SD卡不存在，无法使用自定义背景", Toast.LENGTH_LONG).show();
			}
		}
		return uri;
	}
	
	/**
	 * Writes bm as a PNG into mato/data/filename; PNG is lossless, so the quality argument has no
	 * effect. Every call deletes default.png first, whatever filename is, so saving small_bg
	 * removes the current custom background until default.png is written again.
	 */
	private static void saveBackgroundBitmap(String filename, Bitmap bm) throws IOException {
		File defaultBg = new File(new StringBuilder().append(Environment.getExternalStorageDirectory().getPath()).append("/mato/data/default.png").toString());
		if (defaultBg.exists()) {
			defaultBg.delete();
		}
		// The target is created empty before the stream opens it; opening a FileOutputStream on an
		// existing file truncates it.
		File mBgFile = new File(new StringBuilder().append(Environment.getExternalStorageDirectory().getPath()).append("/mato/data/").append(filename).toString());
		mBgFile.createNewFile();

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(mBgFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// compress writes the whole image before the stream is flushed and closed below; failures
		// in those two steps are only logged.
		bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
		try {
			fos.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Request 1 is the gallery pick started by the custom option, and request 2 is the crop
		// started here; other codes only reach the superclass call. Each case acts only when a
		// result Intent came back.
		switch (requestCode) {
		// data.getData() is the Uri of the image chosen in the gallery, passed on as the crop
		// input.
		case 1:
			if (data != null) {
				Uri uri = data.getData();
				Intent intent = new Intent("com.android.camera.action.CROP");
				intent.setDataAndType(uri, "image/*");
				intent.putExtra("crop", "true");

				DisplayMetrics dm = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(dm);
				int screenWidth;
				int screenHeigh;
				screenWidth = dm.widthPixels;
				screenHeigh = dm.heightPixels;
				// Aspect and output size both equal the screen in pixels, so a 1080x1920 screen
				// asks for a 9:16 crop box written out as a 1080x1920 image that fills the
				// display.
				intent.putExtra("aspectX", screenWidth);
				intent.putExtra("aspectY", screenHeigh);

				intent.putExtra("noFaceDetection", true);
				intent.putExtra("outputX", screenWidth);
				intent.putExtra("outputY", screenHeigh);
				// return-data false keeps the bitmap out of the result Intent; the crop goes to
				// the output Uri instead, which is default.png from getBackgroundFileUri.
				intent.putExtra("return-data", false);
				// A null Uri means no usable SD card; the toast was already shown there, the crop
				// is not started, and the old background stays.
				Uri custUri = getBackgroundFileUri();
				if (custUri != null) {
					intent.putExtra("output", custUri);
					startActivityForResult(intent, 2);
				}
			}
			break;

		// The crop has finished writing default.png, so the image is loaded back from disk rather
		// than from the Intent.
		case 2:
			if (data != null) {
				// A null drawable means the cropped file could not be loaded, and nothing is saved
				// or changed.
				Drawable drawable = BackgroundLoader.loadDefaultImage(SettingBackground.this);
				if (drawable == null) {
					break;
				}
				// Assumes the loader returned a BitmapDrawable; temp starts as the full cropped
				// image and is narrowed step by step below.
				Bitmap temp = ((BitmapDrawable) drawable).getBitmap();
				// crop to a centered square, scale it to 200x200 and mask it to a circle
				int w = temp.getWidth();
				int h = temp.getHeight();
				// Example: a 1080x1920 image keeps rows 420 to 1499, since (1920-1080)/2 = 420,
				// giving 1080x1080; a 1920x1080 image keeps columns 420 to 1499 instead. A square
				// image skips both branches.
				if (h > w) {
					temp = Bitmap.createBitmap(temp, 0, (h - w) / 2, w, w);
				} else if (h < w) {
					temp = Bitmap.createBitmap(temp, (w - h) / 2, 0, h, h);
				} 
				// The 1080 square from the example is scaled down to 200x200 with filtering; an
				// image already 200x200 is kept as is.
				if (temp.getWidth() != 200
						|| temp.getHeight() != 200) {
					temp = Bitmap.createScaledBitmap(temp, 200,
							200, true);
				}
				// ARGB_8888 has an alpha channel, so pixels outside the circle can stay
				// transparent.
				Bitmap output = Bitmap.createBitmap(temp.getWidth(), temp.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(output);
				Paint paint = new Paint();
				Rect rect = new Rect(0, 0, temp.getWidth(), temp.getHeight());
				paint.setAntiAlias(true);
				paint.setFilterBitmap(true);
				paint.setDither(true);
				// Clears the new bitmap to fully transparent before the mask is drawn.
				canvas.drawARGB(0, 0, 0, 0);
				// Draws the mask: for 200x200, a filled circle centred at (100, 100) with radius
				// 100, touching all four edges.
				canvas.drawCircle(temp.getWidth() / 2, temp.getHeight() / 2, temp.getWidth() / 2, paint);
				// SRC_IN keeps source pixels only where the destination already has alpha, so the
				// bitmap drawn next shows only inside the circle and the corners stay transparent.
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
				canvas.drawBitmap(temp, rect, rect, paint);

				if (drawable != null) {
					// Blurs the full-size background twice, the first result feeding the second
					// pass, and keeps the final result as a bitmap for saving.
					Bitmap blurBg1 = BlurUtil.drawableToBitmap(drawable);
					Bitmap blurBg2 = ((BitmapDrawable) BlurUtil.blurBitmap(blurBg1)).getBitmap();
					Bitmap blurBg3 = ((BitmapDrawable) BlurUtil.blurBitmap(blurBg2)).getBitmap();
					// The blurred images are built before this point because the first save
					// deletes default.png. The second call then writes default.png again with the
					// blurred version, replacing the sharp crop. With the two calls swapped, the
					// small_bg save would delete the freshly written background.
					try {
						saveBackgroundBitmap("small_bg", output);
						saveBackgroundBitmap("default.png", blurBg3);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				
				// 6 selects the user's custom background
				PreferenceStore.putInt("UseDefaultBgInt", 6, SettingBackground.this);
			}
			break;
		default:
			break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Shared by all six thumbnails. Each built-in option stores its number, reads the value back
	 * with 1 as the default, and resets every thumbnail to its sample image. It then redraws tick
	 * marks and the preview from the value read. The custom option instead opens the gallery
	 * picker.
	 */
	View.OnClickListener optionClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			switch (arg0.getId()) {
			case R.id.option1_image:
				PreferenceStore.putInt("UseDefaultBgInt", 1, SettingBackground.this);
				// The switch below is driven by this read-back value, not by the literal just
				// written.
				int bgConfig = PreferenceStore.getInt2("UseDefaultBgInt", SettingBackground.this, 1);
				// Built-in thumbnails get their sample images back and the custom thumbnail's
				// background its placeholder; the custom thumbnail's foreground image, set in
				// onResume, is not touched.
				option1Image.setBackgroundResource(R.drawable.bg_sample_1);
				option2Image.setBackgroundResource(R.drawable.bg_sample_2);
				option3Image.setBackgroundResource(R.drawable.bg_sample_3);
				option4Image.setBackgroundResource(R.drawable.bg_sample_4);
				option5Image.setBackgroundResource(R.drawable.bg_sample_5);
				customOptionImage.setBackgroundResource(R.drawable.custom_isnull);
				// Values 1 to 5 make exactly one tick mark visible, set the custom mark to its
				// unchecked drawable and hide the custom container. Values outside 1 to 6 leave
				// the UI unchanged.
				switch (bgConfig) {
				case 1:
					checkMark1.setVisibility(View.VISIBLE);
					checkMark2.setVisibility(View.GONE);
					checkMark3.setVisibility(View.GONE);
					checkMark4.setVisibility(View.GONE);
					checkMark5.setVisibility(View.GONE);
					// The custom tick is a drawable swap, not a visibility change, so it stays on
					// screen in both states.
					customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
					previewLayout.setBackgroundResource(R.drawable.pref_background_1);
					customBgContainer.setVisibility(View.GONE);
					break;
				case 2:
					checkMark1.setVisibility(View.GONE);
					checkMark2.setVisibility(View.VISIBLE);
					checkMark3.setVisibility(View.GONE);
					checkMark4.setVisibility(View.GONE);
					checkMark5.setVisibility(View.GONE);
					customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
					previewLayout.setBackgroundResource(R.drawable.pref_background_2);
					customBgContainer.setVisibility(View.GONE);
					break;
				case 3:
					checkMark1.setVisibility(View.GONE);
					checkMark2.setVisibility(View.GONE);
					checkMark3.setVisibility(View.VISIBLE);
					checkMark4.setVisibility(View.GONE);
					checkMark5.setVisibility(View.GONE);
					customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
					previewLayout.setBackgroundResource(R.drawable.pref_background_3);
					customBgContainer.setVisibility(View.GONE);
					break;
				case 4:
					checkMark1.setVisibility(View.GONE);
					checkMark2.setVisibility(View.GONE);
					checkMark3.setVisibility(View.GONE);
					checkMark4.setVisibility(View.VISIBLE);
					checkMark5.setVisibility(View.GONE);
					customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
					previewLayout.setBackgroundResource(R.drawable.pref_background_4);
					customBgContainer.setVisibility(View.GONE);
					break;
				case 5:
					checkMark1.setVisibility(View.GONE);
					checkMark2.setVisibility(View.GONE);
					checkMark3.setVisibility(View.GONE);
					checkMark4.setVisibility(View.GONE);
					checkMark5.setVisibility(View.VISIBLE);
					customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
					previewLayout.setBackgroundResource(R.drawable.pref_background_5);
					customBgContainer.setVisibility(View.GONE);
					break;

				// Value 6 uses the custom image as the preview only if it loads. Otherwise the
				// custom mark is unchecked and its container hidden, and previewLayout keeps
				// whatever background it had.
				case 6:
					checkMark1.setVisibility(View.GONE);
					checkMark2.setVisibility(View.GONE);
					checkMark3.setVisibility(View.GONE);
					checkMark4.setVisibility(View.GONE);
					checkMark5.setVisibility(View.GONE);

					Drawable dd = BackgroundLoader.loadDefaultImage(SettingBackground.this);
					if (dd != null) {
						previewLayout.setBackgroundDrawable(dd);
						customCheckMark.setBackgroundResource(R.drawable.coufig_check);
						customBgContainer.setVisibility(View.VISIBLE);
					} else {
						customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
						customBgContainer.setVisibility(View.GONE);
					}
					break;
				default:
					break;
				}
				break;
			// Same steps as the first option, storing 2.
			case R.id.option2_image:
				PreferenceStore.putInt("UseDefaultBgInt", 2, SettingBackground.this);
				int bgConfig2 = PreferenceStore.getInt2("UseDefaultBgInt", SettingBackground.this, 1);
				option1Image.setBackgroundResource(R.drawable.bg_sample_1);
				option2Image.setBackgroundResource(R.drawable.bg_sample_2);
				option3Image.setBackgroundResource(R.drawable.bg_sample_3);
				option4Image.setBackgroundResource(R.drawable.bg_sample_4);
				option5Image.setBackgroundResource(R.drawable.bg_sample_5);
				customOptionImage.setBackgroundResource(R.drawable.custom_isnull);
				switch (bgConfig2) {
				case 1:
					checkMark1.setVisibility(View.VISIBLE);
					checkMark2.setVisibility(View.GONE);
					checkMark3.setVisibility(View.GONE);
					checkMark4.setVisibility(View.GONE);
					checkMark5.setVisibility(View.GONE);
					customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
					previewLayout.setBackgroundResource(R.drawable.pref_background_1);
					customBgContainer.setVisibility(View.GONE);
					break;
				case 2:
					checkMark1.setVisibility(View.GONE);
					checkMark2.setVisibility(View.VISIBLE);
					checkMark3.setVisibility(View.GONE);
					checkMark4.setVisibility(View.GONE);
					checkMark5.setVisibility(View.GONE);
					customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
					previewLayout.setBackgroundResource(R.drawable.pref_background_2);
					customBgContainer.setVisibility(View.GONE);
					break;
				case 3:
					checkMark1.setVisibility(View.GONE);
					checkMark2.setVisibility(View.GONE);
					checkMark3.setVisibility(View.VISIBLE);
					checkMark4.setVisibility(View.GONE);
					checkMark5.setVisibility(View.GONE);
					customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
					previewLayout.setBackgroundResource(R.drawable.pref_background_3);
					customBgContainer.setVisibility(View.GONE);
					break;
				case 4:
					checkMark1.setVisibility(View.GONE);
					checkMark2.setVisibility(View.GONE);
					checkMark3.setVisibility(View.GONE);
					checkMark4.setVisibility(View.VISIBLE);
					checkMark5.setVisibility(View.GONE);
					customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
					previewLayout.setBackgroundResource(R.drawable.pref_background_4);
					customBgContainer.setVisibility(View.GONE);
					break;
				case 5:
					checkMark1.setVisibility(View.GONE);
					checkMark2.setVisibility(View.GONE);
					checkMark3.setVisibility(View.GONE);
					checkMark4.setVisibility(View.GONE);
					checkMark5.setVisibility(View.VISIBLE);
					customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
					previewLayout.setBackgroundResource(R.drawable.pref_background_5);
					customBgContainer.setVisibility(View.GONE);
					break;

				case 6:
					checkMark1.setVisibility(View.GONE);
					checkMark2.setVisibility(View.GONE);
					checkMark3.setVisibility(View.GONE);
					checkMark4.setVisibility(View.GONE);
					checkMark5.setVisibility(View.GONE);
					Drawable dd = BackgroundLoader.loadDefaultImage(SettingBackground.this);
					if (dd != null) {
						previewLayout.setBackgroundDrawable(dd);
						customCheckMark.setBackgroundResource(R.drawable.coufig_check);
						customBgContainer.setVisibility(View.VISIBLE);
					} else {
						customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
						customBgContainer.setVisibility(View.GONE);
					}
					break;
				default:
					break;
				}
				break;
			// Same steps as the first option, storing 3.
			case R.id.option3_image:
				PreferenceStore.putInt("UseDefaultBgInt", 3, SettingBackground.this);
				int bgConfig3 = PreferenceStore.getInt2("UseDefaultBgInt", SettingBackground.this, 1);
				option1Image.setBackgroundResource(R.drawable.bg_sample_1);
				option2Image.setBackgroundResource(R.drawable.bg_sample_2);
				option3Image.setBackgroundResource(R.drawable.bg_sample_3);
				option4Image.setBackgroundResource(R.drawable.bg_sample_4);
				option5Image.setBackgroundResource(R.drawable.bg_sample_5);
				customOptionImage.setBackgroundResource(R.drawable.custom_isnull);
				switch (bgConfig3) {
				case 1:
					checkMark1.setVisibility(View.VISIBLE);
					checkMark2.setVisibility(View.GONE);
					checkMark3.setVisibility(View.GONE);
					checkMark4.setVisibility(View.GONE);
					checkMark5.setVisibility(View.GONE);
					customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
					previewLayout.setBackgroundResource(R.drawable.pref_background_1);
					customBgContainer.setVisibility(View.GONE);
					break;
				case 2:
					checkMark1.setVisibility(View.GONE);
					checkMark2.setVisibility(View.VISIBLE);
					checkMark3.setVisibility(View.GONE);
					checkMark4.setVisibility(View.GONE);
					checkMark5.setVisibility(View.GONE);
					customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
					previewLayout.setBackgroundResource(R.drawable.pref_background_2);
					customBgContainer.setVisibility(View.GONE);
					break;
				case 3:
					checkMark1.setVisibility(View.GONE);
					checkMark2.setVisibility(View.GONE);
					checkMark3.setVisibility(View.VISIBLE);
					checkMark4.setVisibility(View.GONE);
					checkMark5.setVisibility(View.GONE);
					customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
					previewLayout.setBackgroundResource(R.drawable.pref_background_3);
					customBgContainer.setVisibility(View.GONE);
					break;
				case 4:
					checkMark1.setVisibility(View.GONE);
					checkMark2.setVisibility(View.GONE);
					checkMark3.setVisibility(View.GONE);
					checkMark4.setVisibility(View.VISIBLE);
					checkMark5.setVisibility(View.GONE);
					customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
					previewLayout.setBackgroundResource(R.drawable.pref_background_4);
					customBgContainer.setVisibility(View.GONE);
					break;
				case 5:
					checkMark1.setVisibility(View.GONE);
					checkMark2.setVisibility(View.GONE);
					checkMark3.setVisibility(View.GONE);
					checkMark4.setVisibility(View.GONE);
					checkMark5.setVisibility(View.VISIBLE);
					customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
					previewLayout.setBackgroundResource(R.drawable.pref_background_5);
					customBgContainer.setVisibility(View.GONE);
					break;

				case 6:
					checkMark1.setVisibility(View.GONE);
					checkMark2.setVisibility(View.GONE);
					checkMark3.setVisibility(View.GONE);
					checkMark4.setVisibility(View.GONE);
					checkMark5.setVisibility(View.GONE);
					Drawable dd = BackgroundLoader.loadDefaultImage(SettingBackground.this);
					if (dd != null) {
						previewLayout.setBackgroundDrawable(dd);
						customCheckMark.setBackgroundResource(R.drawable.coufig_check);
						customBgContainer.setVisibility(View.VISIBLE);
					} else {
						customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
						customBgContainer.setVisibility(View.GONE);
					}
					break;
				default:
					break;
				}
				break;
			// Same steps as the first option, storing 4.
			case R.id.option4_image:
				PreferenceStore.putInt("UseDefaultBgInt", 4, SettingBackground.this);
				int bgConfig4 = PreferenceStore.getInt2("UseDefaultBgInt", SettingBackground.this, 1);
				option1Image.setBackgroundResource(R.drawable.bg_sample_1);
				option2Image.setBackgroundResource(R.drawable.bg_sample_2);
				option3Image.setBackgroundResource(R.drawable.bg_sample_3);
				option4Image.setBackgroundResource(R.drawable.bg_sample_4);
				option5Image.setBackgroundResource(R.drawable.bg_sample_5);
				customOptionImage.setBackgroundResource(R.drawable.custom_isnull);
				switch (bgConfig4) {
				case 1:
					checkMark1.setVisibility(View.VISIBLE);
					checkMark2.setVisibility(View.GONE);
					checkMark3.setVisibility(View.GONE);
					checkMark4.setVisibility(View.GONE);
					checkMark5.setVisibility(View.GONE);
					customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
					previewLayout.setBackgroundResource(R.drawable.pref_background_1);
					customBgContainer.setVisibility(View.GONE);
					break;
				case 2:
					checkMark1.setVisibility(View.GONE);
					checkMark2.setVisibility(View.VISIBLE);
					checkMark3.setVisibility(View.GONE);
					checkMark4.setVisibility(View.GONE);
					checkMark5.setVisibility(View.GONE);
					customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
					previewLayout.setBackgroundResource(R.drawable.pref_background_2);
					customBgContainer.setVisibility(View.GONE);
					break;
				case 3:
					checkMark1.setVisibility(View.GONE);
					checkMark2.setVisibility(View.GONE);
					checkMark3.setVisibility(View.VISIBLE);
					checkMark4.setVisibility(View.GONE);
					checkMark5.setVisibility(View.GONE);
					customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
					previewLayout.setBackgroundResource(R.drawable.pref_background_3);
					customBgContainer.setVisibility(View.GONE);
					break;
				case 4:
					checkMark1.setVisibility(View.GONE);
					checkMark2.setVisibility(View.GONE);
					checkMark3.setVisibility(View.GONE);
					checkMark4.setVisibility(View.VISIBLE);
					checkMark5.setVisibility(View.GONE);
					customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
					previewLayout.setBackgroundResource(R.drawable.pref_background_4);
					customBgContainer.setVisibility(View.GONE);
					break;
				case 5:
					checkMark1.setVisibility(View.GONE);
					checkMark2.setVisibility(View.GONE);
					checkMark3.setVisibility(View.GONE);
					checkMark4.setVisibility(View.GONE);
					checkMark5.setVisibility(View.VISIBLE);
					customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
					previewLayout.setBackgroundResource(R.drawable.pref_background_5);
					customBgContainer.setVisibility(View.GONE);
					break;

				case 6:
					checkMark1.setVisibility(View.GONE);
					checkMark2.setVisibility(View.GONE);
					checkMark3.setVisibility(View.GONE);
					checkMark4.setVisibility(View.GONE);
					checkMark5.setVisibility(View.GONE);
					Drawable dd = BackgroundLoader.loadDefaultImage(SettingBackground.this);
					if (dd != null) {
						previewLayout.setBackgroundDrawable(dd);
						customCheckMark.setBackgroundResource(R.drawable.coufig_check);
						customBgContainer.setVisibility(View.VISIBLE);
					} else {
						customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
						customBgContainer.setVisibility(View.GONE);
					}
					break;
				default:
					break;
				}
				break;
			// Same steps as the first option, storing 5.
			case R.id.option5_image:
				PreferenceStore.putInt("UseDefaultBgInt", 5, SettingBackground.this);
				int bgConfig5 = PreferenceStore.getInt2("UseDefaultBgInt", SettingBackground.this, 1);
				option1Image.setBackgroundResource(R.drawable.bg_sample_1);
				option2Image.setBackgroundResource(R.drawable.bg_sample_2);
				option3Image.setBackgroundResource(R.drawable.bg_sample_3);
				option4Image.setBackgroundResource(R.drawable.bg_sample_4);
				option5Image.setBackgroundResource(R.drawable.bg_sample_5);
				customOptionImage.setBackgroundResource(R.drawable.custom_isnull);
				switch (bgConfig5) {
				case 1:
					checkMark1.setVisibility(View.VISIBLE);
					checkMark2.setVisibility(View.GONE);
					checkMark3.setVisibility(View.GONE);
					checkMark4.setVisibility(View.GONE);
					checkMark5.setVisibility(View.GONE);
					customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
					previewLayout.setBackgroundResource(R.drawable.pref_background_1);
					customBgContainer.setVisibility(View.GONE);
					break;
				case 2:
					checkMark1.setVisibility(View.GONE);
					checkMark2.setVisibility(View.VISIBLE);
					checkMark3.setVisibility(View.GONE);
					checkMark4.setVisibility(View.GONE);
					checkMark5.setVisibility(View.GONE);
					customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
					previewLayout.setBackgroundResource(R.drawable.pref_background_2);
					customBgContainer.setVisibility(View.GONE);
					break;
				case 3:
					checkMark1.setVisibility(View.GONE);
					checkMark2.setVisibility(View.GONE);
					checkMark3.setVisibility(View.VISIBLE);
					checkMark4.setVisibility(View.GONE);
					checkMark5.setVisibility(View.GONE);
					customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
					previewLayout.setBackgroundResource(R.drawable.pref_background_3);
					customBgContainer.setVisibility(View.GONE);
					break;
				case 4:
					checkMark1.setVisibility(View.GONE);
					checkMark2.setVisibility(View.GONE);
					checkMark3.setVisibility(View.GONE);
					checkMark4.setVisibility(View.VISIBLE);
					checkMark5.setVisibility(View.GONE);
					customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
					previewLayout.setBackgroundResource(R.drawable.pref_background_4);
					customBgContainer.setVisibility(View.GONE);
					break;
				case 5:
					checkMark1.setVisibility(View.GONE);
					checkMark2.setVisibility(View.GONE);
					checkMark3.setVisibility(View.GONE);
					checkMark4.setVisibility(View.GONE);
					checkMark5.setVisibility(View.VISIBLE);
					customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
					previewLayout.setBackgroundResource(R.drawable.pref_background_5);
					customBgContainer.setVisibility(View.GONE);
					break;

				case 6:
					checkMark1.setVisibility(View.GONE);
					checkMark2.setVisibility(View.GONE);
					checkMark3.setVisibility(View.GONE);
					checkMark4.setVisibility(View.GONE);
					checkMark5.setVisibility(View.GONE);
					Drawable dd = BackgroundLoader.loadDefaultImage(SettingBackground.this);
					if (dd != null) {
						previewLayout.setBackgroundDrawable(dd);
						customCheckMark.setBackgroundResource(R.drawable.coufig_check);
						customBgContainer.setVisibility(View.VISIBLE);
					} else {
						customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
						customBgContainer.setVisibility(View.GONE);
					}
					break;
				default:
					break;
				}
				break;
			// Custom option: 6 is stored before the picker opens only when a custom image already
			// exists with a positive height. Otherwise the stored choice stays as it was until the
			// crop result saves a new image and stores 6.
			case R.id.custom_option_image:
				Drawable dd = BackgroundLoader.loadDefaultImage(context);
				if (dd != null) {
					if (dd.getIntrinsicHeight() > 0) {
						PreferenceStore.putInt("UseDefaultBgInt", 6, SettingBackground.this);
					}
				}
				// Picking needs the card because the crop is written to it; request code 1 routes
				// the result to the first case of onActivityResult.
				if (MobileOS.isSdCardMounted()) {
					Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(intent, 1);
				} else {
					sdCardToast.show();
				}
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * Closes the screen when the back button is tapped; any other id is ignored.
	 */
	DebouncedClickListener backClickListener = new DebouncedClickListener() {
		@Override
		public void onDebouncedClick(View v) {
			switch (v.getId()) {
			case R.id.btn_back:
				finish();
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// context is kept for the click listener. The typeface is read from a static field on
		// TotalTrafficService, so it is whatever that field holds when this screen is created.
		context = this;
		typeface = TotalTrafficService.typeface;
		setContentView(R.layout.setting_background);
		titleText = (TextView) findViewById(R.id.bg_title_txt);
		titleText.setTypeface(typeface);
		titleLayout = (RelativeLayout) findViewById(R.id.title_layout);

		checkMark1 = (ImageView) findViewById(R.id.check_mark_1);
		checkMark2 = (ImageView) findViewById(R.id.check_mark_2);
		checkMark3 = (ImageView) findViewById(R.id.check_mark_3);
		checkMark4 = (ImageView) findViewById(R.id.check_mark_4);
		checkMark5 = (ImageView) findViewById(R.id.check_mark_5);
		customCheckMark = (ImageView) findViewById(R.id.check_mark_6);

		previewLayout = (RelativeLayout) findViewById(R.id.all_layout);
		customBgContainer = (RelativeLayout) findViewById(R.id.custom_bg_container);

		option1Image = (ImageView) findViewById(R.id.option1_image);
		option2Image = (ImageView) findViewById(R.id.option2_image);
		option3Image = (ImageView) findViewById(R.id.option3_image);
		option4Image = (ImageView) findViewById(R.id.option4_image);
		option5Image = (ImageView) findViewById(R.id.option5_image);
		customOptionImage = (ImageView) findViewById(R.id.custom_option_image);
		backButton = (Button)findViewById(R.id.btn_back);
		sdCardToast = Toast.makeText(this, "SD卡不存在，无法使用自定义背景", Toast.LENGTH_LONG);

		backButton.setOnClickListener(backClickListener);
		option1Image.setOnClickListener(optionClickListener);
		option2Image.setOnClickListener(optionClickListener);
		option3Image.setOnClickListener(optionClickListener);
		option4Image.setOnClickListener(optionClickListener);
		option5Image.setOnClickListener(optionClickListener);
		customOptionImage.setOnClickListener(optionClickListener);

		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {

		// Every thumbnail is first set to the placeholder and then the five built-in ones to their
		// samples, so the custom one keeps the placeholder background.
		option1Image.setBackgroundResource(R.drawable.custom_isnull);
		option2Image.setBackgroundResource(R.drawable.custom_isnull);
		option3Image.setBackgroundResource(R.drawable.custom_isnull);
		option4Image.setBackgroundResource(R.drawable.custom_isnull);
		option5Image.setBackgroundResource(R.drawable.custom_isnull);
		customOptionImage.setBackgroundResource(R.drawable.custom_isnull);

		option1Image.setBackgroundResource(R.drawable.bg_sample_1);
		option2Image.setBackgroundResource(R.drawable.bg_sample_2);
		option3Image.setBackgroundResource(R.drawable.bg_sample_3);
		option4Image.setBackgroundResource(R.drawable.bg_sample_4);
		option5Image.setBackgroundResource(R.drawable.bg_sample_5);

		// Same value-to-UI mapping as the click handler, with 1 as the default when nothing is
		// stored.
		int bgConfig = PreferenceStore.getInt2("UseDefaultBgInt", SettingBackground.this, 1);
		switch (bgConfig) {
		case 1:
			checkMark1.setVisibility(View.VISIBLE);
			checkMark2.setVisibility(View.GONE);
			checkMark3.setVisibility(View.GONE);
			checkMark4.setVisibility(View.GONE);
			checkMark5.setVisibility(View.GONE);
			customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
			previewLayout.setBackgroundResource(R.drawable.pref_background_1);
			customBgContainer.setVisibility(View.GONE);
			break;
		case 2:
			checkMark1.setVisibility(View.GONE);
			checkMark2.setVisibility(View.VISIBLE);
			checkMark3.setVisibility(View.GONE);
			checkMark4.setVisibility(View.GONE);
			checkMark5.setVisibility(View.GONE);
			customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
			previewLayout.setBackgroundResource(R.drawable.pref_background_2);
			customBgContainer.setVisibility(View.GONE);
			break;
		case 3:
			checkMark1.setVisibility(View.GONE);
			checkMark2.setVisibility(View.GONE);
			checkMark3.setVisibility(View.VISIBLE);
			checkMark4.setVisibility(View.GONE);
			checkMark5.setVisibility(View.GONE);
			customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
			previewLayout.setBackgroundResource(R.drawable.pref_background_3);
			customBgContainer.setVisibility(View.GONE);
			break;
		case 4:
			checkMark1.setVisibility(View.GONE);
			checkMark2.setVisibility(View.GONE);
			checkMark3.setVisibility(View.GONE);
			checkMark4.setVisibility(View.VISIBLE);
			checkMark5.setVisibility(View.GONE);
			customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
			previewLayout.setBackgroundResource(R.drawable.pref_background_4);
			customBgContainer.setVisibility(View.GONE);
			break;
		case 5:
			checkMark1.setVisibility(View.GONE);
			checkMark2.setVisibility(View.GONE);
			checkMark3.setVisibility(View.GONE);
			checkMark4.setVisibility(View.GONE);
			checkMark5.setVisibility(View.VISIBLE);
			customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
			previewLayout.setBackgroundResource(R.drawable.pref_background_5);
			customBgContainer.setVisibility(View.GONE);
			break;
		// Unlike the click handler, a custom image that fails to load here falls back to the first
		// built-in preview instead of keeping the old background.
		case 6:
			checkMark1.setVisibility(View.GONE);
			checkMark2.setVisibility(View.GONE);
			checkMark3.setVisibility(View.GONE);
			checkMark4.setVisibility(View.GONE);
			checkMark5.setVisibility(View.GONE);
			Drawable dd = BackgroundLoader.loadDefaultImage(SettingBackground.this);
			if (dd != null) {
				customBgContainer.setVisibility(View.VISIBLE);
				previewLayout.setBackgroundDrawable(dd);
				customCheckMark.setBackgroundResource(R.drawable.coufig_check);
			} else {
				customBgContainer.setVisibility(View.GONE);
				previewLayout.setBackgroundResource(R.drawable.pref_background_1);
				customCheckMark.setBackgroundResource(R.drawable.coufig_not_check);
			}
			break;

		default:
			break;
		}
		// The custom thumbnail's foreground shows the saved round small_bg image. A missing
		// drawable, or one whose height is not positive, shows the placeholder instead.
		Drawable drawable = BackgroundLoader.loadSmallBgImage(SettingBackground.this);
		if (drawable != null) {
			if (drawable.getIntrinsicHeight() > 0) {
				Bitmap bm = ((BitmapDrawable) drawable).getBitmap();
				customOptionImage.setImageBitmap(bm);
			} else {
				customOptionImage.setImageResource(R.drawable.custom_isnull);
			}
		} else {
			customOptionImage.setImageResource(R.drawable.custom_isnull);
		}

		// A missing card is announced on every resume, since custom backgrounds can be neither
		// picked nor saved without it.
		if (!MobileOS.isSdCardMounted()) {
			sdCardToast.show();
		}

		super.onResume();
	}

}
