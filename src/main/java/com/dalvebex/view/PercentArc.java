/*
 * Draws a gauge: a 240-degree ring starting at 150 degrees, leaving the gap at the bottom, with a
 * second arc over it whose sweep is the percentage given to setPercent.
 */
package com.dalvebex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class PercentArc extends View {

    private Paint paint = new Paint(); // 画笔
    private int backgroundColor = Color.rgb(2, 49, 115); // 圆环的颜色
    private int progressColor = Color.rgb(77, 177, 227); // 进度条颜色
    private int textColor = Color.rgb(77, 177, 227); // 文字颜色
    private float textSize = 60.0f; // 字体大小
    /**
     * Read at construction, so DragConfig.density must be set before the view is created.
     */
    private float strokeWidth = 25 * DragConfig.density; // 进度条宽度
    private float percent; // 百分比
    private int sweepAngle = 240; // 圆弧角度
    private Typeface typeface;
    private boolean drawEnabled = true;
    private int drawStyle = 0;

    public PercentArc(Context context) {
        this(context, null);
    }

    public PercentArc(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentArc(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Clamps to 0..1, so 1.3 is stored as 1; postInvalidate lets callers on any thread trigger the
     * redraw.
     */
    public final synchronized void setPercent(float percent) {
        if (percent > 1) {
            this.percent = 1;
        } else if (percent < 0){
            this.percent = 0;
        } else {
            this.percent = percent;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int xCenter = getWidth() / 2;
        // Sized from the width alone and inset by half the stroke so it stays inside the view:
        // width 600 with a 75-pixel stroke gives radius 262 and an oval from 38 to 562 on both
        // axes, so the view's height must be at least its width.
        int radius = (int) (xCenter - strokeWidth / 2);

        RectF oval = new RectF(xCenter - radius, xCenter - radius, xCenter + radius, xCenter + radius);
        paint.setColor(backgroundColor); // 设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); // 设置空心
        paint.setStrokeWidth(strokeWidth); // 设置圆环的宽度
        paint.setAntiAlias(true); // 消除锯齿
        canvas.drawArc(oval, 150, sweepAngle, false, paint);

        Log.e("log", xCenter + "");

        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(typeface);
        String percentStr = String.format("节省%.0f", percent * 100) + "%";
        float textWidth = paint.measureText(percentStr);

        paint.setStrokeWidth(strokeWidth); // 设置圆环的宽度
        paint.setColor(progressColor); // 设置进度的颜色
        // The progress arc shares the start angle; percent 0.5 sweeps 120 of the 240 degrees.
        oval = new RectF(xCenter - radius, xCenter - radius, xCenter + radius, xCenter + radius);
        // 根据进度画圆弧
        canvas.drawArc(oval, 150, sweepAngle * percent, false, paint);
    }
}
