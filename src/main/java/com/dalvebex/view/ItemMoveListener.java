package com.dalvebex.view;

/**
 * Callback for an item move. It receives three ints, the middle one named oldPosition.
 */
public interface ItemMoveListener
{
  public abstract void onItemMove(int paramInt1, int oldPosition,  int paramInt2);
}
