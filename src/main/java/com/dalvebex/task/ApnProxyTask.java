/*
 * Registers the device with the server to obtain an APN proxy, then applies it. fetchProxy posts
 * an encrypted register request, checks the response signature against the device IMEI and takes
 * the proxy only when the return code is 0. onPostExecute copies the host and port into
 * ProxyAddress and saves them in preferences.
 */
package com.dalvebex.task;

import android.content.Context;
import android.text.TextUtils;

import com.albetor.android.R;
import com.dalvebex.domain.Proxy;
import com.dalvebex.domain.ProxyAddress;
import com.dalvebex.http.RegisterResponse;
import com.dalvebex.utils.AuthVerifier;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.utils.RequestSender;
import com.dalvebex.utils.TrafficApi;

// 获取apn代理
public final class ApnProxyTask extends BaseTrafficTask {
	private Context context;

	public ApnProxyTask(Context context) {
		this.context = context;
	}
	/**
	 * Returns null on any exception, on a failed signature check or on a nonzero return code.
	 */
	private Proxy fetchProxy() {
		Proxy proxy = null;
        try {
                String registerRequest = TrafficApi.postRegister(this.context);
                String httpString = RequestSender.postEncryptedRequest(this.context, registerRequest,
                                R.string.register_request);
                RegisterResponse registerResponse = TrafficApi.fromJson(httpString, RegisterResponse.class);
                if(AuthVerifier.verifySignature(registerResponse.getTimestamp(), registerResponse.getAuthKey(), MobileOS.getImei(this.context)) == false)
                		return null;

                if(registerResponse.getReturnCode() == 0) {
                		proxy = registerResponse.getProxy();
                }
        } catch (Exception e) {
            e.printStackTrace();
        } // try
        return proxy;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		return fetchProxy();
	} // doInBackground
	
	@Override
	protected final void onPostExecute(Object result) {
		Proxy proxy = (Proxy)result;
		if(proxy != null) {
			String host = proxy.getHost();
			String port = proxy.getPort();

			ProxyAddress.setHost(host);
			// The host is set even when it is empty, but the port is set only when present,
			// because Integer.valueOf throws on an empty string.
			if (!TextUtils.isEmpty(port)) {
				ProxyAddress.setPort(Integer.valueOf(port));
			}
			
			// Both values are saved only together, and ProxyLoadTask compares a new proxy against
			// these two keys.
			if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(port)) {
				PreferenceStore.putString("Proxy_Apn_Host", host, context);
				PreferenceStore.putString("Proxy_Apn_Port", port, context);
			}
		}
			// Cleared in both branches, since the task has no further use for the context.
			context = null;	
	} // onPostExecute
} // ApnProxyTask
