package com.albetor.android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.fb.model.DevReply;
import com.umeng.fb.model.Reply;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Rows of the feedback conversation: the developer's replies with the app icon on the left, the
 * user's with the user icon on the right.
 */
final class FeedbackListAdapter extends BaseAdapter {
	private final SettingFeedback activity;
	private final LayoutInflater inflater;
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	public FeedbackListAdapter(SettingFeedback activity, Context context) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return activity.conversation.getReplyList().size();
	}

	@Override
	public Object getItem(int position) {
		return activity.conversation.getReplyList().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_fb_list_item, null);
		}
		Reply reply = (Reply) getItem(position);
		TextView date = (TextView) convertView.findViewById(R.id.umeng_fb_reply_date);
		TextView content = (TextView) convertView.findViewById(R.id.umeng_fb_reply_content);
		ImageView devIcon = (ImageView) convertView.findViewById(R.id.icon_mato);
		ImageView userIcon = (ImageView) convertView.findViewById(R.id.icon_user);
		date.setText(dateFormat.format(new Date(reply.getTime())));
		content.setText(reply.getContent());
		content.setTypeface(activity.typeface);
		if (reply instanceof DevReply) {
			devIcon.setVisibility(View.VISIBLE);
			userIcon.setVisibility(View.GONE);
			if (activity.icon != null) {
				devIcon.setImageBitmap(activity.icon);
			}
		} else {
			devIcon.setVisibility(View.GONE);
			userIcon.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
}
