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

/**
 * Draws a circular track plus a 60° arc whose start angle, in degrees, is the progress value.
 */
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
  
  public RoundProgressBar(Context paramContext)
  {
    this(paramContext, null);
  }

  public RoundProgressBar(Context paramContext, AttributeSet paramAttributeSet)
  {
    this(paramContext, paramAttributeSet, 0);
  }

  public RoundProgressBar(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    this.typeface = TotalTrafficService.typeface;
    this.paint = new Paint();
    this.trackColor = -1;
    this.progressColor = Color.rgb(77, 177, 227);
    this.secondaryColor = Color.rgb(129, 129, 130);
    this.textSize = 15.0F;
    this.strokeWidth =2.5F *DragConfig.density;
    // 360 lets progress serve directly as a start angle in degrees.
    this.maxValue = 360;
  }

  public final synchronized void setProgress(int paramInt, boolean paramboolean)
  {
	  // filled is updated even when the progress value is rejected.
	  this.filled =paramboolean;
    if (paramInt < 0)
      throw new IllegalArgumentException("progress not less than 0");
    // Wraps only once. 400 becomes 40, but 800 becomes 440, fails the next check and leaves
    // progress unchanged.
    if (paramInt > this.maxValue)
      paramInt = paramInt - this.maxValue;
    if (paramInt <= this.maxValue)
    {
      this.progress = paramInt;
      postInvalidate();
    }
  }

  @Override
  protected void onDraw(Canvas paramCanvas)
  {
    super.onDraw(paramCanvas);
    int i = getWidth();
    // The radius is inset by half the stroke so the ring stays inside the width. Only the width is
    // used, so a square view is assumed. Width 200 with stroke 5 gives k = 97.
    int k = (int)(i / 2 - this.strokeWidth / 2.0F);
    this.paint.setColor(this.trackColor);
    this.paint.setStyle(Paint.Style.STROKE);
    this.paint.setStrokeWidth(this.strokeWidth);
    this.paint.setAntiAlias(true);
    this.paint.setTypeface(typeface);

    // When filled, a full circle is drawn in progressColor. Otherwise the track is drawn, then the
    // arc.
    if(filled)
    {
    	  this.paint.setColor(this.progressColor);
    	  paramCanvas.drawCircle(i/2, i/2, k, this.paint);
    }
    else
    {
    	  paramCanvas.drawCircle(i/2, i/2, k, this.paint);
        Log.e("log", i/2 + "");

        
    	  paint.setTypeface(Typeface.DEFAULT_BOLD);
    	  this.paint.setStrokeWidth(this.strokeWidth);
          this.paint.setColor(this.progressColor);
          // m equals the half-stroke inset, so the rectangle bounds the same circle.
          int m = i / 2 - k;
          int n = i / 2 + k;
          RectF localRectF = new RectF(m, m, n, n);
          switch (this.style)
          {
            case 0:
              this.paint.setStyle(Paint.Style.STROKE);
              paramCanvas.drawArc(localRectF, progress, 60, false, this.paint);
              break;
            case 1:
              this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
              // Style 1 draws a pie wedge, which is skipped at progress 0.
              if (progress != 0)
                paramCanvas.drawArc(localRectF, progress, 60, true, this.paint);
              break;
            default:
              break;
          }
    }

  }
}
