/*
 * Lists the app's color resource IDs, all of type 0x07, which code hands to Resources.getColor or
 * to view setters that take a color resource ID rather than a color value. These are compile-time
 * constants, so javac copies each value into the classes that read it, and a changed ID only
 * reaches a caller once that caller is recompiled too.
 */
package com.albetor.android;

public final class R$color {
    /**
     * The number is an ID, not a color: passing 0x7f070004 where an ARGB value is expected paints
     * a half-transparent, nearly black color instead of the resource's color.
     */
    public static final int black = 0x7f070004;
    public static final int btn_click = 0x7f070023;
    public static final int btn_normal = 0x7f070022;
    public static final int btn_pressed = 0x7f070019;
    public static final int content_background = 0x7f070021;
    public static final int floatwindow_tab_bg = 0x7f07000a;
    public static final int gray = 0x7f070005;
    public static final int large_icon = 0x7f070017;
    public static final int large_icon_pressed = 0x7f070018;
    public static final int list_item_focused_color = 0x7f070001;
    public static final int list_item_pressed_color = 0x7f070000;
    public static final int main_tab_bg = 0x7f070008;
    public static final int main_tab_click = 0x7f070009;
    public static final int main_tab_delete_bg = 0x7f07000b;
    public static final int main_tab_delete_click = 0x7f07000c;
    public static final int main_tittle_background = 0x7f070020;
    public static final int mato_bg = 0x7f07000d;
    public static final int menu_item_pressed = 0x7f07001c;
    public static final int menu_item_text = 0x7f07001e;
    public static final int menu_item_text_pressed = 0x7f07001d;
    public static final int optimized_blue = 0x7f070015;
    public static final int original_green = 0x7f070016;
    public static final int red = 0x7f070003;
    public static final int save_title = 0x7f07001a;
    public static final int save_title_pressed = 0x7f07001b;
    public static final int tittle_background = 0x7f07001f;
    /**
     * transparent and transparent_background are separate entries, 7 and 6, so they can hold
     * different values even though their names are close.
     */
    public static final int transparent = 0x7f070007;
    public static final int transparent_background = 0x7f070006;
    public static final int typeface_black = 0x7f07000f;
    public static final int typeface_blue = 0x7f07000e;
    public static final int typeface_dark_blue = 0x7f070014;
    public static final int typeface_gray = 0x7f070011;
    public static final int typeface_grey = 0x7f070010;
    public static final int typeface_white = 0x7f070013;
    public static final int typeface_yellow = 0x7f070012;
    /**
     * The prefixed entries from 0x24 to 0x30 are the highest in this type and come after the app's
     * own colors at 0x00 through 0x23.
     */
    public static final int umeng_socialize_color_group = 0x7f070025;
    public static final int umeng_socialize_comments_bg = 0x7f070024;
    public static final int umeng_socialize_divider = 0x7f070028;
    public static final int umeng_socialize_edit_bg = 0x7f07002f;
    public static final int umeng_socialize_grid_divider_line = 0x7f070030;
    public static final int umeng_socialize_list_item_bgcolor = 0x7f070027;
    public static final int umeng_socialize_list_item_textcolor = 0x7f070026;
    public static final int umeng_socialize_text_friends_list = 0x7f07002b;
    public static final int umeng_socialize_text_share_content = 0x7f07002c;
    public static final int umeng_socialize_text_time = 0x7f070029;
    public static final int umeng_socialize_text_title = 0x7f07002a;
    public static final int umeng_socialize_text_ucenter = 0x7f07002e;
    public static final int umeng_socialize_ucenter_bg = 0x7f07002d;
    /**
     * white is entry 2, near the start of the type, even though it sorts last by name.
     */
    public static final int white = 0x7f070002;
}
