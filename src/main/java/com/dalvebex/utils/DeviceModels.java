/*
 * Reports whether Build.MODEL matches any of three fixed model strings, exactly and
 * case-sensitively.
 */
package com.dalvebex.utils;

import android.os.Build;

public final class DeviceModels {

  /**
   * 判断是否为魅族M9系列机型
   */
  public static boolean isLegacyMeizuModel() {
    return Build.MODEL.equals("M045") 
        || Build.MODEL.equals("M040") 
        || Build.MODEL.equals("meizu_m9");
  }
  
}
