/*
 * Maps names of array resources to integer IDs of type 0x06, read through Resources calls such as
 * getStringArray. The constants are sorted by name, not by ID, so area_name_list is entry 3 while
 * day_list is entry 0.
 */
package com.albetor.android;

public final class R$array {
    public static final int area_name_list = 0x7f060003;
    public static final int common_website = 0x7f06000a;
    public static final int common_website_name = 0x7f06000b;
    public static final int day_list = 0x7f060000;
    public static final int faq_list = 0x7f060001;
    public static final int faq_list_detail = 0x7f060002;
    public static final int mobile = 0x7f060006;
    public static final int mobilePackage = 0x7f060007;
    public static final int number_list = 0x7f060005;
    public static final int operator_name_list = 0x7f060004;
    public static final int speed_level_describe = 0x7f06000c;
    public static final int telecom = 0x7f060009;
    public static final int unicom = 0x7f060008;
}
