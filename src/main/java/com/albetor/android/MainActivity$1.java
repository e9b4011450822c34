/*
 * Keeps the side menu's press feedback in step with the finger for nine entries: setting,
 * trdetail, background, help, feedback, rate, share, recommend and about. Each entry is an icon
 * and a label held as fields on the shared MainActivity. On ACTION_DOWN the touched entry's icon
 * swaps to its "_selected" drawable and its label turns to the highlight colour rgb(77, 177, 227).
 * On ACTION_UP or ACTION_CANCEL the same entry goes back to its plain drawable and the grey
 * rgb(200, 200, 200). The listener never consumes the touch, so the view's own click handling
 * still runs after it.
 */
package com.albetor.android;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

final class MainActivity$1 implements View.OnTouchListener {
    /**
     * Owning activity whose icon and label views this listener restyles; it is set once in the
     * constructor.
     */
    final MainActivity activity;

    MainActivity$1(final MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Picks the entry by the touched view's id, so one instance can be attached to all nine
     * entries. A view whose id is not one of the nine gets no change.
     */
    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // Only DOWN, UP and CANCEL change the look; every other action leaves the entry as it is.
        switch (event.getAction()) {
            // Press starts: only the pressed entry is highlighted. The other entries are left as
            // they are.
            case MotionEvent.ACTION_DOWN: {
                // Each case changes the icon and the label together, so the two parts of an entry
                // never show different states.
                switch (v.getId()) {
                    case R.id.setting: {
                        this.activity.iconSetting.setImageResource(R.drawable.others_setting_selected);
                        this.activity.labelSetting.setTextColor(Color.rgb(77, 177, 227));
                        break;
                    }
                    case R.id.trdetail: {
                        this.activity.iconTrdet.setImageResource(R.drawable.others_trdetail_selected);
                        this.activity.labelTrdet.setTextColor(Color.rgb(77, 177, 227));
                        break;
                    }
                    case R.id.background: {
                        this.activity.iconBackground.setImageResource(R.drawable.others_background_selected);
                        this.activity.labelBackground.setTextColor(Color.rgb(77, 177, 227));
                        break;
                    }
                    case R.id.help: {
                        this.activity.iconHelp.setImageResource(R.drawable.others_help_selected);
                        this.activity.labelHelp.setTextColor(Color.rgb(77, 177, 227));
                        break;
                    }
                    case R.id.feedback: {
                        this.activity.iconFeedback.setImageResource(R.drawable.others_feedback_selected);
                        this.activity.labelFeedback.setTextColor(Color.rgb(77, 177, 227));
                        break;
                    }
                    case R.id.rate: {
                        this.activity.iconRate.setImageResource(R.drawable.others_rate_selected);
                        this.activity.labelRate.setTextColor(Color.rgb(77, 177, 227));
                        break;
                    }
                    case R.id.share: {
                        this.activity.iconShare.setImageResource(R.drawable.others_share_selected);
                        this.activity.labelShare.setTextColor(Color.rgb(77, 177, 227));
                        break;
                    }
                    case R.id.recommend: {
                        this.activity.iconRecommend.setImageResource(R.drawable.others_recommend_selected);
                        this.activity.labelRecommend.setTextColor(Color.rgb(77, 177, 227));
                        break;
                    }
                    case R.id.about: {
                        this.activity.iconAbout.setImageResource(R.drawable.others_about_selected);
                        this.activity.labelAbout.setTextColor(Color.rgb(77, 177, 227));
                        break;
                    }
                }
                break;
            }
            // CANCEL shares the UP branch, so a touch that slides off or is taken by a parent
            // still clears the highlight instead of leaving the entry lit.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // Mirrors the DOWN switch case for case. A new entry needs both branches, or it
                // stays highlighted after release.
                switch (v.getId()) {
                    case R.id.setting: {
                        this.activity.iconSetting.setImageResource(R.drawable.others_setting);
                        this.activity.labelSetting.setTextColor(Color.rgb(200, 200, 200));
                        break;
                    }
                    case R.id.trdetail: {
                        this.activity.iconTrdet.setImageResource(R.drawable.others_trdetail);
                        this.activity.labelTrdet.setTextColor(Color.rgb(200, 200, 200));
                        break;
                    }
                    case R.id.background: {
                        this.activity.iconBackground.setImageResource(R.drawable.others_background);
                        this.activity.labelBackground.setTextColor(Color.rgb(200, 200, 200));
                        break;
                    }
                    case R.id.help: {
                        this.activity.iconHelp.setImageResource(R.drawable.others_help);
                        this.activity.labelHelp.setTextColor(Color.rgb(200, 200, 200));
                        break;
                    }
                    case R.id.feedback: {
                        this.activity.iconFeedback.setImageResource(R.drawable.others_feedback);
                        this.activity.labelFeedback.setTextColor(Color.rgb(200, 200, 200));
                        break;
                    }
                    case R.id.rate: {
                        this.activity.iconRate.setImageResource(R.drawable.others_rate);
                        this.activity.labelRate.setTextColor(Color.rgb(200, 200, 200));
                        break;
                    }
                    case R.id.share: {
                        this.activity.iconShare.setImageResource(R.drawable.others_share);
                        this.activity.labelShare.setTextColor(Color.rgb(200, 200, 200));
                        break;
                    }
                    case R.id.recommend: {
                        this.activity.iconRecommend.setImageResource(R.drawable.others_recommend);
                        this.activity.labelRecommend.setTextColor(Color.rgb(200, 200, 200));
                        break;
                    }
                    case R.id.about: {
                        this.activity.iconAbout.setImageResource(R.drawable.others_about);
                        this.activity.labelAbout.setTextColor(Color.rgb(200, 200, 200));
                        break;
                    }
                }
                break;
            }
        }
        // Returning false leaves the event unconsumed, so the view still receives it and fires its
        // click listener on release.
        return false;
    }
}
