package com.dalvebex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A horizontal pager. Children sit side by side at full width, and screen n sits at scrollX =
 * width * n.
 */
public class ScrollLayout extends ViewGroup
{
  private int currentScreen;
  private int defaultScreen;
  private float lastX;
  private Scroller scroller;
  private int touchSlop;
  private int touchState;
  private ValueListener pageListener;
  private VelocityTracker velocityTracker;

  public ScrollLayout(Context paramContext, AttributeSet paramAttributeSet)
  {
    this(paramContext, paramAttributeSet, 0);
  }

  public ScrollLayout(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    this.defaultScreen = 0;
    this.touchState = 0;
    this.scroller = new Scroller(paramContext);
    this.currentScreen = this.defaultScreen;
    this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
  }

  public final void scrollToScreen(int paramInt)
  {
    // Clamps to [0, childCount - 1]. With no children the target is 0.
    int i = Math.max(0, Math.min(paramInt, -1 + getChildCount()));
    // Already at the target offset means no animation, no screen change and no callback.
    if (getScrollX() != getWidth() * i)
    {
      int j = getWidth() * i - getScrollX();
      // The duration is 2 ms per pixel, so 300 px takes 600 ms.
      this.scroller.startScroll(getScrollX(), 0, j, 0, 2 * Math.abs(j));
      this.currentScreen = i;
      // Either direction updates DragConfig.currentPage and notifies pageListener. The listener must
      // be set before the page first changes.
      if(currentScreen > DragConfig.currentPage)
      {
    	  DragConfig.currentPage = i;
	      pageListener.onValue(DragConfig.currentPage);    
      }
      else if(currentScreen < DragConfig.currentPage)
      {
	      DragConfig.currentPage = i;
	      pageListener.onValue(DragConfig.currentPage);    	  
      }
      
      invalidate();
    }
  }

  
  public final void setPageListener(ValueListener lis)
  {
	  this.pageListener = lis;
      
  }

  @Override
  public void computeScroll()
  {
    // Called each frame during drawing. It keeps posting redraws until the scroller finishes.
    if (this.scroller.computeScrollOffset())
    {
      scrollTo(this.scroller.getCurrX(), this.scroller.getCurrY());
      postInvalidate();
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent paramMotionEvent)
  {
    boolean bool = false;
    // While DragConfig.dragging is set, every event goes to the children.
    if(DragConfig.dragging) return bool;
    int i = paramMotionEvent.getAction();
    // Action 2 is MOVE. Once dragging, moves stay intercepted.
    if ((i == 2) && (this.touchState != 0))
      bool = true;
    else
    {
      float f = paramMotionEvent.getX();
      switch (i)
      {
      case 0:
        this.lastX = f;
        // A DOWN during an unfinished scroll starts in the dragging state, so the layout takes
        // over the gesture.
        this.touchState = this.scroller.isFinished() ? 0 : 1;
        break;
      case 1:
      case 3:
        this.touchState = 0;
        break;
      case 2:
        // A horizontal travel beyond the touch slop begins a drag.
        if ((int)Math.abs(this.lastX - f) > this.touchSlop)
          this.touchState = 1;
        break;
      default:
        break;
      }
      if (this.touchState != 0)
        bool = true;
    }
    return bool;
  }
  
  @Override
  protected void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    int i = getChildCount();
    int j = 0;
    // GONE children take no space. Each visible child is placed at the running x offset.
    for (int k = 0; k < i; k++)
    {
      View localView = getChildAt(k);
      if (localView.getVisibility() != View.GONE)
      {
        int m = localView.getMeasuredWidth();
        localView.layout(j, 0, j + m, localView.getMeasuredHeight());
        j += m;
      }
    }
  }

  @Override
  protected void onMeasure(int paramInt1, int paramInt2)
  {
    super.onMeasure(paramInt1, paramInt2);
    int i = MeasureSpec.getSize(paramInt1);
    // Both specs must be EXACTLY. Children get the same specs, so each one fills a whole screen.
    if (MeasureSpec.getMode(paramInt1) != MeasureSpec.EXACTLY)
      throw new IllegalStateException("ScrollLayout only canmCurScreen run at EXACTLY mode!");
    if (MeasureSpec.getMode(paramInt2) != MeasureSpec.EXACTLY)
      throw new IllegalStateException("ScrollLayout only can run at EXACTLY mode!");
    int j = getChildCount();
    for (int k = 0; k < j; k++)
      getChildAt(k).measure(paramInt1, paramInt2);
    // Re-snaps to the current screen after any re-measure, such as a width change.
    scrollTo(i * this.currentScreen, 0);
  }

  @Override
  public boolean onTouchEvent(MotionEvent paramMotionEvent)
  {
    // The tracker is obtained lazily and released only on ACTION_UP.
    if (this.velocityTracker == null)
      this.velocityTracker = VelocityTracker.obtain();
    	this.velocityTracker.addMovement(paramMotionEvent);
    	int i = paramMotionEvent.getAction();
      	float f = paramMotionEvent.getX();
      	switch (i)
      	{
      	case MotionEvent.ACTION_DOWN:
      		if(!scroller.isFinished())
      			scroller.abortAnimation();
      		lastX = f;
      		break;
      	case MotionEvent.ACTION_MOVE:
      		int l = (int)(lastX - f);
      		lastX = f;
      		scrollBy(l, 0);
      		break;
      	case MotionEvent.ACTION_UP:
      		VelocityTracker localVelocityTracker = this.velocityTracker;
      		localVelocityTracker.computeCurrentVelocity(1000);
      		int j = (int)localVelocityTracker.getXVelocity();
      		// Velocity is in px/s. Flings above 600 go back one screen, and below -600 go forward
      		// one.
      		if ((j > 600) && (this.currentScreen > 0))
      		{
      			scrollToScreen(this.currentScreen - 1);
      		}
      		else if ((j < -600) && (this.currentScreen < -1 + getChildCount()))
      		{
      			scrollToScreen(this.currentScreen + 1);
      		}
      	      else
      	      {
      	    	  // Otherwise the scroll snaps to the nearest screen. Width 400 and scrollX 650
      	    	  // give (200 + 650) / 400 = 2.
      	    	  int k = getWidth();
      	    	  int m = getScrollX();
      	    	  int n = k / 2;
      	    	  scrollToScreen((n + m) / k);
      	      }
      	
      	if (this.velocityTracker != null)
      	{
      		this.velocityTracker.recycle();
      		this.velocityTracker = null;
      	}
      		touchState = 0;
      		break;
      	case MotionEvent.ACTION_CANCEL:
      		touchState = 0;
      		break;
      	default:
      		break;
      	}
      	// Always consumes, so this view receives the rest of the gesture.
      	return true;
  }
}
