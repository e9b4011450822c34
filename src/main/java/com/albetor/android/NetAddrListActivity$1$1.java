package com.albetor.android;

import android.content.DialogInterface;

import com.dalvebex.utils.StorageHelper;

import java.io.ByteArrayInputStream;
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
     	activity.addresses.remove(position);
    	activity.ports.remove(position);
    	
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
    	
		// The file is deleted and recreated so no earlier content is left behind. With no entry
		// left it is not recreated: the screens read an empty file as null.
		storageHelper.deleteFile("web.txt");
		if (data.length() > 0) try {
			storageHelper.getOrCreateFile("web.txt");
			NetAddrListActivity.writeFile(storageHelper.getExternalPath() + "//",
					"web.txt", stream);
		} catch (IOException e) {
			e.printStackTrace();
		}
		activity.adapter.notifyDataSetChanged();

	   }
	}
