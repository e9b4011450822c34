package com.dalvebex.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class BackgroundLoader {
	/**
	 * Returns null when storage is unmounted or the file is absent. The toast needs the main
	 * thread. The stream is closed once BitmapDrawable has decoded it.
	 */
	public static Drawable loadDefaultImage(Context context) {
		// Load default image
		Drawable d = null;
		FileInputStream fis = null;
		if(MobileOS.isSdCardMounted()){
			File img = new File(Environment.getExternalStorageDirectory().getPath() + "/mato/data/default.png");
			if (img.exists()) {
				try {
					fis = new FileInputStream(img);
				} catch (FileNotFoundException ex) {
					// ignore.
				}
			} 
		} else {
			Toast.makeText(context, "SD卡不存在", Toast.LENGTH_SHORT).show();
		}
		

		if (fis != null) {
			d = decode(fis);
		}

		return d;
	}

	// BitmapDrawable decodes the whole stream at once, so it is closed right after.
	private static Drawable decode(FileInputStream fis) {
		try {
			return new BitmapDrawable(null, fis);
		} finally {
			try {
				fis.close();
			} catch (IOException ex) {
				// ignore.
			}
		}
	}

	/**
	 * Same contract as loadDefaultImage, for the extension-less small_bg file.
	 */
	public static Drawable loadSmallBgImage(Context context) {
		// Load small background image
		Drawable d = null;
		FileInputStream fis = null;
		if(MobileOS.isSdCardMounted()){
			File sbi = new File(Environment.getExternalStorageDirectory().getPath() + "/mato/data/small_bg");
			if (sbi.exists()) {
				try {
					fis = new FileInputStream(sbi);
				} catch (FileNotFoundException ex) {
					// ignore.
				}
			} 
		} else {
			Toast.makeText(context, "SD卡不存在", Toast.LENGTH_SHORT).show();
		}

		if (fis != null) {
			d = decode(fis);
		}
		

		return d;
	}
}
