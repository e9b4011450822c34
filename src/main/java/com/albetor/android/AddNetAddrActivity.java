package com.albetor.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvebex.service.TotalTrafficService;
import com.dalvebex.utils.StorageHelper;
import com.dalvebex.view.DebouncedClickListener;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class AddNetAddrActivity extends Activity
{
  Context context;
  EditText siteNameInput;
  EditText urlInput;
  DebouncedClickListener clickListener = new DebouncedClickListener()
  {
    @Override
    public final void onDebouncedClick(View view)
    {
      switch (view.getId())
      {
      case R.id.bt_back:
        AddNetAddrActivity.this.finish();
        break;
      case R.id.btn_add:
      {
        String siteName = AddNetAddrActivity.this.siteNameInput.getText().toString().trim();
        String url = AddNetAddrActivity.this.urlInput.getText().toString().trim();
        if ((siteName != null) && (!siteName.equals("")))
        {
          int i;
          // The loop leaves i below the size only when it broke on a duplicate, so i reaching the
          // size means the name is new.
          for (i = 0; i < AddNetAddrActivity.this.siteNames.size(); i++)
          {
            if (AddNetAddrActivity.this.siteNames.get(i).equals(siteName))
            {
              Toast.makeText(AddNetAddrActivity.this.context, "该网站已经存在", Toast.LENGTH_SHORT).show();
              break;
            }
          }
          if (i >= AddNetAddrActivity.this.siteNames.size())
          {
            // Commas and semicolons are the field and entry separators of web.txt, so allowing
            // them would break the parsing in onCreate.
            if (siteName.contains(",") || siteName.contains(";") || url.contains(",") || url.contains(";"))
            {
              Toast.makeText(AddNetAddrActivity.this.context, "网站名称和网址不能包含逗号或分号", Toast.LENGTH_SHORT).show();
              break;
            }
            if ((url != null) && (!url.equals("http://www")) && (!url.equals("")))
            {
              AddNetAddrActivity.this.siteNames.add(siteName);
              AddNetAddrActivity.this.siteUrls.add(url);
              // The pair is appended before saving because saveSites writes out the lists. On
              // failure the last elements, which are this pair, are removed so the lists match the
              // file again.
              if (!AddNetAddrActivity.this.saveSites())
              {
                AddNetAddrActivity.this.siteNames.remove(AddNetAddrActivity.this.siteNames.size() - 1);
                AddNetAddrActivity.this.siteUrls.remove(AddNetAddrActivity.this.siteUrls.size() - 1);
                Toast.makeText(AddNetAddrActivity.this.context, "保存失败", Toast.LENGTH_SHORT).show();
                break;
              }
              AddNetAddrActivity.this.finish();
              break;
            }
            Toast.makeText(AddNetAddrActivity.this.context, "请输入网址", Toast.LENGTH_SHORT).show();
          }
          break;
        }
        Toast.makeText(AddNetAddrActivity.this.context, "请输入网站名称", Toast.LENGTH_SHORT).show();
        break;
      }
      default:
        break;
      }
    }
  };
  /**
   * siteNames and siteUrls are parallel lists: index i of each forms one entry, and every add or
   * remove touches both.
   */
  ArrayList<String> siteNames = new ArrayList();
  ArrayList<String> siteUrls = new ArrayList();
  private Button saveButton;
  private ImageButton backButton;
  private TextView siteNameLabel;
  private TextView titleText;
  private Typeface typeface;
  private TextView urlLabel;

  /**
   * Reads the stream in 4096-byte chunks into folder + fileName, so the prefix must end
   * with a separator. IOException is only logged and the File is still returned. If the stream
   * never opened, close throws NullPointerException, which the inner catch logs.
   */
  static File saveStreamToFile(String folder, String fileName, InputStream input)
  {
    FileOutputStream out = null;
    File file = null;
    try
    {
      file = new File(folder + fileName);
      out = new FileOutputStream(file);
      byte[] buffer = new byte[4096];
      while (true)
      {
        int count = input.read(buffer);
        if (count == -1)
          break;
        out.write(buffer, 0, count);
      }
      out.flush();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    finally
    {
      try
      {
        out.close();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    return file;
  }

  // Writes all sites as "name,url;" entries to web.txt, and tells whether web.txt now holds them.
  private boolean saveSites()
  {
    // Two sites a/x and b/y give "a,x;b,y;", with every entry ending in ';'.
    String content = "";
    for (int j = 0; j < this.siteNames.size(); j++)
    {
      content = content + this.siteNames.get(j) + ",";
      content = content + this.siteUrls.get(j) + ";";
    }
    ByteArrayInputStream input;
    try
    {
      // The same encoding is used again for the byte count passed to replaceWith, so that count
      // matches the bytes that were written.
      input = new ByteArrayInputStream(content.getBytes("GB2312"));
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
      input = null;
    }
    StorageHelper storageHelper = new StorageHelper(this.context);
    try
    {
      storageHelper.getOrCreateFile("web.txt");
      // The tmp file is written into the external path returned by StorageHelper, and the "//"
      // suffix supplies the separator that saveStreamToFile needs before the file name.
      StringBuilder folder = new StringBuilder(String.valueOf(storageHelper.getExternalPath())).append("//");
      File tmpFile = saveStreamToFile(folder.toString(), "web.txt.tmp", input);
      // web.txt is replaced only by a complete new file.
      return storageHelper.replaceWith(tmpFile, content.getBytes("GB2312").length, "web.txt");
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    return false;
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    this.context = this;
    this.typeface = TotalTrafficService.typeface;
    String savedSites = new StorageHelper(this.context).readFirstLine("web.txt");
    this.siteNames.clear();
    this.siteUrls.clear();
    // The limit -1 keeps the trailing empty segment, so "a,x;b,y;" splits into ["a,x", "b,y", ""]
    // and yields two entries. A null or empty file gives [""] and no entries.
    String[] entries = (savedSites == null ? "" : savedSites).split(";", -1);
    // the segment after the last ';' is not an entry
    for (int i = 0; i < entries.length - 1; i++)
    {
      // Each entry is split at commas: part 0 is the name and part 1 the address.
      this.siteNames.add(entries[i].split(",")[0]);
      this.siteUrls.add(entries[i].split(",")[1]);
    }
    setContentView(R.layout.add_netaddr);
    this.titleText = ((TextView)findViewById(R.id.title_text));
    this.titleText.setTypeface(this.typeface);
    this.siteNameLabel = ((TextView)findViewById(R.id.name_text));
    this.siteNameLabel.setTypeface(this.typeface);
    this.urlLabel = ((TextView)findViewById(R.id.addr_text));
    this.urlLabel.setTypeface(this.typeface);
    this.siteNameInput = ((EditText)findViewById(R.id.name_edit));
    this.siteNameInput.setTypeface(this.typeface);
    this.urlInput = ((EditText)findViewById(R.id.addr_edit));
    this.urlInput.setTypeface(this.typeface);
    this.backButton = ((ImageButton)findViewById(R.id.bt_back));
    this.saveButton = ((Button)findViewById(R.id.btn_add));
    this.saveButton.setTypeface(this.typeface);
    // The add handler treats this exact prefix as an empty address.
    this.urlInput.setText("http://www");
    this.backButton.setOnClickListener(this.clickListener);
    this.saveButton.setOnClickListener(this.clickListener);
    super.onCreate(savedInstanceState);
  }
}
