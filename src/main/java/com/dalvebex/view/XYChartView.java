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

/**
 * Bar chart with one group per x label. The first value array grows up from the mid line and the
 * second grows down.
 */
public class XYChartView extends View
{

  private String[] xLabels;
  /**
   * Maxima start at 1 so the divisors in drawSeries are never zero.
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
 
  public XYChartView(Context paramContext)
  {
	  super(paramContext, null);
  }

  public XYChartView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  private void drawSeries(Canvas paramCanvas, int paramInt, DataSeries paramDataSeries)
  {
    Paint localPaint = new Paint();
    localPaint.setStrokeWidth(2.0F);
    localPaint.setColor(-1);
    float[] arrayOfFloat1 = paramDataSeries.wifiValues;
    float[] arrayOfFloat2 = paramDataSeries.mobileValues;
    // Bar half-width comes from integer division: plotWidth 400 gives 4, so bars are 8 px wide.
    int i = Math.round(this.plotWidth / 100);
    // Draws at most barGroupCount groups, the label count of the most recently added series, and
    // no more than either value array holds.
    for (int j = 0; j < Math.min(this.barGroupCount, Math.min(arrayOfFloat1.length, arrayOfFloat2.length)); j++)
    {
      localPaint.setColor(Color.rgb(51,153,204));
      // Example: plotHeight 200, primaryMax 10 and value 5 put the bar top 50 px above the mid
      // line.
      Rect localRect1 = new Rect(paddingLeft + j * paramInt - i, (int)(paddingTop + this.plotHeight / 2 - this.plotHeight / 2 * arrayOfFloat1[j] / this.primaryMax), paddingLeft + j * paramInt + i, paddingTop + this.plotHeight / 2);
      paramCanvas.drawRect(localRect1, localPaint);
      localPaint.setColor(Color.rgb(157,208,129));
      Rect localRect2 = new Rect(paddingLeft + j * paramInt - i, paddingTop + this.plotHeight / 2, paddingLeft + j * paramInt + i, (int)(paddingTop + this.plotHeight / 2 + this.plotHeight / 2 * arrayOfFloat2[j] / this.secondaryMax));
      paramCanvas.drawRect(localRect2, localPaint);
    }
  }

  public final void setCurrentSeries(int paramInt)
  {
    this.currentSeries = paramInt;
  }

  public final void addSeries(String paramString, String[] paramArrayOfString, float[] paramArrayOfFloat1, float[] paramArrayOfFloat2)
  {
    // The label count of the latest series sets the number of groups drawn for every series.
    this.barGroupCount = paramArrayOfString.length;
    this.seriesCount = (1 + this.seriesCount);
    this.series.add((new DataSeries(paramString, paramArrayOfString, paramArrayOfFloat1, paramArrayOfFloat2)));
    
    
    // Rescans every series on each add. Maxima only grow, and they become (int)(value + 1), so 7.3
    // gives 8 and every value stays below its maximum.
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
    this.xLabels = paramArrayOfString;
  }

  @Override
  public void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    Paint localPaint1 = new Paint();
    if (canvas == null)
      return;
    	localPaint1.setColor(Color.TRANSPARENT);
    	canvas.drawRect(new Rect(paddingLeft, paddingTop, paddingLeft + plotWidth, paddingTop + plotHeight), localPaint1);
    	int m = paddingTop + plotHeight;
    	localPaint1.setTextSize(20.0F);
    	localPaint1.setTextAlign(Paint.Align.CENTER);
    	canvas.drawText(yUnit, paddingLeft - 18, paddingTop + 10, localPaint1);
    	canvas.drawText(xUnit, paddingLeft + plotWidth, m + 25, localPaint1);
	    // Group spacing. A series with no labels makes barGroupCount 0, and this division throws.
	    // 12 groups in 360 px are 30 apart.
	    int p = plotWidth / barGroupCount;
	    int q = plotHeight / yTickCount;
	    Paint localPaint2 = new Paint();
	    localPaint2.setStrokeWidth(1.0F);
	    Paint localPaint3 = new Paint();
	    localPaint3.setStrokeWidth(1.0F);
	    localPaint3.setTextSize(16.0F);
	    DashPathEffect localDashPathEffect = new DashPathEffect(new float[] { 5.0F, 5.0F, 5.0F, 5.0F }, 1.0F);
	    
	    localPaint2.setStyle(Paint.Style.STROKE);//画空心线
	    localPaint2.setColor(Color.rgb(150,150,150));
	    
	    localPaint3.setColor(Color.rgb(163,163,163));
	    localPaint3.setTextSize(12.0F *DragConfig.density);
	    localPaint3.setTextAlign(Paint.Align.CENTER);
	    localPaint3.setTypeface(typeface);
	    localPaint2.setPathEffect(localDashPathEffect);	    
	    // With four ticks, 2 * q is about half the plot height, so this dashed line marks the mid
	    // line the bars grow from.
	    canvas.drawLine(0.0F, plotHeight + paddingTop - 2*q, plotWidth + paddingLeft + paddingRight, plotHeight + paddingTop- 2*q, localPaint2);
	    localPaint3.setColor(Color.rgb(51,153,204));	    
	    canvas.drawText("WIFI", 20.0F *DragConfig.density, this.plotHeight + paddingTop-2*q - 4 *DragConfig.density, localPaint3);
	    localPaint3.setColor(Color.rgb(157,208,129));
	    canvas.drawText("2G/3G", 20.0F *DragConfig.density, this.plotHeight + paddingTop-2*q + 12 *DragConfig.density, localPaint3);

	    // Series are drawn at the same positions, so later ones paint over earlier ones.
	    for (int i3 = 0; i3 < seriesCount; i3++)        
	    	this.drawSeries(canvas, p, (DataSeries)this.series.get(i3));
	    return;
    
  }

  @Override
  public void onSizeChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    // The plot size is set only here, so it stays 0 until the first size change.
    this.plotWidth = (paramInt1 - this.paddingLeft - this.paddingRight);
    this.plotHeight = (paramInt2 - this.paddingTop - this.paddingBottom);
    super.onSizeChanged(paramInt1, paramInt2, paramInt3, paramInt4);
  }
}
