/*
 * Reaches a VPN service class by reflection, looking it up by its fully qualified name on every
 * call instead of keeping it. getVpnServiceClass turns a missing class into null, while the invoke
 * and field helpers let every reflection exception reach the caller.
 */
package com.dalvebex.utils;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 通过反射访问 LocalVpnService 的方法和字段
 */
public final class LocalVpnReflector {

  public static Class getVpnServiceClass() {
    try {
      return Class.forName("com.albetor.android.matoid.service.vpn.LocalVpnService");
    } catch (ClassNotFoundException e) {
      return null;
    }
  }
  
  /**
   * getDeclaredMethod searches only the object's runtime class, so inherited methods are not
   * found, and non-public ones are invoked without first being made accessible.
   */
  public static Object invokeNoArgMethod(Object o, String methodName) 
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    Method method = o.getClass().getDeclaredMethod(methodName);
    return method.invoke(o);
  }
  
  public static Object invokeStaticMethod(String methodName) 
      throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    Class cls = Class.forName("com.albetor.android.matoid.service.vpn.LocalVpnService");
    // getMethod finds only public methods, inherited ones included, and the null receiver means
    // the method must be static.
    Method method = cls.getMethod(methodName);
    return method.invoke(null);
  }
  
  public static Object invokeStaticMethodWithContext(String methodName, Context context) 
      throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    Class cls = Class.forName("com.albetor.android.matoid.service.vpn.LocalVpnService");
    Method method = cls.getMethod(methodName, Context.class);
    return method.invoke(null, context);
  }
  
  public static Object getStaticField(String fieldName) 
      throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
    Class cls = Class.forName("com.albetor.android.matoid.service.vpn.LocalVpnService");
    Field field = cls.getField(fieldName);
    // For a static field the receiver argument is ignored, so passing the class object works.
    return field.get(cls);
  }
  
}
