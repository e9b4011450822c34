package com.dalvebex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a grey ring, a disc in arcColor and a progressColor segment covering the share not
 * reached.
 */
public class TrafficRoundView extends View
{
  private Paint paint;
  private int progressColor;
  private int arcColor;
  private int highlightColor;
  private float diameter;
  private float strokeWidth;
  private float progress;
  private float sweepAngle;
  private boolean enabled;

  public TrafficRoundView(Context paramContext)
  {
    this(paramContext, null);
  }

  public TrafficRoundView(Context paramContext, AttributeSet paramAttributeSet)
  {
    this(paramContext, paramAttributeSet, 0);
  }

  public TrafficRoundView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    this.paint = new Paint();
    this.progressColor = Color.argb(154, 10, 117, 145);
    this.arcColor = Color.argb(143, 0, 0, 0);
    this.highlightColor = Color.argb(154, 77, 177, 227);
    this.diameter = 80.0F;
    this.strokeWidth =5.0F *DragConfig.density;
    this.sweepAngle = 360.0F;
    this.enabled = true;
  }

  public final synchronized void setProgress(float paramFloat)
  {
    // Clamped to [0, 1].
    if (paramFloat > 1.0F)
      this.progress = 1.0F;
    else if (paramFloat < 0.0F)
      this.progress = 0.0F;
    else
      this.progress = paramFloat;
    postInvalidate();
  }

  @Override
  protected void onDraw(Canvas paramCanvas)
  {
    super.onDraw(paramCanvas);
    int i = getWidth() / 2;
    // The radius is inset by half the stroke and truncated. Width 100 with stroke 5 gives f1 = 47.
    float f1 = (int)(i - this.strokeWidth / 2.0F);
    this.paint.setColor(Color.argb(95, 149, 149, 149));
    this.paint.setStyle(Paint.Style.STROKE);
    this.paint.setStrokeWidth(this.strokeWidth);
    this.paint.setAntiAlias(true);
    paramCanvas.drawCircle(i, i, f1, this.paint);
    // The disc rectangle sits just inside the ring. With the numbers above it runs from 4.5 to
    // 95.5.
    float f3 = i - f1 + (-1.0F + this.strokeWidth / 2.0F);
    float f4 = i - f1 + (-1.0F + this.strokeWidth / 2.0F);
    float f5 = i + f1 - (-1.0F + this.strokeWidth / 2.0F);
    float f6 = i + f1 - (-1.0F + this.strokeWidth / 2.0F);
    RectF localRectF1 = new RectF(f3, f4, f5, f6);
    this.paint.setStyle(Paint.Style.FILL);
    this.paint.setStrokeWidth(0.0F);
    this.paint.setColor(this.arcColor);
    this.paint.setStrokeWidth(0.0F);
    // FILL with a 360° sweep paints the whole disc, even without useCenter.
    paramCanvas.drawArc(localRectF1, 0.0F, this.sweepAngle, false, this.paint);
    float f7 = i - f1 + (-3.0F + this.strokeWidth / 2.0F);
    float f8 = i - f1 + (-3.0F + this.strokeWidth / 2.0F);
    float f9 = i + f1 - (-3.0F + this.strokeWidth / 2.0F);
    float f10 = i + f1 - (-3.0F + this.strokeWidth / 2.0F);

    RectF localRectF2 = new RectF(f7, f8, f9, f10);
    this.paint.setColor(this.progressColor);
    this.paint.setStrokeWidth(0.0F);
    // 270° is twelve o'clock. With progress 0.25 the arc starts at 315° and sweeps 270°, leaving a
    // 90° gap centred on the top.
    float f11 = (270.0F + this.sweepAngle * this.progress / 2.0F) % this.sweepAngle;
    float f2 = 1.0F - this.progress;
    paramCanvas.drawArc(localRectF1, f11, this.sweepAngle * f2, false, this.paint);
    
  }
}
