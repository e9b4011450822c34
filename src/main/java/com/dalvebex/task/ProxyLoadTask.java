/*
 * Refreshes the compression proxy address from the server and tells the handler whether a proxy
 * was obtained. loadProxy may first wait for the local VPN, then sends the register request and
 * retries once if the first attempt throws. onPostExecute updates ProxyAddress and the saved APN
 * host and port only when they differ from the stored values. It then sends message 1 when there
 * is a proxy and 0 when there is none.
 */
package com.dalvebex.task;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.albetor.android.R;
import com.dalvebex.domain.Proxy;
import com.dalvebex.domain.ProxyAddress;
import com.dalvebex.http.RegisterResponse;
import com.dalvebex.utils.AuthVerifier;
import com.dalvebex.utils.LocalVpnReflector;
import com.dalvebex.utils.Logger;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.utils.RequestSender;
import com.dalvebex.utils.TrafficApi;

// 刷新流量压缩云服务代理地址
public final class ProxyLoadTask extends BaseTrafficTask {
	private Context context;
	private Handler handler;
	
	public ProxyLoadTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}
	
	// load new proxy
	private Proxy loadProxy() {
		// On ICS or newer, unless iptables without tun is in use, this waits until 5000 ms after
		// the tick read through LocalVpnReflector. For example, a tick 2000 ms ago gives a
		// timeLeft of 3000 and a 3 s sleep, while a tick 6000 ms ago gives -1000 and no wait.
		if(MobileOS.isIcsOrNewer() && 
				(PreferenceStore.getBoolean2("is_using_iptables_without_tun", context) == false)) {
			long curTime = System.currentTimeMillis();
			try {
				long tick = (Long)LocalVpnReflector.getStaticField("tick");
				long elapsed = curTime - tick;
				long timeLeft = 5000 - elapsed;
				if(timeLeft > 0) {
					Thread.sleep(timeLeft);
				}	
			} catch (Exception e) {
				e.printStackTrace();
			}
		} // if 

		Proxy proxy = null;
		String requestBody = TrafficApi.postRegister(this.context);
		try {
			String registerResponse = RequestSender.postEncryptedRequest(this.context, 
					requestBody, R.string.register_request);
			RegisterResponse response = TrafficApi.fromJson(registerResponse,
					RegisterResponse.class);

			if (AuthVerifier.verifySignature(response.getTimestamp(), response.getAuthKey(), MobileOS.getImei(this.context))
					&& response.getReturnCode() == 0) {
				proxy = response.getProxy();
			} // if
		} catch (Exception e) {
			// The retry reuses the same request body. If the retry also fails, proxy is still null
			// and is returned.
			try {
				String httpString = RequestSender.postEncryptedRequest(this.context, requestBody,
						R.string.register_request);
				Logger.log("TrafficUtils", "httpString = " + httpString);
				RegisterResponse setParaResponse = TrafficApi.fromJson(httpString, RegisterResponse.class);
				if (AuthVerifier.verifySignature(setParaResponse.getTimestamp(), setParaResponse.getAuthKey(), MobileOS.getImei(context)))
					if (setParaResponse.getReturnCode() == 0) {
						return setParaResponse.getProxy();
					}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			Logger.log("TrafficUtils", "Exception = " + e.toString());
			e.printStackTrace();
		}
		return proxy;
	} // loadProxy
	
	@Override
	protected final Object doInBackground(Object... params) {
		return loadProxy();
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		Proxy proxy = (Proxy)result;

		if(proxy != null) {
			String host = proxy.getHost();
			String port = proxy.getPort();

			if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(port)) {
				String curProxyHost = PreferenceStore.getString2("Proxy_Apn_Host", context);
				String curProxyPort = PreferenceStore.getString2("Proxy_Apn_Port", context);

				if (!host.equals(curProxyHost) || !port.equals(curProxyPort)) { // 判断代理是否有变化 
					ProxyAddress.setHost(host);
					ProxyAddress.setPort(Integer.valueOf(port));
					PreferenceStore.putString("Proxy_Apn_Host", host, context);
					PreferenceStore.putString("Proxy_Apn_Port", port, context);
				} // if
			} 
			// Message 1 is sent even when the host or port is empty, although nothing is updated
			// in that case.
			handler.sendEmptyMessage(1);
		} else {
			handler.sendEmptyMessage(0);
		} // if
		
		context = null;
		handler = null;
	}
} // ProxyLoadTask
