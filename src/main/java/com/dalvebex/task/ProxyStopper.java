package com.dalvebex.task;

import android.content.Context;

import com.albetor.android.R;
import com.albetor.android.matoid.service.mtunnel.HttpHandler;
import com.dalvebex.utils.Logger;
import com.dalvebex.utils.RequestSender;
import com.dalvebex.utils.TrafficApi;

// 测速结束：恢复经代理转发，上传测速结果
public final class ProxyStopper extends BaseTrafficTask<Context, Void, String> {

	@Override
	protected String doInBackground(Context... params) {
		Context context = params[0];
		HttpHandler.setBypassRemoteProxyFrom(false);
		String httpString = RequestSender.postEncryptedRequest(context, TrafficApi.postSpeedMeasure(context),
				R.string.upload_speed_measure);
		Logger.log("ProxyStopper", "httpString = " + httpString);
		return httpString;
	}
}
