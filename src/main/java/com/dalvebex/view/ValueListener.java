/*
 * Single-method callback that receives one int value and returns nothing.
 */
package com.dalvebex.view;

public interface ValueListener {
	void onValue(int value);
}
