/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package com.dalvebex.view;

public interface UpdateListener {
	void onUpdate();
}
