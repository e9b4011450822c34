/*
 * Records the width and height its parent offers during measuring in public fields, for callers to
 * read once a measure pass has run.
 */
package com.dalvebex.view;

import android.content.Context;
import android.view.View;

public class SizeProbeView extends View {
    public int measuredWidth;
    public int measuredHeight;

    public SizeProbeView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
