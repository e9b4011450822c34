package com.albetor.android;

import android.content.DialogInterface;
import android.widget.Toast;

import com.dalvebex.utils.StorageHelper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

final class NetAddrListActivity$1$1 implements  android.content.DialogInterface.OnClickListener{
	private final int position;
	final NetAddrListActivity$1 owner;

	   NetAddrListActivity$1$1(NetAddrListActivity$1 owner, int position) {
		  this.owner = owner;
	      this.position = position;
	   }

	   @Override
	   public final void onClick(DialogInterface dialog, int which) {
		   
        // Both lists are shortened at the same index to keep them parallel.
        final NetAddrListActivity activity = this.owner.activity;
     	String address = activity.addresses.remove(position);
    	String port = activity.ports.remove(position);
    	
		// This rebuilds the file in the format loadAddresses reads, with ";" after every entry.
		// For example, a/80 and b/81 become "a,80;b,81;".
		String data = "";
		
		for (int i = 0; i < activity.addresses.size(); i++) {
			data += activity.addresses.get(i);
			data += ",";
			data += activity.ports.get(i);
			data += ";";
		}
		
		InputStream stream = null;
		
		try {
			// If GB2312 is unsupported, stream stays null.
			stream = new ByteArrayInputStream(data.getBytes("GB2312"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		StorageHelper storageHelper = new StorageHelper(activity.context);
    	
		// With no entry left the file is deleted: the screens read an empty file as null. Otherwise
		// the list is written beside web.txt and renamed over it only when complete, so a failed
		// write keeps the old list, and the entry stays.
		if (data.length() == 0) storageHelper.deleteFile("web.txt");
		else try {
			File written = NetAddrListActivity.writeFile(storageHelper.getExternalPath() + "//",
					"web.txt.tmp", stream);
			if (!storageHelper.replaceWith(written, data.getBytes("GB2312").length, "web.txt")) {
				activity.addresses.add(position, address);
				activity.ports.add(position, port);
				Toast.makeText(activity.context, "删除失败", Toast.LENGTH_SHORT).show();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		activity.adapter.notifyDataSetChanged();

	   }
	}
