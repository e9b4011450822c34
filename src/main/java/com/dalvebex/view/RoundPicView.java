/*
 * Shows a bitmap rotated about its centre by a set angle, cropped back to the bitmap's own size.
 * setAngle and loadBitmap change state and post a redraw. onDraw rebuilds the rotated image only
 * when the source or angle differs from what was last shown, then passes it to setImageBitmap.
 * That triggers another draw, which returns early because nothing has changed.
 */
package com.dalvebex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.albetor.android.R;

public class RoundPicView extends ImageView
{
	Bitmap source=null;
	int bitmapWidth=0, bitmapHeight=0;
	float angle=0;
	Matrix matrix =  new Matrix();
	Bitmap shownSource=null;
	float shownAngle=0;
	public RoundPicView(Context context)
	{
		this(context, null);
	}
	public RoundPicView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}
	public RoundPicView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);		
		// bitmapWidth and bitmapHeight are set here and again in loadBitmap, so onDraw crops
		// each bitmap to its own dimensions.
		source= ((BitmapDrawable)getResources().getDrawable(R.drawable.speed_rotate)).getBitmap();
		bitmapWidth = source.getWidth();
    	bitmapHeight = source.getHeight();
		
	}
	/**
	 * postInvalidate lets this be called from threads other than the UI thread.
	 */
	public final synchronized void setAngle(float angle) 
	{
		this.angle = angle;
	    postInvalidate();
	}
	public final void loadBitmap(int bitmapResId)
	{
		source= ((BitmapDrawable)getResources().getDrawable(bitmapResId)).getBitmap();
		bitmapWidth = source.getWidth();
		bitmapHeight = source.getHeight();
		postInvalidate();
	}
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (this.source == this.shownSource && this.angle == this.shownAngle)
			return;
		this.shownSource = this.source;
		this.shownAngle = this.angle;
		this.matrix.reset();
		// The rotation pivots on the centre of the source bitmap.
		this.matrix.setRotate(this.angle, this.source.getWidth() / 2.0F, this.source.getHeight() / 2.0F);
		
    	Bitmap bitmap = Bitmap.createBitmap(this.source, 0, 0, this.bitmapWidth, this.bitmapHeight, this.matrix, true);
    	float rotatedWidth = bitmap.getWidth();
    	float rotatedHeight = bitmap.getHeight();
    	// Rotation enlarges the bounding box, and cropping the centred original-size region keeps
    	// the output size fixed. A 100x100 image at 45 degrees becomes about 141 pixels square, so
    	// the crop starts about 20 pixels in.
    	bitmap = Bitmap.createBitmap(bitmap, (int)((rotatedWidth - this.bitmapWidth) / 2.0F), (int)((rotatedHeight - this.bitmapHeight) / 2.0F), this.bitmapWidth, this.bitmapHeight);
    	setImageBitmap(bitmap);
	}

}
