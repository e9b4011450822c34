/*
 * Defines dimension resource IDs of type 0x08, read with Resources.getDimension,
 * getDimensionPixelSize or getDimensionPixelOffset, which convert the stored dp or sp value to
 * pixels for the current screen density. Most of the block is a ladder of numbered sizes,
 * dimen_1_dip through dimen_99_dip plus 200 and 220, and textsize_10_sp through textsize_40_sp,
 * with layout-specific sizes around them. Constants are listed by name, so the numeric order of
 * the IDs jumps around; look an entry up by its name rather than by its position.
 */
package com.albetor.android;

public final class R$dimen {
    public static final int about_offset = 0x7f08000d;
    /**
     * alphabet_size takes entry 0xb3, just after the last text size, rather than a low entry like
     * the other layout sizes.
     */
    public static final int alphabet_size = 0x7f0800b3;
    public static final int bt_measure_start_width = 0x7f080029;
    public static final int bt_reload_height = 0x7f08000f;
    public static final int bt_reload_width = 0x7f08000e;
    public static final int btn_measure_marinheight = 0x7f080024;
    /**
     * Name order puts dimen_10_dip before dimen_1_dip because the names compare as text, but the
     * IDs follow numeric size: dimen_1_dip is entry 0x2f and each step of 1 dip adds one, so
     * dimen_10_dip is 0x2f + 9 = 0x38.
     */
    public static final int dimen_10_dip = 0x7f080038;
    public static final int dimen_11_dip = 0x7f080039;
    public static final int dimen_12_dip = 0x7f08003a;
    public static final int dimen_13_dip = 0x7f08003b;
    public static final int dimen_14_dip = 0x7f08003c;
    public static final int dimen_15_dip = 0x7f08003d;
    public static final int dimen_16_dip = 0x7f08003e;
    public static final int dimen_17_dip = 0x7f08003f;
    public static final int dimen_18_dip = 0x7f080040;
    public static final int dimen_19_dip = 0x7f080041;
    /**
     * Entry 0x2f is the base of the dip ladder; dimen_N_dip for N from 1 to 99 sits at 0x2f + N -
     * 1, for example dimen_50_dip at 0x2f + 49 = 0x60.
     */
    public static final int dimen_1_dip = 0x7f08002f;
    /**
     * dimen_200_dip and dimen_220_dip break that formula: they take the two entries after
     * dimen_99_dip (0x91), 0x92 and 0x93, not 0x2f + 199.
     */
    public static final int dimen_200_dip = 0x7f080092;
    public static final int dimen_20_dip = 0x7f080042;
    public static final int dimen_21_dip = 0x7f080043;
    public static final int dimen_220_dip = 0x7f080093;
    public static final int dimen_22_dip = 0x7f080044;
    public static final int dimen_23_dip = 0x7f080045;
    public static final int dimen_24_dip = 0x7f080046;
    public static final int dimen_25_dip = 0x7f080047;
    public static final int dimen_26_dip = 0x7f080048;
    public static final int dimen_27_dip = 0x7f080049;
    public static final int dimen_28_dip = 0x7f08004a;
    public static final int dimen_29_dip = 0x7f08004b;
    public static final int dimen_2_dip = 0x7f080030;
    public static final int dimen_30_dip = 0x7f08004c;
    public static final int dimen_31_dip = 0x7f08004d;
    public static final int dimen_32_dip = 0x7f08004e;
    public static final int dimen_33_dip = 0x7f08004f;
    public static final int dimen_34_dip = 0x7f080050;
    public static final int dimen_35_dip = 0x7f080051;
    public static final int dimen_36_dip = 0x7f080052;
    public static final int dimen_37_dip = 0x7f080053;
    public static final int dimen_38_dip = 0x7f080054;
    public static final int dimen_39_dip = 0x7f080055;
    public static final int dimen_3_dip = 0x7f080031;
    public static final int dimen_40_dip = 0x7f080056;
    public static final int dimen_41_dip = 0x7f080057;
    public static final int dimen_42_dip = 0x7f080058;
    public static final int dimen_43_dip = 0x7f080059;
    public static final int dimen_44_dip = 0x7f08005a;
    public static final int dimen_45_dip = 0x7f08005b;
    public static final int dimen_46_dip = 0x7f08005c;
    public static final int dimen_47_dip = 0x7f08005d;
    public static final int dimen_48_dip = 0x7f08005e;
    public static final int dimen_49_dip = 0x7f08005f;
    public static final int dimen_4_dip = 0x7f080032;
    public static final int dimen_50_dip = 0x7f080060;
    public static final int dimen_51_dip = 0x7f080061;
    public static final int dimen_52_dip = 0x7f080062;
    public static final int dimen_53_dip = 0x7f080063;
    public static final int dimen_54_dip = 0x7f080064;
    public static final int dimen_55_dip = 0x7f080065;
    public static final int dimen_56_dip = 0x7f080066;
    public static final int dimen_57_dip = 0x7f080067;
    public static final int dimen_58_dip = 0x7f080068;
    public static final int dimen_59_dip = 0x7f080069;
    public static final int dimen_5_dip = 0x7f080033;
    public static final int dimen_60_dip = 0x7f08006a;
    public static final int dimen_61_dip = 0x7f08006b;
    public static final int dimen_62_dip = 0x7f08006c;
    public static final int dimen_63_dip = 0x7f08006d;
    public static final int dimen_64_dip = 0x7f08006e;
    public static final int dimen_65_dip = 0x7f08006f;
    public static final int dimen_66_dip = 0x7f080070;
    public static final int dimen_67_dip = 0x7f080071;
    public static final int dimen_68_dip = 0x7f080072;
    public static final int dimen_69_dip = 0x7f080073;
    public static final int dimen_6_dip = 0x7f080034;
    public static final int dimen_70_dip = 0x7f080074;
    public static final int dimen_71_dip = 0x7f080075;
    public static final int dimen_72_dip = 0x7f080076;
    public static final int dimen_73_dip = 0x7f080077;
    public static final int dimen_74_dip = 0x7f080078;
    public static final int dimen_75_dip = 0x7f080079;
    public static final int dimen_76_dip = 0x7f08007a;
    public static final int dimen_77_dip = 0x7f08007b;
    public static final int dimen_78_dip = 0x7f08007c;
    public static final int dimen_79_dip = 0x7f08007d;
    public static final int dimen_7_dip = 0x7f080035;
    public static final int dimen_80_dip = 0x7f08007e;
    public static final int dimen_81_dip = 0x7f08007f;
    public static final int dimen_82_dip = 0x7f080080;
    public static final int dimen_83_dip = 0x7f080081;
    public static final int dimen_84_dip = 0x7f080082;
    public static final int dimen_85_dip = 0x7f080083;
    public static final int dimen_86_dip = 0x7f080084;
    public static final int dimen_87_dip = 0x7f080085;
    public static final int dimen_88_dip = 0x7f080086;
    public static final int dimen_89_dip = 0x7f080087;
    public static final int dimen_8_dip = 0x7f080036;
    public static final int dimen_90_dip = 0x7f080088;
    public static final int dimen_91_dip = 0x7f080089;
    public static final int dimen_92_dip = 0x7f08008a;
    public static final int dimen_93_dip = 0x7f08008b;
    public static final int dimen_94_dip = 0x7f08008c;
    public static final int dimen_95_dip = 0x7f08008d;
    public static final int dimen_96_dip = 0x7f08008e;
    public static final int dimen_97_dip = 0x7f08008f;
    public static final int dimen_98_dip = 0x7f080090;
    public static final int dimen_99_dip = 0x7f080091;
    public static final int dimen_9_dip = 0x7f080037;
    /**
     * faq_content_width and the other layout sizes with no number in their name use entries 0x00
     * to 0x2e, below the dip ladder; alphabet_size at 0xb3 is the exception.
     */
    public static final int faq_content_width = 0x7f080010;
    public static final int frame_pie_percent_diameter = 0x7f080011;
    public static final int frame_pie_percent_left = 0x7f080013;
    public static final int height = 0x7f080001;
    public static final int main_frame_height = 0x7f080005;
    public static final int main_frame_top = 0x7f080004;
    public static final int main_month_saved_left = 0x7f080003;
    public static final int main_tab_height = 0x7f080006;
    public static final int tab_1_frame_first_height = 0x7f080008;
    public static final int tab_1_frame_first_width = 0x7f080007;
    public static final int tab_1_frame_second_height = 0x7f08000a;
    public static final int tab_1_traffic_margintop = 0x7f08000b;
    public static final int tab_2_frame_first_height = 0x7f080009;
    public static final int text_percent_saved_top = 0x7f08000c;
    /**
     * Text sizes in sp continue right after dimen_220_dip: textsize_N_sp is entry 0x94 + N - 10,
     * so textsize_10_sp is 0x94 and textsize_40_sp is 0x94 + 30 = 0xb2. The value getDimension
     * returns is already in pixels, so pass it to TextView.setTextSize with
     * TypedValue.COMPLEX_UNIT_PX; the one-argument setTextSize treats its input as sp and would
     * scale it again.
     */
    public static final int textsize_10_sp = 0x7f080094;
    public static final int textsize_11_sp = 0x7f080095;
    public static final int textsize_12_sp = 0x7f080096;
    public static final int textsize_13_sp = 0x7f080097;
    public static final int textsize_14_sp = 0x7f080098;
    public static final int textsize_15_sp = 0x7f080099;
    public static final int textsize_16_sp = 0x7f08009a;
    public static final int textsize_17_sp = 0x7f08009b;
    public static final int textsize_18_sp = 0x7f08009c;
    public static final int textsize_19_sp = 0x7f08009d;
    public static final int textsize_20_sp = 0x7f08009e;
    public static final int textsize_21_sp = 0x7f08009f;
    public static final int textsize_22_sp = 0x7f0800a0;
    public static final int textsize_23_sp = 0x7f0800a1;
    public static final int textsize_24_sp = 0x7f0800a2;
    public static final int textsize_25_sp = 0x7f0800a3;
    public static final int textsize_26_sp = 0x7f0800a4;
    public static final int textsize_27_sp = 0x7f0800a5;
    public static final int textsize_28_sp = 0x7f0800a6;
    public static final int textsize_29_sp = 0x7f0800a7;
    public static final int textsize_30_sp = 0x7f0800a8;
    public static final int textsize_31_sp = 0x7f0800a9;
    public static final int textsize_32_sp = 0x7f0800aa;
    public static final int textsize_33_sp = 0x7f0800ab;
    public static final int textsize_34_sp = 0x7f0800ac;
    public static final int textsize_35_sp = 0x7f0800ad;
    public static final int textsize_36_sp = 0x7f0800ae;
    public static final int textsize_37_sp = 0x7f0800af;
    public static final int textsize_38_sp = 0x7f0800b0;
    public static final int textsize_39_sp = 0x7f0800b1;
    public static final int textsize_40_sp = 0x7f0800b2;
    /**
     * title_height is entry 2, between height (1) and main_month_saved_left (3).
     */
    public static final int title_height = 0x7f080002;
    public static final int traffic_remain_bg_height = 0x7f08001b;
    public static final int traffic_remain_bg_weight = 0x7f08001c;
    /**
     * width is entry 0 and height is entry 1, the first two dimensions in the table.
     */
    public static final int width = 0x7f080000;
    /**
     * From here the names leave alphabetical order, yet the IDs still place
     * speed_measure_meter_diameter at 0x1d, directly after traffic_remain_bg_weight at 0x1c.
     */
    public static final int speed_measure_meter_diameter = 0x7f08001d;
    public static final int speed_measure_pointer_width = 0x7f08001e;
    public static final int speed_table_bg_height = 0x7f08001f;
    public static final int speed_table_height = 0x7f080020;
    public static final int speed_table_tips_height = 0x7f080021;
    public static final int speed_table_bg_weight = 0x7f080022;
    /**
     * rl_measure2_marinheight is 0x23, and the next layout entry, btn_measure_marinheight, is 0x24
     * even though it is declared near the top of the class.
     */
    public static final int rl_measure2_marinheight = 0x7f080023;
    public static final int rl_measure3_marginheight = 0x7f080025;
    public static final int rl_measure3_height = 0x7f080026;
    public static final int rl_measure3_top = 0x7f080027;
    public static final int rl_measure4_height = 0x7f080028;
    public static final int rl_traffic_remain_height = 0x7f08002a;
    public static final int rl_speed_show_height = 0x7f08002e;
    /**
     * monitor_pie_percent_diameter (0x12) sits between frame_pie_percent_diameter (0x11) and
     * frame_pie_percent_left (0x13) in ID order, even though it is declared far below them.
     */
    public static final int monitor_pie_percent_diameter = 0x7f080012;
    /**
     * The notification sizes use entries 0x15 to 0x18; notification_bar_height at 0x15 is first in
     * ID order although it is declared last of the four.
     */
    public static final int setting_list_height = 0x7f080014;
    public static final int notification_progress_bar_width = 0x7f080016;
    public static final int notification_progress_bar_height = 0x7f080017;
    public static final int notification_bar_minHeight = 0x7f080018;
    public static final int notification_bar_height = 0x7f080015;
    public static final int remain_traffic_marginleft = 0x7f080019;
    public static final int remain_traffic_marginright = 0x7f08001a;
    /**
     * traffic_remain_margintop, speed_table_bg_margintop and speed_network_margintop are entries
     * 0x2b to 0x2d, filling the gap between rl_traffic_remain_height (0x2a) and
     * rl_speed_show_height (0x2e).
     */
    public static final int traffic_remain_margintop = 0x7f08002b;
    public static final int speed_table_bg_margintop = 0x7f08002c;
    public static final int speed_network_margintop = 0x7f08002d;
    /**
     * The last two entries, 0xb4 and 0xb5, follow alphabet_size at 0xb3 and end the dimension
     * type.
     */
    public static final int umeng_socialize_pad_window_height = 0x7f0800b4;
    public static final int umeng_socialize_pad_window_width = 0x7f0800b5;
}
