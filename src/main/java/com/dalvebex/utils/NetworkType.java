/*
 * Three connection states: none, mobile data, or Wi-Fi.
 */
package com.dalvebex.utils;

/**
 * 网络类型
 */
public enum NetworkType {
  NoConnection,
  Mobile,
  Wifi;
}
