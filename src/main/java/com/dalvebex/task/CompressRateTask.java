/*
 * Sends a new compression level to the server behind a progress dialog that cannot be cancelled,
 * then reports the outcome. onPreExecute must run first, because it creates the dialog that
 * onPostExecute dismisses. setCompressRate maps the chosen label to a level and posts it; on
 * success it saves the label and calls HttpHandler.setCompressionTypeFrom. onPostExecute shows a
 * toast and signals the handler.
 */
package com.dalvebex.task;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.albetor.android.R;
import com.albetor.android.matoid.service.mtunnel.HttpHandler;
import com.dalvebex.http.ServerAuthData;
import com.dalvebex.utils.AuthVerifier;
import com.dalvebex.utils.Logger;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.utils.RequestSender;
import com.dalvebex.utils.TrafficApi;

// 设置压缩率
public final class CompressRateTask extends BaseTrafficTask {
	private Context context;
	private Handler handler;
	private Dialog dialog;
	
	public CompressRateTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	/**
	 * params[0] is the label the user chose, and any label outside the four listed maps to
	 * "smart"; for example, "中" becomes "medium".
	 */
	private Integer setCompressRate(String... params) {
		String name = params[0];
		String rate = "smart";
		if ("不压缩".equals(name))
			rate = "none";
		else if ("低".equals(name))
			rate = "low";
		else if ("中".equals(name))
			rate = "medium";
		else if ("高".equals(name))
			rate = "high";

		String content;
		int returnCode;

		try {
			content = TrafficApi.postSetPara(context, rate);
			String httpString = RequestSender.postEncryptedRequest(context,content, R.string.set_para_request);
			Logger.log("TrafficUtils", "httpString = " + httpString);
			ServerAuthData setParaResponse = TrafficApi.fromJson(httpString, ServerAuthData.class);
			if (AuthVerifier.verifySignature(setParaResponse.getTimestamp(), setParaResponse.getAuthKey(), MobileOS.getImei(context))) {
				if ((returnCode = setParaResponse.getReturnCode()) == 0) {
					// The raw label is saved under CompressRate, not the mapped level.
					PreferenceStore.putString("CompressRate",params[0],context);
					HttpHandler.setCompressionTypeFrom(context);
				} // if
				return returnCode;
			}
		} catch (Exception e) {
			Logger.log("TrafficUtils", "Exception = " + e.toString());
			e.printStackTrace();
		}
		// -100 covers both a thrown exception and a failed signature check, and onPostExecute
		// shows the generic network toast for it.
		return new Integer(-100);
		 
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
			return setCompressRate((String[])params);
	}
	
	@Override
	protected final void onPostExecute(Object result) {
	    Integer resultCode = (Integer)result;
	    
		dialog.dismiss();
		// 0 means success and -3 means the server has no such user; every other code, including
		// -100, falls through to the network message.
		if(resultCode == 0)
			Toast.makeText(context, "压缩比设置成功！", Toast.LENGTH_SHORT).show();  
		else if(resultCode == -3)
			Toast.makeText(context, "用户不存在，不能设置压缩比！", Toast.LENGTH_SHORT).show();
		else
		    Toast.makeText(context, "网络不给力哦，稍后再试~", Toast.LENGTH_SHORT).show();
		// Message 1 is sent whatever the outcome.
		handler.sendEmptyMessage(1);
		handler = null;
		dialog = null;
		context = null;
	}

	@Override
	protected final void onPreExecute() {
		dialog = new Dialog(context, R.style.dialog);
		dialog.setContentView(R.layout.dialog_processing);
		dialog.setCancelable(false);
		dialog.show();
		
		super.onPreExecute();
	}
} // CompressRateTask
