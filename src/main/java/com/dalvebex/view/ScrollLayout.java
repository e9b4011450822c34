/*
 * Lays its children side by side, each one view width, and pages between them by scrolling.
 * Touches are intercepted once a horizontal move passes the touch slop, unless DragConfig.dragging
 * is set. onTouchEvent then drags the content, and on release it picks the neighbouring page by
 * fling velocity or the nearest page by position. scrollToScreen animates through the Scroller,
 * which computeScroll advances each frame, and it publishes the new page to DragConfig.currentPage
 * and pageListener.
 */
package com.dalvebex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

public class ScrollLayout extends ViewGroup
{
  private int currentScreen;
  private int defaultScreen;
  private float lastX;
  private Scroller scroller;
  private int touchSlop;
  /**
   * 0 means idle, and 1 means a horizontal drag owned by this layout.
   */
  private int touchState;
  private ValueListener pageListener;
  private VelocityTracker velocityTracker;

  public ScrollLayout(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }

  public ScrollLayout(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    this.defaultScreen = 0;
    this.touchState = 0;
    this.scroller = new Scroller(context);
    this.currentScreen = this.defaultScreen;
    this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
  }

  public final void scrollToScreen(int screen)
  {
    // The page is clamped to 0..childCount-1. With 3 children, a request for 5 goes to page 2, and
    // with no children every request becomes 0.
    int target = Math.max(0, Math.min(screen, -1 + getChildCount()));
    // When the scroll already sits at the target offset, nothing happens and the listener is not
    // called.
    if (getScrollX() != getWidth() * target)
    {
      int delta = getWidth() * target - getScrollX();
      // The duration in milliseconds is twice the distance, so a 480-pixel jump takes 960 ms.
      this.scroller.startScroll(getScrollX(), 0, delta, 0, 2 * Math.abs(delta));
      this.currentScreen = target;
      // Either direction updates DragConfig.currentPage and notifies pageListener. The listener must
      // be set before the page first changes.
      if(currentScreen > DragConfig.currentPage)
      {
    	  DragConfig.currentPage = target;
	      pageListener.onValue(DragConfig.currentPage);    
      }
      else if(currentScreen < DragConfig.currentPage)
      {
	      DragConfig.currentPage = target;
	      pageListener.onValue(DragConfig.currentPage);    	  
      }
      
      invalidate();
    }
  }

  
  public final void setPageListener(ValueListener listener)
  {
	  this.pageListener = listener;
      
  }

  @Override
  public void computeScroll()
  {
    // computeScrollOffset returns false once the animation ends, which stops this redraw loop.
    if (this.scroller.computeScrollOffset())
    {
      scrollTo(this.scroller.getCurrX(), this.scroller.getCurrY());
      postInvalidate();
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event)
  {
    boolean intercept = false;
    // While DragConfig.dragging is set, every event goes to the children.
    if(DragConfig.dragging) return intercept;
    int action = event.getAction();
    // Once dragging, moves stay intercepted.
    if ((action == MotionEvent.ACTION_MOVE) && (this.touchState != 0))
      intercept = true;
    else
    {
      float x = event.getX();
      switch (action)
      {
      case MotionEvent.ACTION_DOWN:
        this.lastX = x;
        // A down during an unfinished animation intercepts at once, so the moving page can be
        // caught.
        this.touchState = this.scroller.isFinished() ? 0 : 1;
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        this.touchState = 0;
        break;
      case MotionEvent.ACTION_MOVE:
        // lastX is set only on down, so a slow drag accumulates distance until it passes the slop.
        if ((int)Math.abs(this.lastX - x) > this.touchSlop)
          this.touchState = 1;
        break;
      default:
        break;
      }
      if (this.touchState != 0)
        intercept = true;
    }
    return intercept;
  }
  
  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b)
  {
    int childCount = getChildCount();
    int childLeft = 0;
    // Children are placed left to right at their measured widths, and GONE children take no space.
    // Because onMeasure gives each child the full width, page k starts at k * width.
    for (int k = 0; k < childCount; k++)
    {
      View child = getChildAt(k);
      if (child.getVisibility() != View.GONE)
      {
        int childWidth = child.getMeasuredWidth();
        child.layout(childLeft, 0, childLeft + childWidth, child.getMeasuredHeight());
        childLeft += childWidth;
      }
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int width = MeasureSpec.getSize(widthMeasureSpec);
    if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY)
      throw new IllegalStateException("ScrollLayout only canmCurScreen run at EXACTLY mode!");
    if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY)
      throw new IllegalStateException("ScrollLayout only can run at EXACTLY mode!");
    int childCount = getChildCount();
    for (int k = 0; k < childCount; k++)
      getChildAt(k).measure(widthMeasureSpec, heightMeasureSpec);
    // Realigns the scroll with the current page whenever the layout is measured, including after a
    // width change.
    scrollTo(width * this.currentScreen, 0);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    // The tracker is obtained on the first event and recycled on UP. CANCEL leaves it in place for
    // the next gesture.
    if (this.velocityTracker == null)
      this.velocityTracker = VelocityTracker.obtain();
    	this.velocityTracker.addMovement(event);
    	int action = event.getAction();
      	float x = event.getX();
      	switch (action)
      	{
      	case MotionEvent.ACTION_DOWN:
      		if(!scroller.isFinished())
      			scroller.abortAnimation();
      		lastX = x;
      		break;
      	case MotionEvent.ACTION_MOVE:
      		// Content follows the finger: a 10-pixel move to the left scrolls right by 10.
      		int deltaX = (int)(lastX - x);
      		lastX = x;
      		scrollBy(deltaX, 0);
      		break;
      	case MotionEvent.ACTION_UP:
      		// Velocity is in pixels per second, and beyond 600 either way flips one page. A
      		// positive velocity, with the finger moving right, goes back a page.
      		this.velocityTracker.computeCurrentVelocity(1000);
      		int velocityX = (int)this.velocityTracker.getXVelocity();
      		if ((velocityX > 600) && (this.currentScreen > 0))
      		{
      			scrollToScreen(this.currentScreen - 1);
      		}
      		else if ((velocityX < -600) && (this.currentScreen < -1 + getChildCount()))
      		{
      			scrollToScreen(this.currentScreen + 1);
      		}
      	      else
      	      {
      	    	  int width = getWidth();
      	    	  int scrollX = getScrollX();
      	    	  int halfWidth = width / 2;
      	    	  // Snaps to the nearest page: with width 480 and scrollX 700, (240 + 700) / 480
      	    	  // gives page 1.
      	    	  scrollToScreen((halfWidth + scrollX) / width);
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
      	return true;
  }
}
