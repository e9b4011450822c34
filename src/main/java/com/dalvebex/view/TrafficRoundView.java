/*
 * Draws a round gauge with three parts: a translucent grey ring, a dark full disc just inside it,
 * and a coloured disc sector. The coloured sector covers the share not taken by progress and stays
 * centred at the bottom. setProgress clamps the value to 0..1 and posts a redraw, and onDraw
 * derives every shape from the view width and the stroke.
 */
package com.dalvebex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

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

  public TrafficRoundView(Context context)
  {
    this(context, null);
  }

  public TrafficRoundView(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }

  public TrafficRoundView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    this.paint = new Paint();
    this.progressColor = Color.argb(154, 10, 117, 145);
    this.arcColor = Color.argb(143, 0, 0, 0);
    this.highlightColor = Color.argb(154, 77, 177, 227);
    this.diameter = 80.0F;
    this.strokeWidth =5.0F *DragConfig.density;
    this.sweepAngle = 360.0F;
    this.enabled = true;
  }

  /**
   * Progress 1.5 draws as 1, which leaves no coloured sector. Progress -0.2 draws as 0, which
   * colours the whole disc.
   */
  public final synchronized void setProgress(float progress)
  {
    if (progress > 1.0F)
      this.progress = 1.0F;
    else if (progress < 0.0F)
      this.progress = 0.0F;
    else
      this.progress = progress;
    postInvalidate();
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    int center = getWidth() / 2;
    // The radius is inset by half the stroke and truncated. Width 100 with stroke 5 gives radius = 47.
    float radius = (int)(center - this.strokeWidth / 2.0F);
    this.paint.setColor(Color.argb(95, 149, 149, 149));
    this.paint.setStyle(Paint.Style.STROKE);
    this.paint.setStrokeWidth(this.strokeWidth);
    this.paint.setAntiAlias(true);
    canvas.drawCircle(center, center, radius, this.paint);
    // The disc is inset by half the stroke minus 1, so it overlaps the ring's inner edge by 1
    // pixel. With width 100 and stroke 5, the radius is 47, the ring's inner edge is at 5.5 and
    // the disc spans 4.5..95.5.
    float discLeft = center - radius + (-1.0F + this.strokeWidth / 2.0F);
    float discTop = center - radius + (-1.0F + this.strokeWidth / 2.0F);
    float discRight = center + radius - (-1.0F + this.strokeWidth / 2.0F);
    float discBottom = center + radius - (-1.0F + this.strokeWidth / 2.0F);
    RectF discRect = new RectF(discLeft, discTop, discRight, discBottom);
    this.paint.setStyle(Paint.Style.FILL);
    this.paint.setStrokeWidth(0.0F);
    this.paint.setColor(this.arcColor);
    this.paint.setStrokeWidth(0.0F);
    // With sweepAngle 360, this arc is a full disc.
    canvas.drawArc(discRect, 0.0F, this.sweepAngle, false, this.paint);
    float innerLeft = center - radius + (-3.0F + this.strokeWidth / 2.0F);
    float innerTop = center - radius + (-3.0F + this.strokeWidth / 2.0F);
    float innerRight = center + radius - (-3.0F + this.strokeWidth / 2.0F);
    float innerBottom = center + radius - (-3.0F + this.strokeWidth / 2.0F);

    RectF innerRect = new RectF(innerLeft, innerTop, innerRight, innerBottom);
    this.paint.setColor(this.progressColor);
    this.paint.setStrokeWidth(0.0F);
    // Angle 270 is 12 o'clock. Progress 0.25 starts at 315 and sweeps 270 degrees, which leaves a
    // 90-degree gap centred at the top and the colour centred at the bottom.
    float startAngle = (270.0F + this.sweepAngle * this.progress / 2.0F) % this.sweepAngle;
    float remaining = 1.0F - this.progress;
    canvas.drawArc(discRect, startAngle, this.sweepAngle * remaining, false, this.paint);
    
  }
}
