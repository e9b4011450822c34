/*
 * Callback interface that reports a new integer index to its listener.
 */
package com.dalvebex.view;

public interface IndexListener
{
  public abstract void onIndexChanged(int index);
}
