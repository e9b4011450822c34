/*
 * Runs a GET of the policy configuration endpoint on its own thread, using the bundle as
 * parameters, then parses the body as JSON and hands it to the helper.
 */
package com.tencent.open;

import android.os.Bundle;

import org.json.JSONObject;

final class PolicyFetchThread extends Thread {
    final OpenApiHelper helper;
    final Bundle params;

    PolicyFetchThread(OpenApiHelper openApiHelper, Bundle bundle) {
        this.helper = openApiHelper;
        this.params = bundle;
    }

    public final void run() {
        try {
            JSONObject object = HttpHelper.parseResponse(HttpHelper.request(this.helper.context, "http://cgi.connect.qq.com/qqconnectopen/openapi/policy_conf", "GET", this.params).body);
            OpenApiHelper.access$2700(this.helper, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called whether or not the fetch succeeded, because exceptions are caught and only
        // printed.
        OpenApiHelper.access$3000(this.helper);
    }
}
