/*
 * Click routing for the side menu entries, the same nine ids that MainActivity$1 highlights on
 * touch. The clicks come through DebouncedClickListener's onDebouncedClick. Most entries record an
 * analytics event through MobclickAgent with the activity's context and then start their screen.
 * Help and share open their screens without an event. Rate opens the app's store page and falls
 * back to a toast when no store can handle it.
 */
package com.albetor.android;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dalvebex.view.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

final class MainActivity$12 extends DebouncedClickListener
{
	final MainActivity activity;
	
	MainActivity$12(final MainActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public final void onDebouncedClick(final View view) {
		// Ids that match no case fall to the empty default, so clicks on other views do nothing.
		switch (view.getId())
        {
            case R.id.setting: {
                MobclickAgent.onEvent(this.activity.context, "201307");
                final Intent mIntent2 = new Intent(this.activity, SettingActivity.class);
	            this.activity.startActivity(mIntent2);	
	            break;
            }
            case R.id.trdetail: {
                MobclickAgent.onEvent(this.activity.context, "2013077");
                final Intent mIntent3 = new Intent(this.activity, SettingTrdet.class);
	            this.activity.startActivity(mIntent3);
	            break;
            }
            case R.id.background: {
                MobclickAgent.onEvent(this.activity.context, "2013076");
                final Intent mIntent4 = new Intent(this.activity, SettingBackground.class);
	            this.activity.startActivity(mIntent4);
	            break;
            }
            case R.id.help: {
            	final Intent mIntent5 = new Intent(this.activity, HelpeViewPagerActivity.class);
	            this.activity.startActivity(mIntent5);
	            break;
            }
            case R.id.feedback: {
                MobclickAgent.onEvent(this.activity.context, "2013075");
                final Intent mIntent6 = new Intent(this.activity, SettingFeedback.class);
	            this.activity.startActivity(mIntent6);
	            break;
            }
            // The Uri is built from the running package name, so the link always points at this
            // app's own listing.
            case R.id.rate: {
            	try {
		            final Uri uri = Uri.parse("market://details?id=" + this.activity.context.getPackageName());
		            final Intent mIntent7 = new Intent("android.intent.action.VIEW", uri);
		            this.activity.startActivity(mIntent7);
		            // This break is inside the try, so the toast runs only when the parse or
		            // startActivity throws. On devices with no app that handles market: links,
		            // startActivity throws.
		            break;
            	} catch (Exception e) {
            		// A short toast is the whole fallback: no browser link is tried and nothing is
            		// logged.
            		Toast.makeText(this.activity.context, "您的手机无法连接到应用商店！", Toast.LENGTH_SHORT).show();            		
            	}
            	break;
            }
            case R.id.share: {
                final Intent mIntent8 = new Intent(this.activity, ShareActivity.class);
	            this.activity.startActivity(mIntent8);
	            break;
            }
            case R.id.recommend: {
                MobclickAgent.onEvent(this.activity.context, "2013078");
                final Intent mIntent9 = new Intent(this.activity, AppRecommend.class);
	            this.activity.startActivity(mIntent9);
	            break;
            }
            case R.id.about: {
                MobclickAgent.onEvent(this.activity.context, "2013073");
                final Intent mIntent10 = new Intent(this.activity, SettingAbout.class);
	            this.activity.startActivity(mIntent10);
	            break;
            }
            default:
        }
	}
}
