/*
 * Submits one feedback item to the server as an encrypted request and reduces the signed response
 * to a status code. The code is 0 when the signature checks out and the server returns 0, and -1
 * otherwise.
 */
package com.dalvebex.task;

import android.content.Context;

import com.albetor.android.R;
import com.dalvebex.http.Feedback;
import com.dalvebex.http.ServerAuthData;
import com.dalvebex.utils.AuthVerifier;
import com.dalvebex.utils.Logger;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.RequestSender;
import com.dalvebex.utils.TrafficApi;

public final class FeedbackTask extends BaseTrafficTask {
	private Context context ;
	
	public FeedbackTask(Context context) {
		this.context = context;
	}
	
	/**
	 * Only feedback[0] is sent. The request is built outside the try, so an exception thrown while
	 * building it is not caught here.
	 */
	private Integer submitFeedback(Feedback... feedback) {
		String content = TrafficApi.postFeedback(context, feedback[0]);
		int returnCode = 0;
		
		try {
			String httpString = RequestSender.postEncryptedRequest(context, content, R.string.feedback_request);
			Logger.log("Feedback", "httpString = " + httpString);
			ServerAuthData  feedbackData =  TrafficApi.fromJson(httpString, ServerAuthData.class);
			if(AuthVerifier.verifySignature(feedbackData.getTimestamp(), feedbackData.getAuthKey(), MobileOS.getImei(context)))
				if((returnCode = feedbackData.getReturnCode()) == 0) {
					return new Integer(0);
				}
		} catch (Exception e) {
			Logger.log("CheckVersion","Exception = " + e.toString());
			e.printStackTrace();
		}	
		return new Integer(-1);	
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		return submitFeedback((Feedback[])params);
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		 // The status code is not used; only the context reference is dropped.
		 context = null;
	}
}
