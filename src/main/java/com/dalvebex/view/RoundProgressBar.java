/*
 * Draws a ring across the view width, then either the whole ring in the progress colour or a
 * 60-degree arc starting at the progress angle. setProgress stores the filled flag and the
 * progress value, then posts a redraw. onDraw chooses between the full ring and the arc by that
 * flag. No method here changes style, so style stays 0 and the arc is stroked.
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

import com.dalvebex.service.TotalTrafficService;

public class RoundProgressBar extends View
{
  private Paint paint;
  private int trackColor;
  private int progressColor;
  private int secondaryColor;
  private float textSize;
  private float strokeWidth;
  private int maxValue;
  private int progress;
  private int style;
  private boolean filled;
  private Typeface typeface;
  
  public RoundProgressBar(Context context)
  {
    this(context, null);
  }

  public RoundProgressBar(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }

  public RoundProgressBar(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    // The typeface is read once from a static field at construction, so later changes to that
    // field don't reach this view.
    this.typeface = TotalTrafficService.typeface;
    this.paint = new Paint();
    this.trackColor = Color.WHITE;
    this.progressColor = Color.rgb(77, 177, 227);
    this.secondaryColor = Color.rgb(129, 129, 130);
    this.textSize = 15.0F;
    // The stroke is 2.5 density-independent units, converted with DragConfig.density.
    this.strokeWidth =2.5F *DragConfig.density;
    // A maxValue of 360 makes progress a degree value, used as the arc's start angle.
    this.maxValue = 360;
  }

  public final synchronized void setProgress(int progress, boolean filled)
  {
	  // filled is stored before any check, so it changes even when progress is rejected.
	  this.filled =filled;
    if (progress < 0)
      throw new IllegalArgumentException("progress not less than 0");
    // Values above maxValue wrap only once. 400 becomes 40, but 800 becomes 440, fails the next
    // check and leaves progress and the display unchanged.
    if (progress > this.maxValue)
      progress = progress - this.maxValue;
    if (progress <= this.maxValue)
    {
      this.progress = progress;
      postInvalidate();
    }
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    int width = getWidth();
    // The radius is inset by half the stroke so the ring stays inside the width. Only the width is
    // used, so a square view is assumed. Width 200 with stroke 5 gives radius = 97.
    int radius = (int)(width / 2 - this.strokeWidth / 2.0F);
    this.paint.setColor(this.trackColor);
    this.paint.setStyle(Paint.Style.STROKE);
    this.paint.setStrokeWidth(this.strokeWidth);
    this.paint.setAntiAlias(true);
    this.paint.setTypeface(typeface);

    // When filled, the track is repainted in the progress colour and no arc is drawn.
    if(filled)
    {
    	  this.paint.setColor(this.progressColor);
    	  canvas.drawCircle(width/2, width/2, radius, this.paint);
    }
    else
    {
    	  canvas.drawCircle(width/2, width/2, radius, this.paint);
        Log.e("log", width/2 + "");

        
    	  paint.setTypeface(Typeface.DEFAULT_BOLD);
    	  this.paint.setStrokeWidth(this.strokeWidth);
          this.paint.setColor(this.progressColor);
          // start equals the half-stroke inset, so the rectangle bounds the same circle.
          int start = width / 2 - radius;
          int end = width / 2 + radius;
          RectF oval = new RectF(start, start, end, end);
          switch (this.style)
          {
            case 0:
              this.paint.setStyle(Paint.Style.STROKE);
              // Angles start at 3 o'clock and run clockwise, so progress 90 strokes the arc from
              // 90 to 150 degrees.
              canvas.drawArc(oval, progress, 60, false, this.paint);
              break;
            case 1:
              this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
              // Style 1 draws a filled wedge to the centre and skips it at zero progress.
              if (progress != 0)
                canvas.drawArc(oval, progress, 60, true, this.paint);
              break;
            default:
              break;
          }
    }

  }
}
