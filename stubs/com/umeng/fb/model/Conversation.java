package com.umeng.fb.model;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Umeng feedback SDK's conversation with the developer (no registry serves the
 * SDK, and its server can't be had). The conversation is kept on the device, in shared
 * preferences: user replies are added unsent, and sync marks them sent and hands them to the
 * listener. With no developer on the other side, sync receives no developer replies.
 */
public class Conversation {

	public static interface SyncListener {
		void onSendUserReply(List<Reply> replies);

		void onReceiveDevReply(List<DevReply> replies);
	}

	private final SharedPreferences store;
	private final List<Reply> replies = new ArrayList<Reply>();
	private final List<Reply> unsent = new ArrayList<Reply>();

	public Conversation(Context context) {
		store = context.getSharedPreferences("umeng_feedback", Context.MODE_PRIVATE);
		try {
			JSONArray saved = new JSONArray(store.getString("conversation", "[]"));
			for (int i = 0; i < saved.length(); i++) {
				JSONObject o = saved.getJSONObject(i);
				Reply r = o.getBoolean("dev") ? new DevReply(o.getString("content"), o.getLong("time"))
						: new Reply(o.getString("content"), o.getLong("time"));
				replies.add(r);
				if (!o.getBoolean("sent")) {
					unsent.add(r);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public List<Reply> getReplyList() {
		return replies;
	}

	public void addUserReply(String content) {
		Reply r = new Reply(content, System.currentTimeMillis());
		replies.add(r);
		unsent.add(r);
		save();
	}

	public void sync(SyncListener listener) {
		List<Reply> sent = new ArrayList<Reply>(unsent);
		unsent.clear();
		save();
		listener.onSendUserReply(sent);
		listener.onReceiveDevReply(new ArrayList<DevReply>());
	}

	private void save() {
		JSONArray all = new JSONArray();
		try {
			for (Reply r : replies) {
				JSONObject o = new JSONObject();
				o.put("dev", r instanceof DevReply);
				o.put("content", r.content);
				o.put("time", r.time);
				o.put("sent", !unsent.contains(r));
				all.put(o);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		store.edit().putString("conversation", all.toString()).commit();
	}
}
