package com.dalvebex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.albetor.android.R;

/**
 * Draws the drawable's bitmap, scaled to the canvas, inside a rectangle painted with borderPaint.
 * The measured height is two pixels taller than the spec.
 */
public class RectImageView extends ImageView {
	private BitmapShader shader;
	private int innerWidth;
	private int innerHeight;
	private Bitmap bitmap;
	private Paint bitmapPaint;
	private int borderWidth;
	private Paint borderPaint;
	int arg =-1;
	/**
	 * Created during construction, so it binds to the constructing thread's looper. A message with
	 * what 0 stores arg1 in arg; any other what resets arg to -1. Both redraw.
	 */
	Handler handler = new Handler() {
		@Override
		public final void handleMessage(Message paramAnonymousMessage) {
			if (paramAnonymousMessage.what == 0) {
				arg = paramAnonymousMessage.arg1;
				invalidate();
			} else {
				arg = -1;
				invalidate();
			}
		}
	};

	public RectImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 2130771972);
	}

	public RectImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		bitmapPaint = new Paint();
		bitmapPaint.setAntiAlias(true);
		borderPaint = new Paint();
		borderPaint.setAntiAlias(true);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.CircularImageView, defStyle, 0);
		// Attribute 0, which defaults to true, gates reading the width from index 1 (default 1)
		// and the colour from index 2 (default black).
		if (a.getBoolean(0, true)) {
			borderWidth = a.getColor(1, 1);
			invalidate();
			int borderColor = a.getInt(2, Color.BLACK);
			if (borderPaint != null) {
				borderPaint.setColor(borderColor);
			}
			invalidate();
		}
		a.recycle();

	}

	@Override
	public void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		// A null drawable passes the cast. Any drawable that is not a BitmapDrawable throws
		// ClassCastException.
		BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
		if (bitmapDrawable != null) {
			// When the drawable is null, the field keeps the previously drawn bitmap.
			bitmap = bitmapDrawable.getBitmap();
		}
		if (bitmap != null) {
			// A scaled copy is made on every draw, so the shader maps the bitmap one-to-one onto
			// the canvas.
			Bitmap bitmap2tmp = Bitmap.createScaledBitmap(bitmap,
					canvas.getWidth(), canvas.getHeight(), false);
			shader = new BitmapShader(bitmap2tmp,
					BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
			bitmapPaint.setShader(shader);
			// The outer rectangle spans innerWidth + 2 * borderWidth, which equals the measured
			// width.
			Rect rectBorder = new Rect(0, 0, innerWidth + borderWidth * 2,
					innerHeight + borderWidth * 2);
			Rect recBitmap = new Rect(borderWidth, borderWidth,
					innerWidth + borderWidth, innerHeight + borderWidth);
			canvas.drawRect(rectBorder, borderPaint);
			canvas.drawRect(recBitmap, bitmapPaint);
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int mode1 = MeasureSpec.getMode(widthMeasureSpec);
		int m1 = MeasureSpec.getSize(widthMeasureSpec);

		// Non-EXACTLY modes rebuild the size from the previous pass's inner size, which is 0
		// before the first.
		if (mode1 != MeasureSpec.EXACTLY) {
			m1 = innerWidth + 2 * borderWidth;
		}
		int mode2 = MeasureSpec.getMode(heightMeasureSpec);
		int m2 = MeasureSpec.getSize(heightMeasureSpec);
		if (mode2 != MeasureSpec.EXACTLY) {
			m2 = innerHeight + 2 * borderWidth - 2;
		}
		// Example: EXACTLY 100x50 with border 3 measures 100x52, leaving inner 94x46.
		m2+=2;
		innerWidth = m1 - 2 * borderWidth;
		innerHeight = m2 - 2 * borderWidth;
		setMeasuredDimension(m1, m2);
	}

}
