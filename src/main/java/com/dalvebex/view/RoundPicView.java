package com.dalvebex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows the source bitmap rotated by angle about its centre, cropped back to its original size.
 */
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
	public RoundPicView(Context context, AttributeSet attrs, int defaultStype)
	{
		super(context, attrs, defaultStype);		
		// bitmapWidth and bitmapHeight are set here and again in loadBitmap, so onDraw crops
		// each bitmap to its own dimensions.
		source= ((BitmapDrawable)getResources().getDrawable(2130837843)).getBitmap();
		bitmapWidth = source.getWidth();
    	bitmapHeight = source.getHeight();
		
	}
	/**
	 * Uses postInvalidate, so this may be called from any thread.
	 */
	public final synchronized void setAngle(float paramFloat) 
	{
		this.angle = paramFloat;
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
	protected void onDraw(Canvas paramCanvas)
	{
		super.onDraw(paramCanvas);
		if (this.source == this.shownSource && this.angle == this.shownAngle)
			return;
		this.shownSource = this.source;
		this.shownAngle = this.angle;
		this.matrix.reset();
		this.matrix.setRotate(this.angle, this.source.getWidth() / 2.0F, this.source.getHeight() / 2.0F);
		
    	// Rotation enlarges the bounding box. For example, 100x100 at 45° gives about 142x142.
    	Bitmap localBitmap = Bitmap.createBitmap(this.source, 0, 0, this.bitmapWidth, this.bitmapHeight, this.matrix, true);
    	float localBitmapWidth = localBitmap.getWidth();
    	float localBitmapHeight = localBitmap.getHeight();
    	// Takes the centred window at the original size. For 142x142 the offset is (142 - 100) / 2
    	// = 21.
    	localBitmap = Bitmap.createBitmap(localBitmap, (int)((localBitmapWidth - this.bitmapWidth) / 2.0F), (int)((localBitmapHeight - this.bitmapHeight) / 2.0F), this.bitmapWidth, this.bitmapHeight);
    	setImageBitmap(localBitmap);
	}

}
