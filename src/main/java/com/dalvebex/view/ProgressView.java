package com.dalvebex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * 横向进度条：progress（0～1）为已用流量占套餐的比例
 */
public class ProgressView extends View {
	public float progress;
	private Paint paint = new Paint();

	public ProgressView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (4 * DragConfig.density));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setColor(Color.argb(95, 149, 149, 149));
		canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
		paint.setColor(Color.rgb(124, 220, 253));
		canvas.drawRect(0, 0, getWidth() * progress, getHeight(), paint);
	}
}
