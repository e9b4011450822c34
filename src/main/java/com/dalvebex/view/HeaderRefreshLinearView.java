/*
 * Pull-to-refresh container. A header sits above the content with a negative top margin that hides
 * it, and a downward drag on content scrolled to its top is taken over and turned into a larger
 * margin. onInterceptTouchEvent decides when to steal the gesture. onTouchEvent moves the header
 * and switches state among hidden (1), below threshold (2), past threshold (3) and refreshing (4).
 * Release either starts a refresh through the listener or animates back with the Scroller, whose
 * frames computeScroll applies; only hideHeader leaves state 4.
 */
package com.dalvebex.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import com.albetor.android.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HeaderRefreshLinearView extends LinearLayout {
    /**
     * Set to 0 once the content has been seen at its top during a pull; onTouchEvent moves the
     * header only then.
     */
    public int atTop = -1;
    public Scroller scroller;
    /**
     * Assigned from outside and read on every qualifying move, so it must be set before a pull;
     * scrollOffset must be zero or below for a pull to count as starting at the top.
     */
    public ScrollView scrollView;
    public int scrollOffset;
    private View headerView;
    private UpdateListener refreshListener;
    private Context context;
    /**
     * The header's height is the negation of this, so a top margin equal to it hides the header
     * exactly.
     */
    private int hiddenMargin = -300;
    public int state;
    private boolean touchDown;
    private TextView statusText;
    private TextView timeText;
    private ImageView arrowView;
    private ImageView progressView;
    /**
     * Raw screen Y of the last handled move, unaffected by the header pushing this view's content
     * down.
     */
    private int lastY;
    /**
     * Top margin past which release starts a refresh: the header must be pulled out by more than
     * 80 pixels, about 267 pixels of finger travel at the 0.3 drag ratio.
     */
    private int refreshThreshold = -220;

    public HeaderRefreshLinearView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Builds the Scroller and adds the header as the first child, so children inflated afterwards
     * start at index 1, which the intercept logic checks.
     */
    public HeaderRefreshLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        scroller = new Scroller(this.context);
        headerView = LayoutInflater.from(this.context).inflate(R.layout.head_layout, null);
        arrowView = (ImageView) headerView.findViewById(R.id.header_arrowIV);
        progressView = (ImageView) headerView.findViewById(R.id.header_progressIV);
        statusText = (TextView) headerView.findViewById(R.id.header_statusTV);
        timeText = (TextView) headerView.findViewById(R.id.header_timeTV);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                -hiddenMargin);
        // A height of 300 with a top margin of -300 places the header entirely above the visible
        // area.
        params.topMargin = hiddenMargin;
        params.gravity = Gravity.CENTER;
        addView(headerView, params);
        touchDown = false;
        state = 1;
    }

    /**
     * startScroll takes a delta of hiddenMargin - top, so the end point is hiddenMargin, the
     * fully hidden position, from any top the pull left behind.
     */
    public final void hideHeader() {
        // Calls while already hidden do nothing; otherwise the arrow and spinner are reset before
        // the header slides back.
        if (state != 1) {
            state = 1;
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerView.getLayoutParams();
            int top = lp.topMargin;
            arrowView.setImageResource(R.drawable.arrow_down);
            arrowView.clearAnimation();
            progressView.clearAnimation();
            progressView.setClickable(true);
            progressView.setVisibility(View.GONE);
            arrowView.setVisibility(View.GONE);
            statusText.setText(R.string.refresh_tip2);
            scroller.startScroll(0, top, 0, hiddenMargin - top);
            invalidate();
        }
    }

    public final void setRefreshListener(UpdateListener listener) {
        refreshListener = listener;
    }

    @Override
    public void computeScroll() {
        // Runs each frame while the Scroller is active. The clamp keeps the header from going
        // above fully hidden, and invalidate keeps further frames coming.
        if (scroller.computeScrollOffset()) {
            int currY = scroller.getCurrY();
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerView.getLayoutParams();
            int targetY = Math.max(currY, hiddenMargin);
            lp.topMargin = targetY;
            headerView.setLayoutParams(lp);
            headerView.invalidate();
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        int currentY = (int) ev.getRawY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Every press starts from its own point: a content scroll's UP never reaches here.
                lastY = currentY;
                touchDown = true;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaY = currentY - lastY;
                boolean shouldIntercept = false;
                // While refreshing every move is stolen. Otherwise, only a downward move counts,
                // and only when a ListView's first row is within 3 pixels of its padding or a
                // ScrollView's scrollY is 0.
                if (state == 4) {
                    shouldIntercept = true;
                } else if (getChildCount() > 1) {
                    View content = getChildAt(1);
                    if (content instanceof ListView) {
                        View child = ((ListView) content).getChildAt(0);
                        if (child != null && Math.abs(child.getTop() - ((ListView) content).getListPaddingTop()) < 3
                                && ((ListView) content).getFirstVisiblePosition() == 0 && deltaY > 0) {
                            shouldIntercept = true;
                        }
                    } else if (content instanceof ScrollView) {
                        // 检查ScrollView是否滚动到顶部
                        if (((ScrollView) content).getScrollY() == 0 && deltaY > 0) {
                            atTop = 0;
                            shouldIntercept = true;
                        }
                    }
                }
                // Returning true routes the rest of the gesture to onTouchEvent.
                if (shouldIntercept) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchDown = false;
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int currentY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press already recorded by onInterceptTouchEvent keeps its start point.
                if (!touchDown) {
                    lastY = currentY;
                    touchDown = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaY = currentY - lastY;
                // Moves of 10 pixels or less are ignored and lastY is kept, so small moves add up
                // until they pass the threshold.
                if (deltaY > 10) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerView.getLayoutParams();
                    if (scrollView.getScrollY() == 0 && deltaY > 0 && scrollOffset <= 0) {
                        atTop = 0;
                    }
                    if (atTop == 0 && state != 4) {
                        // The header follows at 0.3 of the finger: a 30-pixel move lowers it by 9.
                        lp.topMargin = (int) (lp.topMargin + deltaY * 0.3f);
                        headerView.setLayoutParams(lp);
                        headerView.invalidate();
                        invalidate();
                        statusText.setVisibility(View.VISIBLE);
                        arrowView.setVisibility(View.VISIBLE);
                        progressView.clearAnimation();
                        progressView.setClickable(true);
                        progressView.setVisibility(View.GONE);
                        // The arrow turns once per crossing: state 3 past the threshold, state 2
                        // back below it. The reverse rotation is skipped when coming from state 1,
                        // since the arrow was never turned.
                        if (lp.topMargin > refreshThreshold && state != 3) {
                            statusText.setText(R.string.refresh_tip1);
                            arrowView.clearAnimation();
                            RotateAnimation rotate = new RotateAnimation(0.0f, -180.0f, Animation.RELATIVE_TO_SELF,
                                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            rotate.setInterpolator(new LinearInterpolator());
                            rotate.setDuration(250L);
                            rotate.setFillAfter(true);
                            arrowView.startAnimation(rotate);
                            state = 3;
                        } else if (lp.topMargin <= refreshThreshold && state != 2) {
                            statusText.setText(R.string.refresh_tip2);
                            if (state != 1) {
                                arrowView.clearAnimation();
                                RotateAnimation rotate = new RotateAnimation(-180.0f, 0.0f, Animation.RELATIVE_TO_SELF,
                                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                                rotate.setInterpolator(new LinearInterpolator());
                                rotate.setDuration(250L);
                                rotate.setFillAfter(true);
                                arrowView.startAnimation(rotate);
                            }
                            state = 2;
                        }
                    }
                    lastY = currentY;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (atTop == 0 && state != 4) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerView.getLayoutParams();
                    // Released past the threshold: the view enters state 4, shows the spinner and
                    // update time, and notifies the listener; the header stays open until
                    // hideHeader.
                    if (lp.topMargin > refreshThreshold) {
                        state = 4;
                        arrowView.setVisibility(View.GONE);
                        arrowView.setImageDrawable(null);
                        Animation anim = AnimationUtils.loadAnimation(context, R.anim.header_loading);
                        progressView.startAnimation(anim);
                        progressView.setClickable(false);
                        progressView.setVisibility(View.VISIBLE);

                        long now = System.currentTimeMillis();
                        Date nowTime = new Date(now);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd HH:mm");
                        String formatted = dateFormat.format(nowTime);
                        String timeStr = String.format("更新时间：%s", formatted);
                        timeText.setText(timeStr);

                        statusText.setText(R.string.refresh_tip3);
                        invalidate();
                        if (refreshListener != null) {
                            refreshListener.onUpdate();
                        }
                    } else {
                        state = 1;
                        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) headerView.getLayoutParams();
                        int top = lp2.topMargin;
                        // The delta is hiddenMargin rather than hiddenMargin - top, so the scroll
                        // aims past the hidden position and computeScroll clamps it: from -250 it
                        // runs toward -550 and stops at -300.
                        scroller.startScroll(0, top, 0, hiddenMargin);
                        invalidate();
                        // Posts an extra redraw 200 ms after release.
                        handler.sendEmptyMessageDelayed(0, 200L);
                    }
                }
                touchDown = false;
                break;
            default:
                break;
        }

        // Always consuming events keeps the rest of the gesture arriving here.
        return true;
    }

    /**
     * Bound to the thread that constructs the view, so messages run there; message 0 only triggers
     * a redraw.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    invalidate();
                    break;

                default:
                    break;
            }

        }

    };

}
