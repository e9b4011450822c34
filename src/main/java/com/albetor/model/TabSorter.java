package com.albetor.model;

import android.content.Context;

import com.dalvebex.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

public final class TabSorter
{
  // Maps a tab icon resource id to the key stored in the tab order list.
  private static String tabKey(int paramInt)
  {
    String str;
    switch (paramInt)
    {
    case 2130837735:
      str = "2013091601";
      break;
    case 2130837736:
      str = "2013091602";
      break;
    case 2130837737:
      str = "2013091603";
      break;
    case 2130837738:
      str = "2013091604";
      break;
    case 2130837739:
      str = "2013091605";
      break;
    case 2130837740:
      str = "2013091609";
      break;
    case 2130837741:
      str = "2013091612";
      break;
    case 2130837742:
      str = "2013091607";
      break;
    case 2130837743:
      str = "2013091608";
      break;
    case 2130837744:
      str = "2013091610";
      break;
    case 2130837745:
      str = "2013091606";
      break;
    case 2130837746:
      str = "2013091611";
      break;
    default:
      str = "";
      break;
    }
    return str;
  }

  /**
   * Moves the tab's key to the end of the stored list, just before 2013091606. For example,
   * "2013091601|2013091606|" plus 2013091602 gives "2013091601|2013091602|2013091606|".
   */
  public static synchronized void addTab(Context paramContext, int paramInt)
  {
    String str2 = tabKey(paramInt);
    StringBuilder localStringBuilder = new StringBuilder();
    String str3 = PreferenceStore.getStringOrDefault("TabListSort", paramContext, "");
    // An empty stored list is left empty; only the flag below is written.
    if (str3.length() > 0)
    {
      StringTokenizer localStringTokenizer = new StringTokenizer(str3, "|");
      int k = localStringTokenizer.countTokens();
      for (int i = 0; i < k; i++)
      {
        String str4 = localStringTokenizer.nextToken();
        // Every token must be numeric, or parseInt throws. Dropping the existing copy keeps each
        // key once.
        if ((!str4.equals("")) && (!str4.equals(str2)) && (Integer.parseInt(str4) != 2013091606))
        {
          localStringBuilder.append(str4);
          localStringBuilder.append('|');
        }
      }
      // the new tab goes to the end, tab 2013091606 always stays last
      if (!str2.equals("2013091606"))
      {
        localStringBuilder.append(str2);
        localStringBuilder.append('|');
      }
      StringBuilder localStringBuilder2 = new StringBuilder();
      localStringBuilder2.append(2013091606);
      localStringBuilder2.append('|');
      localStringBuilder.append(localStringBuilder2.toString());
      PreferenceStore.putString("TabListSort", localStringBuilder.toString(), paramContext);
    }
    // paramInt must be a mapped id, since parseInt("") throws.
    if (Integer.parseInt(str2) == 2013091607)
      PreferenceStore.putBoolean("TabLeave", true, paramContext);
    if (Integer.parseInt(str2) == 2013091609)
      PreferenceStore.putBoolean("TabBackSave", true, paramContext);
    if (Integer.parseInt(str2) == 2013091610)
      PreferenceStore.putBoolean("TabMonthTraffic", true, paramContext);
    if (Integer.parseInt(str2) == 2013091611)
      PreferenceStore.putBoolean("TabRanking", true, paramContext);
    if (Integer.parseInt(str2) == 2013091612)
      PreferenceStore.putBoolean("TabFaultTest", true, paramContext);
  }

  /**
   * Replaces the whole stored order with the keys row by row. An empty outer list stores "".
   * Unmapped ids leave empty tokens, which addTab and removeTab skip.
   */
  public static void saveTabOrder(Context paramContext, ArrayList<ArrayList<TabItem>> paramArrayList)
  {
    StringBuilder localStringBuilder = new StringBuilder();
    Iterator localIterator1 = paramArrayList.iterator();
    while (localIterator1.hasNext())
    {
      Iterator localIterator2 = ((ArrayList)localIterator1.next()).iterator();
      while (localIterator2.hasNext())
      {
        localStringBuilder.append(tabKey(((TabItem)localIterator2.next()).getTabId()));
        localStringBuilder.append('|');
      }
    }
    PreferenceStore.putString("TabListSort", localStringBuilder.toString(), paramContext);
  }

  /**
   * Removes every copy of the tab's key and clears its flag. An empty stored list stays unwritten.
   */
  public static synchronized void removeTab(Context paramContext, int paramInt)
  {
    String str2 = tabKey(paramInt);
    StringBuilder localStringBuilder = new StringBuilder();
    String str3 = PreferenceStore.getStringOrDefault("TabListSort", paramContext, "");
    if (str3.length() > 0)
    {
      StringTokenizer localStringTokenizer = new StringTokenizer(str3, "|");
      int k = localStringTokenizer.countTokens();
      for (int i = 0; i < k; i++)
      {
        String str4 = localStringTokenizer.nextToken();
        if ((!str4.equals("")) && (!str4.equals(str2)))
        {
          localStringBuilder.append(str4);
          localStringBuilder.append('|');
        }
      }
      PreferenceStore.putString("TabListSort", localStringBuilder.toString(), paramContext);
    }
    if (Integer.parseInt(str2) == 2013091607)
      PreferenceStore.putBoolean("TabLeave", false, paramContext);
    if (Integer.parseInt(str2) == 2013091609)
      PreferenceStore.putBoolean("TabBackSave", false, paramContext);
    if (Integer.parseInt(str2) == 2013091610)
      PreferenceStore.putBoolean("TabMonthTraffic", false, paramContext);
    if (Integer.parseInt(str2) == 2013091611)
      PreferenceStore.putBoolean("TabRanking", false, paramContext);
    if (Integer.parseInt(str2) == 2013091612)
      PreferenceStore.putBoolean("TabFaultTest", false, paramContext);
  }
}
