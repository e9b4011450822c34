package com.dalvebex.task;

import android.content.Context;

import com.albetor.android.R;
import com.dalvebex.http.ServerAuthData;
import com.dalvebex.utils.AuthVerifier;
import com.dalvebex.utils.Logger;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.RequestSender;
import com.dalvebex.utils.TrafficApi;

// 上传套餐信息
public final class UploadComboDetailTask extends BaseTrafficTask {
	private Context context;

	public UploadComboDetailTask(Context context) {
		this.context = context;
	}

	private Integer uploadComboDetail() {
		String content = TrafficApi.postComboDetail(context);

		try {
			String httpString = RequestSender.postEncryptedRequest(context, content, R.string.upload_combo_detail);
			Logger.log("UploadComboDetail", "httpString = " + httpString);
			ServerAuthData comboData = TrafficApi.fromJson(httpString, ServerAuthData.class);
			if (AuthVerifier.verifySignature(comboData.getTimestamp(), comboData.getAuthKey(), MobileOS.getImei(context)))
				return new Integer(comboData.getReturnCode());
		} catch (Exception e) {
			Logger.log("UploadComboDetail", "Exception = " + e.toString());
			e.printStackTrace();
		}
		return new Integer(-1);
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return uploadComboDetail();
	}

	@Override
	protected final void onPostExecute(Object result) {
		context = null;
	}
}
