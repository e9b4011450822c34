/*
 * Edits one entry of a list of speed-test sites stored in web.txt as name,url pairs, each followed
 * by a semicolon. onCreate parses the first line of the file into the parallel names and urls
 * lists. It then fills the two editors from the position given by the webIndex extra. On save, the
 * input is checked and the entry at that position is replaced. The whole list is then rebuilt in
 * the same format, encoded as GB2312 and written back, and the screen closes only if the write
 * succeeded.
 */
package com.albetor.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvebex.service.TotalTrafficService;
import com.dalvebex.utils.StorageHelper;
import com.dalvebex.view.DebouncedClickListener;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class ModifyWebSiteActivity extends Activity {
	/**
	 * Position in names and urls of the entry being edited; it stays -1 when the intent carries no
	 * webIndex extra, and the editors then start empty.
	 */
	int webIndex = -1;
	/* 存储的网站名称和地址 */
	ArrayList<String> names = new ArrayList<String>();
	/**
	 * Kept the same length and order as names, so one index addresses both halves of a pair.
	 */
	ArrayList<String> urls = new ArrayList<String>();

	EditText nameEdit;
	EditText urlEdit;
	private Button saveButton;
	private ImageButton backButton;
	private TextView titleText;
	private TextView nameLabel;
	private TextView urlLabel;
	Context context;
	private Typeface typeface;
	DebouncedClickListener clickListener=new DebouncedClickListener() {			
		@Override
		public void onDebouncedClick(View v) {
			switch (v.getId()) {
			case R.id.title_close_button:
				ModifyWebSiteActivity.this.finish();
				break;
			case R.id.save_button:
				String name = nameEdit.getText().toString().trim();
                String url = urlEdit.getText().toString().trim();
                if(name==null||name.equals("")){
                	Toast.makeText(context, "请输入网站名称", Toast.LENGTH_SHORT).show();
                	break;
                }
                if(url==null||url.equals("")){
                	Toast.makeText(context, "请输入网址", Toast.LENGTH_SHORT).show();
                	break;
                }
                // Commas and semicolons separate fields and entries in web.txt, so allowing them
                // would split one entry into several on the next parse.
                if(name.contains(",")||name.contains(";")||url.contains(",")||url.contains(";")){
                	Toast.makeText(context, "网站名称和网址不能包含逗号或分号", Toast.LENGTH_SHORT).show();
                	break;
                }
                // Only the chosen position changes; every other entry is written back unchanged
                // and in its original order.
                names.set(webIndex, name);
				urls.set(webIndex, url);
				// Example: names [A, B] and urls [a, b] give "A,a;B,b;". The string ends with a
				// semicolon, and the parser in onCreate relies on it.
				String str = "";
				for (int i = 0; i < names.size(); i++) {
					str += names.get(i) + ",";
					str += urls.get(i) + ";";
				}
				byte[] data = new byte[0];
				InputStream istr = null;
				try {
					// replaceWith later receives the byte count of this encoding, not the string
					// length. If GB2312 is not supported, data stays empty and istr stays null.
					data = str.getBytes("GB2312");
					istr = new ByteArrayInputStream(data);
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
				StorageHelper storageHelper = new StorageHelper(context);
				boolean saved = false;
				try {
					storageHelper.getOrCreateFile("web.txt");
					// Written beside web.txt and renamed over it only when complete, so a failed
					// write leaves the old list in place.
					saved = storageHelper.replaceWith(writeStreamToFile(storageHelper.getExternalPath() + "//",
							"web.txt.tmp", istr), data.length, "web.txt");
				} catch (IOException e) {
					e.printStackTrace();
				}
				// On a failed write the activity stays open with the user's input, so the save can
				// be retried.
				if (!saved) {
					Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
					break;
				}

				ModifyWebSiteActivity.this.finish();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		typeface = TotalTrafficService.typeface;
		StorageHelper storageHelper = new StorageHelper(context);
		String content = storageHelper.readFirstLine("web.txt");
		names.clear();
		urls.clear();
		// The -1 limit keeps the empty piece after the final semicolon, and the loop skips it by
		// stopping at length - 1. For example, "A,a;B,b;" splits into ["A,a", "B,b", ""] and
		// yields two entries.
		String test[] = content.split(";", -1);
		for (int i = 0; i < test.length - 1; i++) {
			// Within an entry, the part before the first comma is the name and the part after it
			// is the url.
			names.add(test[i].split(",")[0]);
			urls.add(test[i].split(",")[1]);
		}
		Intent intent = getIntent();
		webIndex = intent.getIntExtra("webIndex", -1);
		
		setContentView(R.layout.content_modify_website);
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setTypeface(typeface);
		nameLabel = (TextView) findViewById(R.id.site_label); 
		nameLabel.setTypeface(typeface);
		urlLabel = (TextView) findViewById(R.id.url_label); 
		urlLabel.setTypeface(typeface);
		nameEdit = (EditText) findViewById(R.id.site_edit);
		nameEdit.setTypeface(typeface);
		urlEdit = (EditText) findViewById(R.id.url_edit);
		urlEdit.setTypeface(typeface);
		backButton = (ImageButton) findViewById(R.id.title_close_button);
		saveButton = (Button) findViewById(R.id.save_button);
		saveButton.setTypeface(typeface);
		saveButton.setText("保存");
		titleText.setText("修改测速网站");
		if(webIndex!=-1){
		    nameEdit.setText(names.get(webIndex));
		    urlEdit.setText(urls.get(webIndex));
		}
		backButton.setOnClickListener(clickListener);
		saveButton.setOnClickListener(clickListener);
		// The base onCreate runs only after the list is parsed and the views and listeners are set
		// up.
		super.onCreate(savedInstanceState);
	}

	/**
	 * Copies the stream in 4 KB chunks into path + filename and returns the File. An IOException
	 * is only printed, so the file may be partial; the caller passes the expected byte count along
	 * with it.
	 */
	static File writeStreamToFile(String path, String filename,
			InputStream input) {
		File file = null;
		OutputStream output = null;
		try {
			file = new File(path + filename);
			output = new FileOutputStream(file);
			byte buffer[] = new byte[4 * 1024];
			int count;
			while ((count = input.read(buffer)) != -1) {
				output.write(buffer, 0, count);
			}
			output.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				// Closed in finally so the file handle is released even when copying fails.
				output.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return file;
	}

}
