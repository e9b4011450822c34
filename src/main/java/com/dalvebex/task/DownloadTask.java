package com.dalvebex.task;

import android.os.Environment;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// 下载新版本：params[0] 为下载地址，params[1] 为存储卡根目录下的文件名；下载完成后发送消息 100
public final class DownloadTask extends BaseTrafficTask {
	private TextView fileNameText;
	private TextView downloadPercent;
	private ProgressBar progressBar;
	private Handler handler;
	private String fileName;

	public DownloadTask(TextView fileNameText, TextView downloadPercent, ProgressBar progressBar, Handler handler) {
		this.fileNameText = fileNameText;
		this.downloadPercent = downloadPercent;
		this.progressBar = progressBar;
		this.handler = handler;
	}

	private boolean download(String urlStr, String fileName) {
		InputStream in = null;
		OutputStream out = null;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(urlStr).openConnection();
			conn.setConnectTimeout(10 * 1000);
			conn.setReadTimeout(10 * 1000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return false;
			}
			int total = conn.getContentLength();
			in = conn.getInputStream();
			out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), fileName));
			byte[] buf = new byte[4 * 1024];
			int len;
			int done = 0;
			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);
				done += len;
				if (total > 0) {
					publishProgress((int) (done * 100L / total));
				}
			}
			out.flush();
			publishProgress(100);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				if (in != null) in.close();
				if (out != null) out.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected final void onPreExecute() {
		progressBar.setMax(100);
		progressBar.setProgress(0);
		downloadPercent.setText("0%");
		super.onPreExecute();
	}

	@Override
	protected final Object doInBackground(Object... params) {
		fileName = (String) params[1];
		return download((String) params[0], fileName);
	}

	@Override
	protected final void onProgressUpdate(Object... values) {
		int percent = (Integer) values[0];
		fileNameText.setText(fileName);
		progressBar.setProgress(percent);
		downloadPercent.setText(percent + "%");
	}

	@Override
	protected final void onPostExecute(Object result) {
		if ((Boolean) result) {
			handler.sendEmptyMessage(100);
		} else {
			downloadPercent.setText("下载失败");
		}
		handler = null;
	}
}
