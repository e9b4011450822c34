/*
 * Builds the JSON bodies the client exchanges with its server, and parses server JSON back into
 * objects, all through one statically configured Jackson ObjectMapper. Each post method only
 * returns a string: it fills a request with the shared header (timestamp, auth key, client
 * version, IMEI) plus its own payload, then serializes it through toJson. The auth key is the MD5
 * hex of the timestamp, a fixed salt string and the IMEI, so it changes with each timestamp.
 * Serialization failures are printed and become an empty string rather than an exception.
 */
package com.dalvebex.utils;

import android.content.Context;

import com.dalvebex.domain.ComboDetail;
import com.dalvebex.domain.Settings;
import com.dalvebex.domain.UserInfo;
import com.dalvebex.http.CheckVersionRequest;
import com.dalvebex.http.Feedback;
import com.dalvebex.http.FeedbackRequest;
import com.dalvebex.http.QueryTrafficRequest;
import com.dalvebex.http.RegisterRequest;
import com.dalvebex.http.SetParaRequest;
import com.dalvebex.http.SpeedCompare;
import com.dalvebex.http.UploadComboDetail;
import com.dalvebex.http.UploadSpeedMeasure;

import java.io.IOException;
import java.io.StringWriter;
import java.text.SimpleDateFormat;

import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.ser.CustomSerializerFactory;

/**
 * 封装跟服务器交换的信息
 */
public final class TrafficApi {

  /**
   * Shared by all callers, and fully configured in the static block before any method can use it.
   */
  private static ObjectMapper mapper;
  private static CustomSerializerFactory serializerFactory;
  
  static {
    
    mapper = new ObjectMapper();
    serializerFactory = new CustomSerializerFactory();
    
    // Makes parsing lenient: raw control characters inside strings, single-quoted names and
    // values, and backslash escapes of any character are all accepted.
    mapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);
    mapper.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
    mapper.configure(JsonParser.Feature.ALLOW_BACKSLASH_ESCAPING_ANY_CHARACTER, true);
    // Server fields with no matching property are skipped instead of failing the whole read.
    mapper.configure(org.codehaus.jackson.map.DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    
    // withDateFormat returns a new config rather than changing the old one, so it has to be set
    // back; it fixes the pattern used when dates are written as text.
    mapper.setSerializationConfig(mapper.getSerializationConfig().withDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
    mapper.setSerializerFactory(serializerFactory);
  }

  /**
   * Malformed JSON or a type mismatch surfaces as an IOException, while unknown fields are
   * tolerated by the configuration above.
   */
  public static <T> T fromJson(String json, Class<T> clzz) throws IOException {
    return mapper.readValue(json, clzz);
  }

  /**
   * 获得一个版本检查请求
   * 
   * @param context
   *          上下文
   * @return 请求的Json格式
   */
  public static String postCheckVersion(Context context) {
    String timestamp = MobileOS.getCurrentDateString();
    
    CheckVersionRequest request = new CheckVersionRequest();
    // The same timestamp value is hashed here and sent in the timestamp field below; reading the
    // clock twice could make the two differ.
    request.setAuthKey(MobileOS.md5Hex(timestamp + "YOUR_AUTH_SALT" + MobileOS.getImei(context)));
    request.setClientVersion(MobileOS.getAppVersionName(context));
    request.setImei(MobileOS.getImei(context));
    request.setTimestamp(timestamp);
    request.setSystemName("BRISK_COMMON");
    
    // Stays empty if serialization throws, so callers get "" rather than null or an exception.
    String result = "";
    try {
      result = toJson(request);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return result;
  }
  
  /**
   * 发送反馈
   * @param fb 反馈项
   * @return 序列化后的字符串
   */
  public static String postFeedback(Context context, Feedback fb) {
    String timestamp = MobileOS.getCurrentDateString();
    
    FeedbackRequest request = new FeedbackRequest();
    request.setAuthKey(MobileOS.md5Hex(timestamp + "YOUR_AUTH_SALT" + MobileOS.getImei(context)));
    request.setClientVersion(MobileOS.getAppVersionName(context));
    request.setImei(MobileOS.getImei(context));
    request.setTimestamp(timestamp);
    request.setFeedback(fb);
    
    String result = "";
    try {
      result = toJson(request);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return result;
  }
  
  /**
   * 发送设置选项改变
   * @param context 上下文
   * @param compression 压缩
   * @return 序列化后的字符串
   */
  public static String postSetPara(Context context, String compression) {
    String timestamp = MobileOS.getCurrentDateString();
    
    SetParaRequest request = new SetParaRequest();
    Settings settings = new Settings();
    // Only compression is set on the fresh Settings object.
    settings.setCompression(compression);
    
    request.setAuthKey(MobileOS.md5Hex(timestamp + "YOUR_AUTH_SALT" + MobileOS.getImei(context)));
    request.setClientVersion(MobileOS.getAppVersionName(context));
    request.setImei(MobileOS.getImei(context));
    request.setTimestamp(timestamp);
    request.setSettings(settings);
    
    String result = "";
    try {
      result = toJson(request);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return result;
  }
  
  /**
   * 向服务器请求查询某段时间流量使用情况
   * @param context 上下文
   * @param startTime 开始时间
   * @param endTime 结束时间
   * @return 序列化后的字符串
   */
  public static String postQueryTraffic(Context context, String startTime, String endTime) {
    String timestamp = MobileOS.getCurrentDateString();
    
    QueryTrafficRequest request = new QueryTrafficRequest();
    
    request.setAuthKey(MobileOS.md5Hex(timestamp + "YOUR_AUTH_SALT" + MobileOS.getImei(context)));
    request.setClientVersion(MobileOS.getAppVersionName(context));
    request.setImei(MobileOS.getImei(context));
    request.setTimestamp(timestamp);
    // Start and end times pass through unparsed, so their format is the caller's responsibility.
    request.setStartTime(startTime);
    request.setEndTime(endTime);
    String result = "";
    try {
      result = toJson(request);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * Serializes with the shared mapper and lets IOException propagate, so each caller can fall back
   * to an empty string.
   */
  private static String toJson(Object request) throws IOException {
    StringWriter sw = new StringWriter();
    mapper.writeValue(sw, request);
    return sw.toString();
  }
  
  public static String postRegister(Context context) {
    String timestamp = MobileOS.getCurrentDateString();
    
    // Make request
    RegisterRequest request = new RegisterRequest();
    UserInfo userInfo = new UserInfo();
    
    // Setup basic properties
    request.setAuthKey(MobileOS.md5Hex(timestamp + "YOUR_AUTH_SALT" + MobileOS.getImei(context)));
    request.setClientVersion(MobileOS.getAppVersionName(context));
    request.setImei(MobileOS.getImei(context));
    request.setTimestamp(timestamp);
    
    // Setup user info
    userInfo.setCarrier(ApnUtils.getOperatorName(context));
    userInfo.setLanguage(MobileOS.getLanguageCode());
    userInfo.setMobileCountryCode(ApnUtils.getMcc(context));
    userInfo.setMobileNetworkCode(ApnUtils.getMnc(context));
    userInfo.setModel(MobileOS.getDeviceModel());
    userInfo.setSystemName("Android");
    userInfo.setSystemVersion(MobileOS.getOsRelease());
    request.setUserInfo(userInfo);
    
    String result = "";
    try {
      result = toJson(request);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return result;
  }
  
  public static String postComboDetail(Context context) {
    String timestamp = MobileOS.getCurrentDateString();
    
    // Make request
    UploadComboDetail request = new UploadComboDetail();
    
    // Setup basic properties
    request.setAuthKey(MobileOS.md5Hex(timestamp + "YOUR_AUTH_SALT" + MobileOS.getImei(context)));
    request.setClientVersion(MobileOS.getAppVersionName(context));
    request.setImei(MobileOS.getImei(context));
    request.setTimestamp(timestamp);
    
    // Setup Combo Detail
    ComboDetail combo = new ComboDetail();
    // A missing or zero Balance_Day becomes pay day 1; for example, 0 becomes 1 and 15 stays 15.
    int day = PreferenceStore.getIntOrZero("Balance_Day", context) ;
    combo.setPayDay(day == 0 ? 1 : day);
    // -1 marks a plan total that was never set, the same value TrafficNotification catches with
    // its trafficCombo <= 0 test.
    combo.setComboTraffic(PreferenceStore.getInt2("Traffic_Combo_Total", context, -1));
    float trafficUsed = 0.0f;
    try {
      // The stored long is divided by 1024.0, so 307200 becomes 300.0, the figure
      // TrafficNotification labels as MB. If the read throws, as it would for a key stored with
      // another type, used traffic stays 0.
      trafficUsed = (float)(PreferenceStore.getLongOrZero("GetMonthUsedTraffic", context) / 1024.0);
    } catch (Exception e) {}
    combo.setUsedTraffic(trafficUsed);
    combo.setLocation(PreferenceStore.getString2("AreaName", context));
    combo.setCarrier(PreferenceStore.getString2("OperatorName", context));
    combo.setQueryCode(PreferenceStore.getString2("QueryIndex", context));
    combo.setCarrierCode(PreferenceStore.getString2("QueryNumber", context));
    combo.setTrafficWarn(PreferenceStore.getBoolean2("IsWarnTrafficOver", context));
    // The threshold defaults to 90 when never stored, and the warning itself defaults to off.
    combo.setWarnThreshold(PreferenceStore.getInt2("PreWarnTrafficPerMonth", context, 90));
    request.setComboDetail(combo);
    
    String result = "";
    try {
      result = toJson(request);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return result;
  }
  
  /**
   * 发送速度测试结果, 使用存在Preference的结果
   * @param context 上下文
   * @return 序列化后的字符串
   */
  public static String postSpeedMeasure(Context context) {
    String timestamp = MobileOS.getCurrentDateString();
    
    // Make request
    UploadSpeedMeasure request = new UploadSpeedMeasure();
    SpeedCompare compare = new SpeedCompare();
    
    // Read compare
    compare.setCountryCode(ApnUtils.getMcc(context));
    compare.setNetworkCode(ApnUtils.getMnc(context));
    compare.setNetworkType(MobileOS.getNetworkTypeName(context));
    compare.setCarrier(ApnUtils.getOperatorName(context));
    compare.setSystemVersion(MobileOS.getOsRelease());
    compare.setLanguage(MobileOS.getLanguageCode());
    compare.setModel(MobileOS.getDeviceModel());
    compare.setLocation(PreferenceStore.getString2("AreaName", context));
    compare.setApp("BRISK-ANDROID");
    compare.setDirectSpeed(PreferenceStore.getFloatOrZero("AverageSpeed", context));
    compare.setProxySpeed(PreferenceStore.getFloatOrZero("AverageSpeedUP", context));
    // Reads the speed ratio with an explicit 0.0f default, the same result the getFloatOrZero
    // calls above give.
    compare.setSpeedRadio(PreferenceStore.getFloat2("SpeedUpResult", context, 0.0f));
    
    // Setup basic properties
    request.setAuthKey(MobileOS.md5Hex(timestamp + "YOUR_AUTH_SALT" + MobileOS.getImei(context)));
    request.setClientVersion(MobileOS.getAppVersionName(context));
    request.setImei(MobileOS.getImei(context));
    request.setTimestamp(timestamp);
    request.setSpeedCompare(compare);
    
    String result = "";
    try {
      result = toJson(request);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return result;
  }
  
}
