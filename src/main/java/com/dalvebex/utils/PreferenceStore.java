/*
 * Typed reads and writes against one private SharedPreferences file, cm.protect_preferences, which
 * every method opens again by name. The getters differ only in the default they return for a
 * missing key, and each setter writes one value, or one list, and commits synchronously. A key
 * must be read with the type it was written with, because SharedPreferences throws
 * ClassCastException when the getter does not match the stored type.
 */
package com.dalvebex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * SharedPreferences 读写工具
 */
public final class PreferenceStore {

  public static float getFloat2(String key, Context context, float defValue) {
    return context.getSharedPreferences("cm.protect_preferences",
        Context.MODE_PRIVATE).getFloat(key, defValue);
  }

  public static int getInt2(String key, Context context, int defValue) {
    return context.getSharedPreferences("cm.protect_preferences",
        Context.MODE_PRIVATE).getInt(key, defValue);
  }
  
  public static long getLong2(String key, Context context, long defValue) {
    return context.getSharedPreferences("cm.protect_preferences",
        Context.MODE_PRIVATE).getLong(key, defValue);
  }

  /**
   * A missing key yields the empty string; use getStringOrDefault when another fallback is needed.
   */
  public static String getString2(String key, Context context) {
    return context.getSharedPreferences("cm.protect_preferences", 
        Context.MODE_PRIVATE).getString(key, "");
  }
  
  public static String getStringOrDefault(String key, Context context, String def) {
    return context.getSharedPreferences("cm.protect_preferences", 
        Context.MODE_PRIVATE).getString(key, def);
  }

  public static void putFloat(String key, float value, Context context) {
    SharedPreferences.Editor editor = context.getSharedPreferences("cm.protect_preferences",
        Context.MODE_PRIVATE).edit();
    editor.putFloat(key, value);
    // commit writes to disk before returning, and its boolean result is discarded here.
    editor.commit();
  }

  public static void putInt(String key, int value, Context context) {
    SharedPreferences.Editor editor = context.getSharedPreferences("cm.protect_preferences",
        Context.MODE_PRIVATE).edit();
    editor.putInt(key, value);
    editor.commit();
  }

  public static void putLong(String key, long value, Context context) {
    SharedPreferences.Editor editor = context.getSharedPreferences("cm.protect_preferences",
        Context.MODE_PRIVATE).edit();
    editor.putLong(key, value);
    editor.commit();
  }

  public static void putString(String key, String str, Context context) {
    SharedPreferences.Editor editor = context.getSharedPreferences("cm.protect_preferences", 
        Context.MODE_PRIVATE).edit();
    editor.putString(key, str);
    editor.commit();
  }

  /**
   * Stores the element count under the key itself and element i under the key followed by i, all
   * in one commit. For key "speed" and [1.5, 2.0], this writes speed=2 as an int, speed0=1.5 and
   * speed1=2.0. Writing a shorter list over a longer one leaves the old higher-index keys in
   * place, so only the count tells a reader where the list ends.
   */
  public static void putFloatList(String key, ArrayList<Float> values, Context c) {
    SharedPreferences.Editor e = c.getSharedPreferences("cm.protect_preferences",
        Context.MODE_PRIVATE).edit();
    e.putInt(key, values.size());
    for (int i = 0; i < values.size(); i++) {
      e.putFloat(key + i, values.get(i));
    }
    e.commit();
  }

  public static void putBoolean(String key, boolean value, Context context) {
    SharedPreferences.Editor editor = context.getSharedPreferences("cm.protect_preferences",
        Context.MODE_PRIVATE).edit();
    editor.putBoolean(key, value);
    editor.commit();
  }
  
  public static boolean getBoolean2(String key, Context c) {
    return c.getSharedPreferences("cm.protect_preferences",
        Context.MODE_PRIVATE).getBoolean(key, false);
  }
  
  /**
   * Unlike getBoolean2, a missing key reads as true.
   */
  public static boolean getBooleanDefaultTrue(String key, Context c) {
    return c.getSharedPreferences("cm.protect_preferences",
        Context.MODE_PRIVATE).getBoolean(key, true);
  }
  
  public static long getLongOrZero(String key, Context c) {
    return c.getSharedPreferences("cm.protect_preferences",
        Context.MODE_PRIVATE).getLong(key, 0);
  }
  
  public static int getIntOrZero(String key, Context c) {
    return c.getSharedPreferences("cm.protect_preferences",
        Context.MODE_PRIVATE).getInt(key, 0);
  }
  
  public static float getFloatOrZero(String key, Context c) {
    return c.getSharedPreferences("cm.protect_preferences",
        Context.MODE_PRIVATE).getFloat(key, 0);
  }
  
}
