/*
 * Shows the host and port entries saved in web.txt and lets the user open, add or delete them. The
 * entries live in two parallel lists, filled by loadAddresses in onCreate and again on every
 * onResume, and the adapter is built with this activity. The listener objects keep a reference to
 * this activity and use its package-private fields: the delete handler removes an entry and writes
 * the remaining list back through writeFile.
 */
package com.albetor.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvebex.service.TotalTrafficService;
import com.dalvebex.utils.StorageHelper;
import com.dalvebex.view.DebouncedClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class NetAddrListActivity extends Activity {


	
	/**
	 * Copies the stream into dir + name in chunks of 4096 bytes. On an IOException it still
	 * returns the File, which may be partial or missing, so the return value alone does not show
	 * whether the write succeeded.
	 */
	static File writeFile(String dir, String name, InputStream input) {
      FileOutputStream output = null;
      File file = null;

      try {
         file = new File(dir + name);
         output = new FileOutputStream(file);
         byte[] buffer = new byte[4096];

         int count;
         while((count = input.read(buffer)) != -1) {
            output.write(buffer, 0, count);
         }

         output.flush();
         return file;
      } catch (IOException e) {
         e.printStackTrace();
         return file;
      } finally {
         try {
            output.close();
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }
	
	
	private ListView listView;
	private ImageButton  backButton, addButton;
	private TextView titleView;
	Context context;
	
	Typeface typeface;
	
	/**
	 * The two lists are parallel: index i in both holds one entry, so they must always be added to
	 * and removed from together.
	 */
	ArrayList<String> addresses = new ArrayList();
	ArrayList<String> ports = new ArrayList();
	
	NetAddrListAdapter adapter;
	
	/**
	 * Parses the first line of web.txt, written as "addr,port;addr,port;".
	 */
	private void loadAddresses()
	{
		StorageHelper helper = new StorageHelper(context);
		String str = helper.readFirstLine("web.txt");
		addresses.clear();
		ports.clear();
		// The limit of -1 keeps the trailing empty piece, and the loop stops before it. For
		// example, "a,80;b,81;" splits into "a,80", "b,81" and "", which gives two entries. A null
		// or empty line splits into a single "", which gives none.
		String[] entries = (str == null ? "" : str).split(";", -1);
		for(int i=0; i<entries.length-1; i++)
		{
			addresses.add(entries[i].split(",")[0]);
			ports.add(entries[i].split(",")[1]);
		}
	}
	
    /** Called when the activity is first created. */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		// The context is set and the lists are loaded before the adapter is created, so the
		// adapter is built over lists that are already filled.
		context = this;
		typeface = TotalTrafficService.typeface;
		loadAddresses();
        super.onCreate(savedInstanceState);
        
        adapter = new NetAddrListAdapter(this);
        
        setContentView(R.layout.netaddress_list);

        titleView = (TextView)findViewById(R.id.list_title);
        titleView.setTypeface(typeface);
        backButton = (ImageButton)findViewById(R.id.backbtn);
        addButton = (ImageButton)findViewById(R.id.btn_addhost);
        listView = (ListView)findViewById(R.id.address_list);
        listView.setOnItemClickListener(clickListener);
        listView.setOnItemLongClickListener(longClickListener);
        listView.setAdapter(adapter);
        backButton.setOnClickListener(buttonListener);
        addButton.setOnClickListener(buttonListener);

        
    }
	
	/**
	 * Field initializers run at construction, so these listeners already exist when onCreate
	 * attaches them.
	 */
	AdapterView.OnItemLongClickListener longClickListener = new NetAddrListActivity$1(this);
	
	
	AdapterView.OnItemClickListener clickListener = new NetAddrListActivity$2(this);
	
	DebouncedClickListener buttonListener = new NetAddrListActivity$3(this);

	
	@Override
	protected void onResume() {
		// Reloading on every resume picks up entries added or edited on the other screens.
		loadAddresses();
		adapter.notifyDataSetChanged();
		super.onResume();
	}


	@Override
	protected void onStart() {
		super.onStart();
	}
}
