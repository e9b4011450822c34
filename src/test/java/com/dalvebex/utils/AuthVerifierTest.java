package com.dalvebex.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.albetor.android.ApiServerRule;
import com.albetor.android.R;
import com.dalvebex.http.RegisterResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthVerifierTest {
	@Rule
	public final ApiServerRule api = new ApiServerRule();

	@Test
	public void aResponseSignedForAnotherImeiIsRefused() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) context.getSystemService("phone")).setDeviceId("860000000000001");
		api.start();
		RegisterResponse answer = TrafficApi.fromJson(RequestSender.postEncryptedRequest(context,
				TrafficApi.postRegister(context), R.string.register_request), RegisterResponse.class);
		assertTrue(AuthVerifier.verifySignature(answer.getTimestamp(), answer.getAuthKey(), "860000000000001"));
		assertFalse(AuthVerifier.verifySignature(answer.getTimestamp(), answer.getAuthKey(), "860000000000002"));
	}
}
