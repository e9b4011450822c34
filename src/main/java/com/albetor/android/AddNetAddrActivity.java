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
  /**
   * Trimmed on save, so names differing only by surrounding spaces count as duplicates.
   */
  EditText siteNameInput;
  EditText urlInput;
  DebouncedClickListener clickListener = new DebouncedClickListener()
  {
    @Override
    public final void onDebouncedClick(View paramView)
    {
      switch (paramView.getId())
      {
      case 2131427403:
        AddNetAddrActivity.this.finish();
        break;
      case 2131427413:
      {
        String str1 = AddNetAddrActivity.this.siteNameInput.getText().toString().trim();
        String str2 = AddNetAddrActivity.this.urlInput.getText().toString().trim();
        if ((str1 != null) && (!str1.equals("")))
        {
          int i;
          for (i = 0; i < AddNetAddrActivity.this.siteNames.size(); i++)
          {
            if (((String)AddNetAddrActivity.this.siteNames.get(i)).equals(str1))
            {
              Toast.makeText(AddNetAddrActivity.this.context, "该网站已经存在", 0).show();
              break;
            }
          }
          // The loop breaks early only on a duplicate, leaving i below the size.
          if (i >= AddNetAddrActivity.this.siteNames.size())
          {
            if (str1.contains(",") || str1.contains(";") || str2.contains(",") || str2.contains(";"))
            {
              Toast.makeText(AddNetAddrActivity.this.context, "网站名称和网址不能包含逗号或分号", 0).show();
              break;
            }
            if ((str2 != null) && (!str2.equals("http://www")) && (!str2.equals("")))
            {
              AddNetAddrActivity.this.siteNames.add(str1);
              AddNetAddrActivity.this.siteUrls.add(str2);
              AddNetAddrActivity.this.saveSites();
              if (!AddNetAddrActivity.this.sitesSaved)
              {
                AddNetAddrActivity.this.siteNames.remove(AddNetAddrActivity.this.siteNames.size() - 1);
                AddNetAddrActivity.this.siteUrls.remove(AddNetAddrActivity.this.siteUrls.size() - 1);
                Toast.makeText(AddNetAddrActivity.this.context, "保存失败", 0).show();
                break;
              }
              AddNetAddrActivity.this.finish();
              break;
            }
            Toast.makeText(AddNetAddrActivity.this.context, "请输入网址", 0).show();
          }
          break;
        }
        Toast.makeText(AddNetAddrActivity.this.context, "请输入网站名称", 0).show();
        break;
      }
      default:
        break;
      }
    }
  };
  /**
   * Parallel lists: the name at index i belongs to the URL at the same index, so both must always
   * grow together.
   */
  ArrayList<String> siteNames = new ArrayList();
  ArrayList<String> siteUrls = new ArrayList();
  private Button saveButton;
  private ImageButton backButton;
  private TextView siteNameLabel;
  private TextView titleText;
  private Typeface typeface;
  private TextView urlLabel;
  private boolean sitesSaved;

  /**
   * Reads the stream in 4096-byte chunks into paramString1 + paramString2, so the prefix must end
   * with a separator. IOException is only logged and the File is still returned. If the stream
   * never opened, close throws NullPointerException, which the inner catch logs.
   */
  static File saveStreamToFile(String paramString1, String paramString2, InputStream paramInputStream)
  {
    FileOutputStream localFileOutputStream = null;
    File localFile = null;
    try
    {
      localFile = new File(paramString1 + paramString2);
      localFileOutputStream = new FileOutputStream(localFile);
      byte[] arrayOfByte = new byte[4096];
      while (true)
      {
        int i = paramInputStream.read(arrayOfByte);
        if (i == -1)
          break;
        localFileOutputStream.write(arrayOfByte, 0, i);
      }
      localFileOutputStream.flush();
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
    finally
    {
      try
      {
        localFileOutputStream.close();
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
    return localFile;
  }

  // Writes all sites as "name,url;" entries to web.txt.
  private void saveSites()
  {
    String str5 = "";
    for (int j = 0; j < this.siteNames.size(); j++)
    {
      str5 = str5 + (String)this.siteNames.get(j) + ",";
      str5 = str5 + (String)this.siteUrls.get(j) + ";";
    }
    ByteArrayInputStream localByteArrayInputStream;
    try
    {
      localByteArrayInputStream = new ByteArrayInputStream(str5.getBytes("GB2312"));
    }
    catch (UnsupportedEncodingException localUnsupportedEncodingException)
    {
      localUnsupportedEncodingException.printStackTrace();
      localByteArrayInputStream = null;
    }
    StorageHelper localStorageHelper = new StorageHelper(this.context);
    this.sitesSaved = false;
    try
    {
      localStorageHelper.getOrCreateFile("web.txt");
      StringBuilder localStringBuilder1 = new StringBuilder(String.valueOf(localStorageHelper.getExternalPath())).append("//");
      File localFile = saveStreamToFile(localStringBuilder1.toString(), "web.txt.tmp", localByteArrayInputStream);
      // web.txt is replaced only by a complete new file: the rename swaps it in one step.
      if (localFile.length() == str5.getBytes("GB2312").length)
        this.sitesSaved = localFile.renameTo(new File(localStringBuilder1.toString() + "web.txt"));
      if (!this.sitesSaved)
        localFile.delete();
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
  }

  protected void onCreate(Bundle paramBundle)
  {
    this.context = this;
    this.typeface = TotalTrafficService.typeface;
    String str = new StorageHelper(this.context).readFirstLine("web.txt");
    this.siteNames.clear();
    this.siteUrls.clear();
    String[] arrayOfString = (str == null ? "" : str).split(";", -1);
    // the segment after the last ';' is not an entry
    for (int i = 0; i < arrayOfString.length - 1; i++)
    {
      // Every entry needs a ',' or split(",")[1] throws ArrayIndexOutOfBoundsException.
      this.siteNames.add(arrayOfString[i].split(",")[0]);
      this.siteUrls.add(arrayOfString[i].split(",")[1]);
    }
    setContentView(2130903047);
    this.titleText = ((TextView)findViewById(2131427404));
    this.titleText.setTypeface(this.typeface);
    this.siteNameLabel = ((TextView)findViewById(2131427407));
    this.siteNameLabel.setTypeface(this.typeface);
    this.urlLabel = ((TextView)findViewById(2131427411));
    this.urlLabel.setTypeface(this.typeface);
    this.siteNameInput = ((EditText)findViewById(2131427408));
    this.siteNameInput.setTypeface(this.typeface);
    this.urlInput = ((EditText)findViewById(2131427412));
    this.urlInput.setTypeface(this.typeface);
    this.backButton = ((ImageButton)findViewById(2131427403));
    this.saveButton = ((Button)findViewById(2131427413));
    this.saveButton.setTypeface(this.typeface);
    // This prefill is the value the save check rejects as no URL.
    this.urlInput.setText("http://www");
    this.backButton.setOnClickListener(this.clickListener);
    this.saveButton.setOnClickListener(this.clickListener);
    super.onCreate(paramBundle);
  }
}
