/*
 * Lets a user long-press a grid cell and drag it to reorder items across several side-by-side
 * pages of grids. A long press snapshots the cell into a bitmap that floats in a WindowManager
 * overlay, hides the cell and records the start slot. onTouchEvent then moves the overlay with the
 * finger, switches page after the finger lingers at an edge, and picks a target slot. Within a
 * page, shiftItems slides each cell between the old and new slot one place over. When the last
 * slide ends, it asks the page's adapter to move the item. Drag state is shared through static
 * DragConfig fields and the adapters of every sibling page.
 */
package com.dalvebex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.albetor.android.R;

public class DragGrid extends GridView {
    private int downX;
    private int downY;
    private IndexListener pageListener;
    private ItemMoveListener moveListener;
    /**
     * Slot the shifting walk has reached; onTouchEvent resets it to startPosition before each
     * move, so shiftItems counts its steps from the item's current adapter slot.
     */
    int position;
    /**
     * Adapter slot the dragged item currently occupies; it becomes dropPosition once the final
     * slide ends, and is reset after the drag crosses pages.
     */
    int startPosition;
    /**
     * Slot the finger currently points at, which the dragged item is moved to.
     */
    int dropPosition;
    private int neighborPosition;
    int itemCount;
    /**
     * Half the pressed cell's width, used both as a half-size when measuring below a cell's top
     * and as the minimum downward distance for the drop-to-end test.
     */
    int halfItemWidth;
    boolean layoutInitialized = false;
    int remainderCount;
    int rowCount;
    int lastRowIndex = -1;
    /**
     * Top edge in pixels of the child at lastRowIndex, captured at long press, or -1 when that
     * child is the dragged one or there is none; topOfLastRowStart follows the same rule for
     * lastRowStart.
     */
    int topOfLastRowIndex;
    int lastRowStart = -1;
    int topOfLastRowStart;
    int columnCount = 2;
    ViewGroup dragItemView;
    boolean animating = false;
    private boolean pageChanged = false;
    private boolean touchStarted = false;
    /**
     * Number of pages the drag has crossed; the page under the finger spans from
     * currentPageIndex*pageWidth to the next multiple in this grid's X coordinates.
     */
    private int currentPageIndex;
    /**
     * Counts consecutive move events spent in an edge zone and resets on any move outside it.
     */
    private int edgeHoldCount = 0;
    WindowManager windowManager;
    WindowManager.LayoutParams dragLayoutParams;
    /**
     * Window position of the dragged cell when the overlay was created, the base the overlay
     * position is computed from.
     */
    int[] windowLocation = new int[2];
    ImageView dragImage;
    boolean dragActive = false;
    private int touchOffsetX;
    private int touchOffsetY;
    /**
     * Page index before the latest page switch; onTouchEvent subtracts it from
     * DragConfig.currentPage to get the direction of a cross-page move.
     */
    int lastPage;
    /**
     * toString of the animation for the step that reaches dropPosition, used to recognise which
     * animation's end should commit the data move.
     */
    String animationTag;

    public DragGrid(Context context) {
        super(context);
    }

    public DragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clearing dragImage is what onTouchEvent tests to know no drag is in progress, and it makes a
     * second call do nothing.
     */
    final void removeDragView() {
        if (dragImage != null) {
            windowManager.removeView(dragImage);
            dragImage = null;
        }
    }

    /**
     * Animates cells one per step. A positive itemsToMove walks right and slides each neighbour
     * back one cell; a negative count walks left and slides each forward. Offsets are in multiples
     * of the cell's own size. With two columns, walking from slot 1 to slot 2 crosses a row, so
     * slot 2 gets toX = 1, toY = -1 and lands where slot 1 was.
     */
    private synchronized void shiftItems(int itemsToMove, int page) {
        if (itemsToMove == 0) {
            return;
        }
        int absCount = Math.abs(itemsToMove);
        for (int step = 0; step < absCount; step++) {
            float toXDelta;
            float toYDelta;

            if (itemsToMove > 0) { // 向右滑动
                neighborPosition = position + 1;

                // Integer division by columnCount gives the row; a neighbour in another row wraps
                // to the opposite end column of the row it moves into.
                if ((position / columnCount) == (neighborPosition / columnCount)) { // 在同一行
                    toXDelta = -1;
                } else { // 换行
                    toXDelta = columnCount - 1;
                }
                if ((position / columnCount) == (neighborPosition / columnCount)) { // 在同一行
                    toYDelta = 0;
                } else { // 换行
                    toYDelta = -1;
                }
            } else { // 向左滑动
                neighborPosition = position - 1;

                if ((position / columnCount) == (neighborPosition / columnCount)) { // 在同一行
                    toXDelta = 1;
                } else { // 换行
                    toXDelta = -(columnCount - 1);
                }
                if ((position / columnCount) == (neighborPosition / columnCount)) { // 在同一行
                    toYDelta = 0;
                } else { // 换行
                    toYDelta = 1;
                }
            }

            // 获取相应页面的View
            ViewGroup pageContainer = (ViewGroup) getParent().getParent();
            // Pages are the children of this grid's grandparent and each page's first child is its
            // grid, so page selects whose cells are animated.
            ViewGroup pageLayout = (ViewGroup) pageContainer.getChildAt(page);
            GridView traffic = (GridView) pageLayout.getChildAt(0);
            ViewGroup tmp = (ViewGroup) pageLayout.getChildAt(0);
            ViewGroup gridItemView = (ViewGroup) tmp.getChildAt(neighborPosition);
            TrafficItemAdapter adapter = (TrafficItemAdapter) traffic.getAdapter();

            Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, toXDelta, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, toYDelta);
            // Keeps each slid cell at its new spot after the animation, until the adapter move
            // redraws the grid.
            anim.setFillAfter(true);
            anim.setDuration(300);
            if (gridItemView != null) {
                gridItemView.startAnimation(anim);
            }

            // Advances before the tag check, so the tag belongs to the step whose neighbour is
            // dropPosition.
            position = neighborPosition;

            if (position == dropPosition) {
                animationTag = anim.toString();
            }
            // animating stays true while a slide runs, which makes onTouchEvent skip retargeting
            // until it ends.
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public final void onAnimationStart(Animation animation) {
                    animating = true;
                }

                @Override
                public final void onAnimationRepeat(Animation animation) {
                }

                @Override
                public final void onAnimationEnd(Animation animation) {
                    // Only the tagged animation commits, so a multi-step shift calls moveItem
                    // once, from startPosition to dropPosition, and dropPosition then counts as
                    // the item's current slot.
                    if (animation.toString().equalsIgnoreCase(animationTag)) {
                        adapter.moveItem(startPosition, dropPosition);
                        startPosition = dropPosition;
                    }
                    animating = false;
                }
            });
        }
    }

    /**
     * Called without a null check when a drag crosses pages, so it must be set before then.
     */
    public final void setMoveListener(ItemMoveListener listener) {
        this.moveListener = listener;
    }

    /**
     * Called without a null check on every page switch, so it must be set before a drag reaches an
     * edge.
     */
    public final void setPageListener(IndexListener listener) {
        this.pageListener = listener;
    }

    /**
     * 拦截长按事件和View点击事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The long-click listener is reinstalled on each press, so GridView's own long-press
        // detection starts the drag; interception itself is left to the superclass.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public final boolean onItemLongClick(AdapterView<?> parent, View view, int postion, long id) {
                    DragGrid gridView = DragGrid.this;

                    lastPage = DragConfig.currentPage;
                    DragConfig.dragging = true;
                    DragConfig.longPressed = true;
                    int xDP = (int) ev.getX();
                    int yDP = (int) ev.getY();
                    // All three slots start at the pressed cell, so a move that points back at it
                    // yields a step of zero.
                    dropPosition = postion;
                    gridView.position = gridView.startPosition = postion;

                    // A press outside any cell gives INVALID_POSITION; returning false leaves the
                    // long click unconsumed, and onTouchEvent then ignores the gesture.
                    if (gridView.position == AdapterView.INVALID_POSITION) {
                        return false;
                    }

                    ViewGroup item = (ViewGroup) gridView.getChildAt(gridView.position - gridView.getFirstVisiblePosition());

                    // Computed on the first long press only; rowCount rounds up, and lastRowIndex
                    // is cleared when the grid is full or has a single row.
                    if (!gridView.layoutInitialized) {
                        gridView.halfItemWidth = item.getWidth() / 2;
                        gridView.itemCount = gridView.getCount();
                        gridView.rowCount = gridView.itemCount / gridView.columnCount;
                        gridView.remainderCount = gridView.itemCount % gridView.columnCount;

                        if (gridView.remainderCount != 0) {
                            gridView.rowCount++;
                        }
                        // Five items in two columns give rowCount 3 and 5 - 1 - 1 = 3, the cell
                        // just above the empty slot, with lastRowStart left at -1. With six items
                        // the grid is full, so lastRowStart becomes 4 and lastRowIndex resets to
                        // -1.
                        gridView.lastRowIndex = gridView.itemCount - 1 - gridView.remainderCount;
                        if (gridView.remainderCount != 1) {
                            gridView.lastRowStart = (gridView.columnCount * (gridView.rowCount - 1));
                        }
                        if (gridView.remainderCount == 0 || gridView.rowCount == 1) {
                            gridView.lastRowIndex = -1;
                        }

                        gridView.layoutInitialized = true;
                    }

                    // -1 tells the move handler to measure from the first move point instead of
                    // from this cell's top.
                    if ((gridView.lastRowIndex == gridView.position) || (gridView.lastRowIndex == -1)) {
                        gridView.topOfLastRowIndex = -1;
                    } else {
                        View gridItemView = gridView.getChildAt(gridView.lastRowIndex);
                        gridView.topOfLastRowIndex = gridItemView.getTop();
                    }

                    if ((gridView.lastRowStart == gridView.position) || (gridView.lastRowStart == -1)) {
                        gridView.topOfLastRowStart = -1;
                    } else {
                        View gridItemView = gridView.getChildAt(gridView.lastRowStart);
                        gridView.topOfLastRowStart = gridItemView.getTop();
                    }

                    // The index is offset by the first visible position because getChildAt counts
                    // only on-screen children.
                    gridView.dragItemView = (ViewGroup) gridView.getChildAt(gridView.position - gridView.getFirstVisiblePosition());
                    gridView.dragItemView.destroyDrawingCache();
                    gridView.dragItemView.setDrawingCacheEnabled(true);

                    // Gives the snapshot an opaque fill; the release handler sets it back to
                    // transparent.
                    gridView.dragItemView.setDrawingCacheBackgroundColor(0xFF6DB7ED);
                    Bitmap bitmap = Bitmap.createBitmap(gridView.dragItemView.getDrawingCache());

                    int BORDER_X = 5;
                    int BORDER_Y = 5;
                    // Drops a 5-pixel strip from the left and top; width and height shrink by the
                    // same 5, so the crop stays inside the source bitmap.
                    final Bitmap dragBitmap = Bitmap.createBitmap(bitmap, BORDER_X, BORDER_Y, bitmap.getWidth() - BORDER_X, bitmap.getHeight() - BORDER_Y);

                    gridView.windowManager = (WindowManager) gridView.getContext().getSystemService(Context.WINDOW_SERVICE);

                    // 获取Shake动画，加到gridItemView上
                    Animation shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
                    // The overlay is built when the shake starts, and any earlier overlay is
                    // removed first, so only one floats at a time.
                    shakeAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            dragItemView.getLocationInWindow(gridView.windowLocation);
                            dragItemView.setVisibility(GONE);

                            removeDragView();

                            dragLayoutParams = new WindowManager.LayoutParams();
                            dragLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                            // Offset 5 dp right and 25 dp up from the cell; the move handler adds
                            // the same offsets, so the image doesn't jump on the first move.
                            dragLayoutParams.x = (int) (gridView.windowLocation[0] + 5 * DragConfig.density);
                            dragLayoutParams.y = gridView.windowLocation[1] - (int) (25 * DragConfig.density);
                            dragLayoutParams.alpha = 0.8f;
                            dragLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            dragLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;

                            dragImage = new ImageView(gridView.getContext());
                            dragImage.setImageBitmap(dragBitmap);

                            windowManager.addView(dragImage, dragLayoutParams);
                            dragImage.startAnimation(AnimationUtils.loadAnimation(gridView.getContext(), R.anim.drag_scale)); // 启动动画
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }

                    });
                    gridView.dragItemView.startAnimation(shakeAnimation); // 启动动画

                    // Switches off highlighting on this page's adapter for the drag; release
                    // switches it back on for every page.
                    TrafficItemAdapter adapter = (TrafficItemAdapter) gridView.getAdapter();
                    adapter.setHighlighted(false);
                    gridView.animating = false;
                    // Consuming the long click stops a normal item click from following it.
                    return true;
                }
            });
            return super.onInterceptTouchEvent(ev);
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only acts while an overlay exists and a valid cell was pressed; otherwise the grid
        // behaves as a plain GridView.
        if (dragImage == null || position == AdapterView.INVALID_POSITION) {
            return super.onTouchEvent(event);
        }
        int X = (int) event.getX();
        int Y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Release ends the drag: the overlay goes, currentPageIndex returns to 0, and
                // every page's adapter is re-highlighted and refreshed so hidden or slid cells
                // redraw from the data.
                removeDragView();
                dragItemView.setDrawingCacheBackgroundColor(0x00000000);
                DragConfig.dragging = false;
                currentPageIndex = 0;
                ViewGroup layout = (ViewGroup) getParent().getParent();// pageView
                int pageCount = layout.getChildCount();
                for (int i = 0; i < pageCount; i++) {
                    GridView traffic = (GridView) ((ViewGroup) layout.getChildAt(i)).getChildAt(0);
                    TrafficItemAdapter adapter = (TrafficItemAdapter) traffic.getAdapter();
                    adapter.setHighlighted(true);
                    adapter.notifyDataSetChanged();
                }
                touchStarted = false;
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // The first move, not the press, becomes the origin for overlay movement and for
                // the drop-to-end test.
                if (touchStarted == false) {
                    downX = X;
                    downY = Y;
                    touchStarted = true;
                }
                if (dragImage != null) {
                    dragLayoutParams.alpha = 0.8f;
                    // Follows the finger relative to that origin; subtracting
                    // pageWidth*currentPageIndex keeps the image on screen after page switches
                    // move the finger's X past this grid's width.
                    dragLayoutParams.x = X - downX - touchOffsetX + windowLocation[0] + (int) (5 * DragConfig.density) - (DragConfig.pageWidth * currentPageIndex);
                    dragLayoutParams.y = Y - downY - touchOffsetY + windowLocation[1] - (int) (25 * DragConfig.density);
                    windowManager.updateViewLayout(dragImage, dragLayoutParams);
                }
                // 在页面边缘停留一段时间后切换页面
                if (currentPageIndex > 0) {
                    // On any page but the first, the right zone is the last 20 dp of the current
                    // page; the left zone is at or past its left edge. pageSwitching blocks
                    // counting while it is set.
                    if ((X >= ((currentPageIndex + 1) * DragConfig.pageWidth - (DragConfig.density) * 20) || X <= currentPageIndex * DragConfig.pageWidth) && !(DragConfig.pageSwitching)) {
                        edgeHoldCount++;
                    } else {
                        edgeHoldCount = 0;
                    }
                    // The eleventh consecutive move in a zone switches page, provided a page
                    // exists in that direction.
                    if (edgeHoldCount > 10) {

                        edgeHoldCount = 0;
                        if ((X >= ((currentPageIndex + 1) * DragConfig.pageWidth - (DragConfig.density) * 20)) && (DragConfig.currentPage < DragConfig.pageCount - 1)) {
                            DragConfig.pageSwitching = true;
                            lastPage = DragConfig.currentPage;
                            pageListener.onIndexChanged(++DragConfig.currentPage);
                            currentPageIndex++;
                            pageChanged = true;
                        } else if ((X <= currentPageIndex * DragConfig.pageWidth) && (DragConfig.currentPage > 0)) {
                            DragConfig.pageSwitching = true;
                            lastPage = DragConfig.currentPage;
                            pageListener.onIndexChanged(--DragConfig.currentPage);
                            currentPageIndex--;
                            pageChanged = true;
                        }
                    }
                } else {
                    // On the first page the right zone widens to the last 50 dp: with pageWidth
                    // 1080 and density 3 it starts at X = 930.
                    if ((X >= ((currentPageIndex + 1) * DragConfig.pageWidth - (DragConfig.density) * 50) || X <= currentPageIndex * DragConfig.pageWidth) && !(DragConfig.pageSwitching)) {
                        edgeHoldCount++;
                    } else {
                        edgeHoldCount = 0;
                    }
                    if (edgeHoldCount > 10) {
                        edgeHoldCount = 0;
                        if ((X >= ((currentPageIndex + 1) * DragConfig.pageWidth - (DragConfig.density) * 50)) && (DragConfig.currentPage < DragConfig.pageCount - 1)) {
                            DragConfig.pageSwitching = true;
                            lastPage = DragConfig.currentPage;
                            pageListener.onIndexChanged(++DragConfig.currentPage);
                            currentPageIndex++;
                            pageChanged = true;
                        } else if ((X <= currentPageIndex * DragConfig.pageWidth) && (DragConfig.currentPage > 0)) {
                            DragConfig.pageSwitching = true;
                            lastPage = DragConfig.currentPage;
                            pageListener.onIndexChanged(--DragConfig.currentPage);
                            currentPageIndex--;
                            pageChanged = true;
                        }
                    }
                }
                // No retargeting while a slide is running; the next move after it ends uses the
                // finger's position at that time.
                if (animating == true)
                    break;

                ViewGroup pageView = (ViewGroup) getParent().getParent();
                GridView traffic = (GridView) ((ViewGroup) pageView.getChildAt(DragConfig.currentPage)).getChildAt(0);

                // Converts X back into the shown page's grid coordinates before hit-testing.
                int pointPosition = traffic.pointToPosition(X - currentPageIndex * DragConfig.pageWidth, Y);

                int bottomYOfLastRowIndex = 0;
                // Distance for the drop-to-end test: from the first move point when the reference
                // cell is the dragged one, otherwise from the reference cell's top plus
                // halfItemWidth.
                if (topOfLastRowIndex == -1) {
                    bottomYOfLastRowIndex = Y - downY;
                } else {
                    bottomYOfLastRowIndex = Y - topOfLastRowIndex - halfItemWidth;
                }
                int bottomYOfLastRowStart = 0;
                if (topOfLastRowStart == -1) {
                    bottomYOfLastRowStart = Y - downY;
                } else {
                    bottomYOfLastRowStart = Y - topOfLastRowStart - halfItemWidth;
                }

                // A hit on another cell becomes the target. Over empty space, dragging the cell at
                // lastRowIndex or lastRowStart at least halfItemWidth down targets the last slot.
                // For example, origin Y 400, finger 560 and halfItemWidth 150 give 160, so
                // dropPosition = itemCount - 1.
                if ((pointPosition != AdapterView.INVALID_POSITION) && (pointPosition != position)) {
                    dropPosition = pointPosition;
                } else {
                    boolean isInLastRowIndex = ((lastRowIndex != -1) && (position == lastRowIndex));
                    boolean isInLastRowStart = ((lastRowStart != -1) && (position == lastRowStart));
                    if (isInLastRowIndex && (bottomYOfLastRowIndex >= halfItemWidth)) {
                        dropPosition = itemCount - 1;
                    } else if (isInLastRowStart && (bottomYOfLastRowStart >= halfItemWidth)) {
                        dropPosition = itemCount - 1;
                    }
                }

                if (position != startPosition) {
                    position = startPosition;
                }
                int pageDis = DragConfig.currentPage - lastPage;
                // Signed count of cells to shift: startPosition 2 and dropPosition 5 give 3 steps
                // right.
                int step = (position == startPosition && position == dropPosition) ? 0 : (dropPosition - position);

                // After a page switch, the item is bubbled to the end (moving right) or start
                // (moving left) of the page it left, one adapter swap at a time and never past
                // either end. moveListener is then told the direction, and startPosition is set to
                // 0 or 5 so later shifts count from there.
                if (pageChanged) {
                    ViewGroup lastPageLayout = (ViewGroup) getParent().getParent();
                    GridView lastTraffic = (GridView) ((ViewGroup) lastPageLayout.getChildAt(lastPage)).getChildAt(0);
                    TrafficItemAdapter adapter = (TrafficItemAdapter) lastTraffic.getAdapter();
                    int count = adapter.getCount();
                    for (int j = 0; j < count; j++) {
                        if (pageDis > 0) {
                            if (startPosition > count - 2) {
                                break;
                            }
                            adapter.moveItem(startPosition, startPosition + 1);
                            startPosition++;
                        } else if (pageDis < 0) {
                            if (startPosition <= 0) {
                                break;
                            }
                            adapter.moveItem(startPosition, startPosition - 1);
                            startPosition--;
                        }
                    }

                    if (pageDis > 0) { // 从左向右滑
                        moveListener.onItemMove(5, 0, pageDis); // 向右滑
                        startPosition = 0;
                    } else if (pageDis < 0) { // 从右向左滑
                        moveListener.onItemMove(0, 5, pageDis);
                        startPosition = 5;
                    }
                    pageChanged = false;
                } else {
                    // Same page: animate the computed step on the page now shown.
                    shiftItems(step, DragConfig.currentPage);
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
