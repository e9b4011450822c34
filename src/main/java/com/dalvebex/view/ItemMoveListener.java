/*
 * Callback interface reporting an item's move with target, old position and page offset.
 */
package com.dalvebex.view;

public interface ItemMoveListener
{
  public abstract void onItemMove(int targetPosition, int oldPosition,  int pageOffset);
}
