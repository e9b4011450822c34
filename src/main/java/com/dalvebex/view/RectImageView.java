/*
 * Draws its image inside a rectangle of border colour that is borderWidth wider on each side. The
 * image is rescaled to the canvas and painted through a bitmap shader. The constructor reads the
 * border settings from styled attributes. onMeasure stores innerWidth and innerHeight, and onDraw
 * uses them to size both rectangles, so a measure pass must come first. A handler also records a
 * message argument in arg and redraws.
 */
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

public class RectImageView extends ImageView {
	private BitmapShader shader;
	private int innerWidth;
	private int innerHeight;
	private Bitmap bitmap;
	private Paint bitmapPaint;
	private int borderWidth;
	private Paint borderPaint;
	int arg =-1;
	Handler handler = new Handler() {
		@Override
		public final void handleMessage(Message msg) {
			// A what of 0 stores arg1 in arg, and any other what resets arg to -1. Both branches
			// invalidate the view.
			if (msg.what == 0) {
				arg = msg.arg1;
				invalidate();
			} else {
				arg = -1;
				invalidate();
			}
		}
	};

	public RectImageView(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.circularImageViewStyle);
	}

	public RectImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		bitmapPaint = new Paint();
		bitmapPaint.setAntiAlias(true);
		borderPaint = new Paint();
		borderPaint.setAntiAlias(true);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.CircularImageView, defStyle, 0);
		// The border attribute, which defaults to true, gates reading the width (default 1) and the
		// colour (default black).
		if (a.getBoolean(R.styleable.CircularImageView_border, true)) {
			borderWidth = a.getColor(R.styleable.CircularImageView_border_width, 1);
			invalidate();
			int borderColor = a.getInt(R.styleable.CircularImageView_border_color, Color.BLACK);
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
		// The drawable must be a BitmapDrawable or null. When it is null, the bitmap field keeps
		// whatever an earlier draw stored.
		BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
		if (bitmapDrawable != null) {
			bitmap = bitmapDrawable.getBitmap();
		}
		if (bitmap != null) {
			// The bitmap is rescaled to the full canvas on every draw, without filtering. The
			// clamped shader samples it in canvas coordinates, so the inner rectangle shows the
			// matching region of the scaled image.
			Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap,
					canvas.getWidth(), canvas.getHeight(), false);
			shader = new BitmapShader(scaledBitmap,
					BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
			bitmapPaint.setShader(shader);
			// With innerWidth 100 and borderWidth 2, the border rectangle spans 0..104. The bitmap
			// rectangle, 2..102, is drawn over it and leaves a 2-pixel frame.
			Rect rectBorder = new Rect(0, 0, innerWidth + borderWidth * 2,
					innerHeight + borderWidth * 2);
			Rect rectBitmap = new Rect(borderWidth, borderWidth,
					innerWidth + borderWidth, innerHeight + borderWidth);
			canvas.drawRect(rectBorder, borderPaint);
			canvas.drawRect(rectBitmap, bitmapPaint);
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);

		// Non-EXACTLY modes rebuild the size from the previous pass's inner size, which is 0
		// before the first.
		if (widthMode != MeasureSpec.EXACTLY) {
			width = innerWidth + 2 * borderWidth;
		}
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		if (heightMode != MeasureSpec.EXACTLY) {
			height = innerHeight + 2 * borderWidth - 2;
		}
		// The -2 in the non-EXACTLY branch cancels this +2, so only EXACTLY heights grow. EXACTLY
		// 100 with borderWidth 1 gives height 102 and innerHeight 100.
		height+=2;
		// The inner size is kept for onDraw and for the next non-EXACTLY measure pass.
		innerWidth = width - 2 * borderWidth;
		innerHeight = height - 2 * borderWidth;
		setMeasuredDimension(width, height);
	}

}
