/*
 * Draws a bar chart around a horizontal mid line. In each group, a wifi bar rises above the line
 * and a mobile bar hangs below it, each scaled to its own maximum across all added series.
 * addSeries appends a series, raises those maxima and sets the group count from the labels.
 * onSizeChanged derives the plot area from fixed paddings, which onDraw needs before it draws the
 * units, the dashed mid line, the legend and every series. All series share the same positions, so
 * later ones paint over earlier ones.
 */
package com.dalvebex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.dalvebex.service.TotalTrafficService;

import java.util.ArrayList;

public class XYChartView extends View
{

  private String[] xLabels;
  /**
   * Both maxima start at 1 and only grow, so a non-negative value divided by its maximum stays
   * below 1.
   */
  private int primaryMax = 1;
  private int secondaryMax = 1;
  private int paddingLeft = 40;
  private int paddingBottom = 40;
  private int paddingTop = 15;
  private int paddingRight = 15;
  private int plotWidth; 
  private int plotHeight;
  private int barGroupCount = 12;
  private int yTickCount = 4;

  private String xUnit = "日";
  private String yUnit = "MB";
  private int seriesCount = 0;
  private int currentSeries = 0;
  private ArrayList<DataSeries> series = new ArrayList<DataSeries>();
  private Typeface typeface = TotalTrafficService.typeface;
 
  public XYChartView(Context context)
  {
	  super(context, null);
  }

  public XYChartView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  private void drawSeries(Canvas canvas, int groupSpacing, DataSeries dataSeries)
  {
    Paint paint = new Paint();
    paint.setStrokeWidth(2.0F);
    paint.setColor(Color.WHITE);
    float[] wifiValues = dataSeries.wifiValues;
    float[] mobileValues = dataSeries.mobileValues;
    // Integer division happens before rounding, so a 265-pixel plot gives half-width 2, and plots
    // under 100 pixels give zero-width bars.
    int halfWidth = Math.round(this.plotWidth / 100);
    // Draws at most barGroupCount groups, the label count of the most recently added series, and
    // no more than either value array holds.
    for (int j = 0; j < Math.min(this.barGroupCount, Math.min(wifiValues.length, mobileValues.length)); j++)
    {
      paint.setColor(Color.rgb(51,153,204));
      // Bar j is centred at paddingLeft + j * groupSpacing, so the first bar sits on the plot's
      // left edge. With plotHeight 200, value 50 and max 101, the bar rises about 50 pixels.
      Rect wifiBar = new Rect(paddingLeft + j * groupSpacing - halfWidth, (int)(paddingTop + this.plotHeight / 2 - this.plotHeight / 2 * wifiValues[j] / this.primaryMax), paddingLeft + j * groupSpacing + halfWidth, paddingTop + this.plotHeight / 2);
      canvas.drawRect(wifiBar, paint);
      paint.setColor(Color.rgb(157,208,129));
      // The mobile bar mirrors the wifi bar below the mid line, scaled by secondaryMax.
      Rect mobileBar = new Rect(paddingLeft + j * groupSpacing - halfWidth, paddingTop + this.plotHeight / 2, paddingLeft + j * groupSpacing + halfWidth, (int)(paddingTop + this.plotHeight / 2 + this.plotHeight / 2 * mobileValues[j] / this.secondaryMax));
      canvas.drawRect(mobileBar, paint);
    }
  }

  public final void setCurrentSeries(int currentSeries)
  {
    this.currentSeries = currentSeries;
  }

  public final void addSeries(String title, String[] labels, float[] wifiValues, float[] mobileValues)
  {
    // The group count follows the latest labels, even for earlier series with more values.
    this.barGroupCount = labels.length;
    this.seriesCount = (1 + this.seriesCount);
    this.series.add((new DataSeries(title, labels, wifiValues, mobileValues)));
    
    
    // Maxima are rechecked over every series but never lowered. A value v above the maximum sets
    // it to (int)(v + 1), so 99.5 gives 100.
    for (int i = 0; i < this.series.size(); i++)
    {
        for (int j = 0; j < this.series.get(i).wifiValues.length; j++)
        {
            if (this.primaryMax < this.series.get(i).wifiValues[j])
                this.primaryMax = ((int)(1.0F + this.series.get(i).wifiValues[j]));
        }
        for (int k = 0; k < this.series.get(i).mobileValues.length; k++)
          if (this.secondaryMax < this.series.get(i).mobileValues[k])
            this.secondaryMax = ((int)(1.0F + this.series.get(i).mobileValues[k]));
    }
    this.xLabels = labels;
  }

  @Override
  public void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    Paint paint = new Paint();
    if (canvas == null)
      return;
    	paint.setColor(Color.TRANSPARENT);
    	canvas.drawRect(new Rect(paddingLeft, paddingTop, paddingLeft + plotWidth, paddingTop + plotHeight), paint);
    	int plotBottom = paddingTop + plotHeight;
    	paint.setTextSize(20.0F);
    	paint.setTextAlign(Paint.Align.CENTER);
    	canvas.drawText(yUnit, paddingLeft - 18, paddingTop + 10, paint);
    	canvas.drawText(xUnit, paddingLeft + plotWidth, plotBottom + 25, paint);
	    // A 265-pixel plot with 12 groups gives a spacing of 22. Empty labels make the count 0,
	    // and this division then throws.
	    int groupSpacing = plotWidth / barGroupCount;
	    int tickSpacing = plotHeight / yTickCount;
	    Paint linePaint = new Paint();
	    linePaint.setStrokeWidth(1.0F);
	    Paint textPaint = new Paint();
	    textPaint.setStrokeWidth(1.0F);
	    textPaint.setTextSize(16.0F);
	    // The dashes are 5 pixels on and 5 off, with a phase of 1.
	    DashPathEffect dashEffect = new DashPathEffect(new float[] { 5.0F, 5.0F, 5.0F, 5.0F }, 1.0F);
	    
	    linePaint.setStyle(Paint.Style.STROKE);//画空心线
	    linePaint.setColor(Color.rgb(150,150,150));
	    
	    textPaint.setColor(Color.rgb(163,163,163));
	    // The density-scaled size replaces the 16 set above.
	    textPaint.setTextSize(12.0F *DragConfig.density);
	    textPaint.setTextAlign(Paint.Align.CENTER);
	    textPaint.setTypeface(typeface);
	    linePaint.setPathEffect(dashEffect);	    
	    // With four ticks, 2 * tickSpacing is about half the plot height, so this dashed line marks the mid
	    // line the bars grow from.
	    canvas.drawLine(0.0F, plotHeight + paddingTop - 2*tickSpacing, plotWidth + paddingLeft + paddingRight, plotHeight + paddingTop- 2*tickSpacing, linePaint);
	    textPaint.setColor(Color.rgb(51,153,204));	    
	    // The legend sits just above and below the mid line, in the same colours as the bars it
	    // names.
	    canvas.drawText("WIFI", 20.0F *DragConfig.density, this.plotHeight + paddingTop-2*tickSpacing - 4 *DragConfig.density, textPaint);
	    textPaint.setColor(Color.rgb(157,208,129));
	    canvas.drawText("2G/3G", 20.0F *DragConfig.density, this.plotHeight + paddingTop-2*tickSpacing + 12 *DragConfig.density, textPaint);

	    // seriesCount is incremented by addSeries in step with series.size().
	    for (int i = 0; i < seriesCount; i++)        
	    	this.drawSeries(canvas, groupSpacing, this.series.get(i));
	    return;
    
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh)
  {
    // Removing the fixed paddings, a 320x240 view gives a 265x185 plot.
    this.plotWidth = (w - this.paddingLeft - this.paddingRight);
    this.plotHeight = (h - this.paddingTop - this.paddingBottom);
    super.onSizeChanged(w, h, oldw, oldh);
  }
}
