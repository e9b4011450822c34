package com.umeng.fb;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the Umeng feedback SDK's agent (no registry serves the SDK, and its server can't be
 * had). The user info (contact and remarks) and the conversation are kept on the device, in shared
 * preferences; sync has no server to send them to.
 */
public class FeedbackAgent {
	private final Context context;
	private final SharedPreferences store;
	private Conversation conversation;

	public FeedbackAgent(Context context) {
		this.context = context;
		this.store = context.getSharedPreferences("umeng_feedback", Context.MODE_PRIVATE);
	}

	/** Returns null until user info was set. */
	public UserInfo getUserInfo() {
		if (!store.contains("contact")) {
			return null;
		}
		UserInfo info = new UserInfo();
		info.setContact(toMap(store.getString("contact", null)));
		info.setRemark(toMap(store.getString("remark", null)));
		return info;
	}

	public void setUserInfo(UserInfo info) {
		store.edit().putString("contact", toJson(info.getContact()))
				.putString("remark", toJson(info.getRemark())).commit();
	}

	/** There is no server to send the user info to: setUserInfo already keeps it on the device. */
	public void sync() {
	}

	public Conversation getDefaultConversation() {
		if (conversation == null) {
			conversation = new Conversation(context);
		}
		return conversation;
	}

	private static String toJson(Map<String, String> map) {
		return map == null ? null : new JSONObject(map).toString();
	}

	private static Map<String, String> toMap(String json) {
		if (json == null) {
			return null;
		}
		Map<String, String> map = new HashMap<String, String>();
		try {
			JSONObject o = new JSONObject(json);
			for (Iterator<String> keys = o.keys(); keys.hasNext();) {
				String key = keys.next();
				map.put(key, o.getString(key));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return map;
	}
}
