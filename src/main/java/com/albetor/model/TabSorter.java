/*
 * Keeps the tab order in the preference TabListSort, a string of tab keys each followed by '|',
 * plus a boolean preference for each of five optional tabs. tabKey maps a tab icon resource id to
 * its key. addTab moves or appends a key just before the fixed last key 2013091606, removeTab
 * deletes a key, and saveTabOrder rewrites the whole list from rows of TabItems. addTab and
 * removeTab are synchronized on the class, and each reads, rebuilds and writes the string within
 * one call.
 */
package com.albetor.model;

import android.content.Context;

import com.albetor.android.R;
import com.dalvebex.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

public final class TabSorter
{
  // Maps a tab icon resource id to the key stored in the tab order list.
  private static String tabKey(int iconId)
  {
    String key;
    switch (iconId)
    {
    case R.drawable.main_tab_1:
      key = "2013091601";
      break;
    case R.drawable.main_tab_2:
      key = "2013091602";
      break;
    case R.drawable.main_tab_3:
      key = "2013091603";
      break;
    case R.drawable.main_tab_4:
      key = "2013091604";
      break;
    case R.drawable.main_tab_5:
      key = "2013091605";
      break;
    case R.drawable.main_tab_backsave_todo:
      key = "2013091609";
      break;
    case R.drawable.main_tab_faulttest_todo:
      key = "2013091612";
      break;
    case R.drawable.main_tab_leave_todo:
      key = "2013091607";
      break;
    case R.drawable.main_tab_monthsave_todo:
      key = "2013091608";
      break;
    case R.drawable.main_tab_monthtraffic_todo:
      key = "2013091610";
      break;
    case R.drawable.main_tab_more:
      key = "2013091606";
      break;
    case R.drawable.main_tab_ranking_todo:
      key = "2013091611";
      break;
    default:
      key = "";
      break;
    }
    return key;
  }

  public static synchronized void addTab(Context context, int iconId)
  {
    String key = tabKey(iconId);
    StringBuilder newOrder = new StringBuilder();
    String storedOrder = PreferenceStore.getStringOrDefault("TabListSort", context, "");
    // An empty stored order is left as it is, and only the flags below are updated.
    if (storedOrder.length() > 0)
    {
      StringTokenizer tokenizer = new StringTokenizer(storedOrder, "|");
      int count = tokenizer.countTokens();
      for (int i = 0; i < count; i++)
      {
        String token = tokenizer.nextToken();
        // Dropping any existing copy of key and the fixed last key keeps each key once. For
        // example, with stored "2013091601|2013091606|" and key 2013091607, the result is
        // "2013091601|2013091607|2013091606|". Tokens must be numeric for parseInt.
        if ((!token.equals("")) && (!token.equals(key)) && (Integer.parseInt(token) != 2013091606))
        {
          newOrder.append(token);
          newOrder.append('|');
        }
      }
      // the new tab goes to the end, tab 2013091606 always stays last
      if (!key.equals("2013091606"))
      {
        newOrder.append(key);
        newOrder.append('|');
      }
      StringBuilder lastEntry = new StringBuilder();
      // Appended as an int, it gives the same digits as the string key.
      lastEntry.append(2013091606);
      lastEntry.append('|');
      newOrder.append(lastEntry.toString());
      PreferenceStore.putString("TabListSort", newOrder.toString(), context);
    }
    // iconId must be a mapped id, since parseInt("") throws.
    if (Integer.parseInt(key) == 2013091607)
      PreferenceStore.putBoolean("TabLeave", true, context);
    if (Integer.parseInt(key) == 2013091609)
      PreferenceStore.putBoolean("TabBackSave", true, context);
    if (Integer.parseInt(key) == 2013091610)
      PreferenceStore.putBoolean("TabMonthTraffic", true, context);
    if (Integer.parseInt(key) == 2013091611)
      PreferenceStore.putBoolean("TabRanking", true, context);
    if (Integer.parseInt(key) == 2013091612)
      PreferenceStore.putBoolean("TabFaultTest", true, context);
  }

  /**
   * Keys are written row by row in iteration order, with no fixed last key added. An unmapped id
   * adds an empty entry "||", which the StringTokenizer in addTab and removeTab skips.
   */
  public static void saveTabOrder(Context context, ArrayList<ArrayList<TabItem>> rows)
  {
    StringBuilder newOrder = new StringBuilder();
    Iterator<ArrayList<TabItem>> rowIterator = rows.iterator();
    while (rowIterator.hasNext())
    {
      Iterator<TabItem> itemIterator = rowIterator.next().iterator();
      while (itemIterator.hasNext())
      {
        newOrder.append(tabKey(itemIterator.next().getTabId()));
        newOrder.append('|');
      }
    }
    PreferenceStore.putString("TabListSort", newOrder.toString(), context);
  }

  public static synchronized void removeTab(Context context, int iconId)
  {
    String key = tabKey(iconId);
    StringBuilder newOrder = new StringBuilder();
    String storedOrder = PreferenceStore.getStringOrDefault("TabListSort", context, "");
    if (storedOrder.length() > 0)
    {
      StringTokenizer tokenizer = new StringTokenizer(storedOrder, "|");
      int count = tokenizer.countTokens();
      for (int i = 0; i < count; i++)
      {
        String token = tokenizer.nextToken();
        // Every occurrence of key is dropped and the remaining order is kept, including the fixed
        // last key unless that is the key being removed.
        if ((!token.equals("")) && (!token.equals(key)))
        {
          newOrder.append(token);
          newOrder.append('|');
        }
      }
      PreferenceStore.putString("TabListSort", newOrder.toString(), context);
    }
    // The matching flag is cleared, mirroring addTab; as there, key must come from a mapped id.
    if (Integer.parseInt(key) == 2013091607)
      PreferenceStore.putBoolean("TabLeave", false, context);
    if (Integer.parseInt(key) == 2013091609)
      PreferenceStore.putBoolean("TabBackSave", false, context);
    if (Integer.parseInt(key) == 2013091610)
      PreferenceStore.putBoolean("TabMonthTraffic", false, context);
    if (Integer.parseInt(key) == 2013091611)
      PreferenceStore.putBoolean("TabRanking", false, context);
    if (Integer.parseInt(key) == 2013091612)
      PreferenceStore.putBoolean("TabFaultTest", false, context);
  }
}
