/*
 * Debounced click that opens the system image picker on external storage, or warns with a long
 * toast when no SD card is mounted.
 */
package com.albetor.android;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.dalvebex.utils.MobileOS;
import com.dalvebex.view.DebouncedClickListener;

final class MainActivity$20 extends DebouncedClickListener
{
	final MainActivity activity;
	
	MainActivity$20(final MainActivity activity)
    {
        this.activity = activity;
    }
	
	@Override
	public final void onDebouncedClick(final View view) {
		if (MobileOS.isSdCardMounted()) {
            final Intent mIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // The picked image comes back through the activity's onActivityResult with request
            // code 1, so that code must match what the result handler checks.
            this.activity.startActivityForResult(mIntent, 1);
            return;
        }
        Toast.makeText(this.activity, "SD\u5361\u4e0d\u5b58\u5728\uff0c\u65e0\u6cd5\u4f7f\u7528\u81ea\u5b9a\u4e49\u5934\u50cf", Toast.LENGTH_LONG).show();				
	}	
}
