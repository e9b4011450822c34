/*
 * Runnable that clears the shared DragConfig.pageSwitching flag. MainActivity$5 posts it 800 ms
 * after a page change.
 */
package com.albetor.android;

import com.dalvebex.view.DragConfig;

final class MainActivity$5$1 implements Runnable
{
	final MainActivity$5 owner;
	
	MainActivity$5$1(final MainActivity$5 owner)
    {
        this.owner = owner;
    }
	
	@Override
	public final void run() {
		DragConfig.pageSwitching = false;				
	}
}
