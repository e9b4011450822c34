/*
 * Names every layout resource with an ID of type 0x03, which code passes to setContentView,
 * LayoutInflater.inflate or View.inflate to build a view tree from the matching layout. Unlike the
 * array, attr, color and dimension classes, these entries are numbered in name order, from
 * activity_main at 0x00 to website_list_item at 0x84, so 133 layouts map to consecutive indices
 * with no gaps.
 */
package com.albetor.android;

public final class R$layout {
    /**
     * activity_main is entry 0, so its ID is 0x7f030000; each later line adds one, so main at 0x21
     * is the 34th layout.
     */
    public static final int activity_main = 0x7f030000;
    /**
     * When a layout is inflated as an adapter row, pass the parent with attachToRoot false: a null
     * parent drops the top-level layout_ attributes, and true would add the row to the AdapterView
     * itself, which throws UnsupportedOperationException.
     */
    public static final int adapter_app_list = 0x7f030001;
    public static final int adapter_app_ranking = 0x7f030002;
    public static final int adapter_dayused_traffic = 0x7f030003;
    public static final int adapter_faq_list = 0x7f030004;
    public static final int adapter_fb_list_item = 0x7f030005;
    public static final int adapter_tab = 0x7f030006;
    public static final int add_netaddr = 0x7f030007;
    public static final int app_recommend = 0x7f030008;
    public static final int app_traffic_ranking = 0x7f030009;
    public static final int back_list_item = 0x7f03000a;
    public static final int back_save_detail = 0x7f03000b;
    public static final int back_save_scroll = 0x7f03000c;
    /**
     * The ten dialog_ layouts run from 0x0d to 0x16 as a single block because their names share a
     * prefix.
     */
    public static final int dialog_correct_traffic = 0x7f03000d;
    public static final int dialog_daywarn_traffic = 0x7f03000e;
    public static final int dialog_limit_traffic = 0x7f03000f;
    public static final int dialog_processing = 0x7f030010;
    public static final int dialog_query_setting = 0x7f030011;
    public static final int dialog_query_traffic = 0x7f030012;
    public static final int dialog_traffic_freeused = 0x7f030013;
    public static final int dialog_traffic_package = 0x7f030014;
    public static final int dialog_traffic_price = 0x7f030015;
    public static final int dialog_update_processing = 0x7f030016;
    /**
     * firewall_list_item (0x17) and the two float_window layouts (0x18, 0x19) sit between the
     * dialog block and freetime_range_dialog (0x1a), which sorts with f rather than with the
     * dialog_ prefix.
     */
    public static final int firewall_list_item = 0x7f030017;
    public static final int float_window = 0x7f030018;
    public static final int float_window_button = 0x7f030019;
    public static final int freetime_range_dialog = 0x7f03001a;
    public static final int freetime_type_dialog = 0x7f03001b;
    public static final int header_of_refresh = 0x7f03001c;
    public static final int help_view1 = 0x7f03001d;
    public static final int help_viewpager = 0x7f03001e;
    public static final int list_umeng_down = 0x7f03001f;
    public static final int loading = 0x7f030020;
    /**
     * main (0x21) and activity_main (0x00) are distinct layouts with distinct IDs; passing one
     * where the other is meant inflates a different view tree, and findViewById then returns null
     * for views found only in the other.
     */
    public static final int main = 0x7f030021;
    public static final int month_save_detail = 0x7f030022;
    public static final int netaddr_list = 0x7f030023;
    public static final int netaddr_list_item = 0x7f030024;
    /**
     * notification_bar (0x25) is a layout ID and is not the same resource as the
     * notification_bar_height dimension, whose ID has type byte 0x08.
     */
    public static final int notification_bar = 0x7f030025;
    public static final int push_message = 0x7f030026;
    /**
     * setting (0x27) starts a run of 15 layouts whose names begin with setting, ending with
     * setting_trdet at 0x35.
     */
    public static final int setting = 0x7f030027;
    public static final int setting_about = 0x7f030028;
    public static final int setting_background = 0x7f030029;
    public static final int setting_compress = 0x7f03002a;
    public static final int setting_faq = 0x7f03002b;
    public static final int setting_faq_detail = 0x7f03002c;
    public static final int setting_feedback = 0x7f03002d;
    public static final int setting_feedback_contact = 0x7f03002e;
    public static final int setting_float_window = 0x7f03002f;
    public static final int setting_freetime = 0x7f030030;
    public static final int setting_over_traffic = 0x7f030031;
    public static final int setting_over_traffic_day = 0x7f030032;
    public static final int setting_package = 0x7f030033;
    public static final int setting_traffic_combo = 0x7f030034;
    public static final int setting_trdet = 0x7f030035;
    public static final int share = 0x7f030036;
    public static final int shut_down = 0x7f030037;
    public static final int speed_measure_new = 0x7f030038;
    public static final int start_proxy = 0x7f030039;
    /**
     * The four tab_ layouts occupy 0x3a to 0x3d.
     */
    public static final int tab_network_check = 0x7f03003a;
    public static final int tab_traffic_monitor = 0x7f03003b;
    public static final int tab_traffic_saved = 0x7f03003c;
    public static final int tab_user_defined = 0x7f03003d;
    /**
     * traffic_dayused_detail through trafficstat_list_item run from 0x3e to 0x41, the last of the
     * app's layouts before the prefixed block.
     */
    public static final int traffic_dayused_detail = 0x7f03003e;
    public static final int traffic_firewall = 0x7f03003f;
    public static final int traffic_remain = 0x7f030040;
    public static final int trafficstat_list_item = 0x7f030041;
    /**
     * The prefixed layouts from 0x42 to 0x80, 63 entries, fill the span between
     * trafficstat_list_item (0x41) and view1 (0x81). An ID is only valid for the resource table it
     * belongs to, so code should refer to these constants by name instead of copying the numbers.
     */
    public static final int umeng_common_download_notification = 0x7f030042;
    public static final int umeng_example_socialize_sharemod_example = 0x7f030043;
    public static final int umeng_share_shareto = 0x7f030044;
    public static final int umeng_share_update = 0x7f030045;
    public static final int umeng_socialize_actionbar = 0x7f030046;
    public static final int umeng_socialize_at_item = 0x7f030047;
    public static final int umeng_socialize_at_overlay = 0x7f030048;
    public static final int umeng_socialize_at_view = 0x7f030049;
    public static final int umeng_socialize_base_alert_dialog = 0x7f03004a;
    public static final int umeng_socialize_base_alert_dialog_button = 0x7f03004b;
    public static final int umeng_socialize_bind_select_dialog = 0x7f03004c;
    public static final int umeng_socialize_comment_content = 0x7f03004d;
    public static final int umeng_socialize_comment_detail = 0x7f03004e;
    public static final int umeng_socialize_comment_detail_nomap = 0x7f03004f;
    public static final int umeng_socialize_comment_item = 0x7f030050;
    public static final int umeng_socialize_comment_more = 0x7f030051;
    public static final int umeng_socialize_comment_view = 0x7f030052;
    public static final int umeng_socialize_composer_header = 0x7f030053;
    public static final int umeng_socialize_failed_load_page = 0x7f030054;
    public static final int umeng_socialize_full_alert_dialog = 0x7f030055;
    public static final int umeng_socialize_full_alert_dialog_item = 0x7f030056;
    public static final int umeng_socialize_full_curtain = 0x7f030057;
    public static final int umeng_socialize_oauth_dialog = 0x7f030058;
    public static final int umeng_socialize_post_comment = 0x7f030059;
    public static final int umeng_socialize_post_comment_platform = 0x7f03005a;
    public static final int umeng_socialize_post_share = 0x7f03005b;
    public static final int umeng_socialize_pull_to_refresh_header = 0x7f03005c;
    public static final int umeng_socialize_shareboard_item = 0x7f03005d;
    public static final int umeng_socialize_simple_spinner_item = 0x7f03005e;
    public static final int umeng_socialize_titile_bar = 0x7f03005f;
    public static final int umeng_socialize_titile_bar_comment = 0x7f030060;
    public static final int umeng_socialize_ucenter = 0x7f030061;
    public static final int umeng_socialize_ucenter_platform_item = 0x7f030062;
    public static final int umeng_xp_banner = 0x7f030063;
    public static final int umeng_xp_clould_dialog = 0x7f030064;
    public static final int umeng_xp_component_back_bottom = 0x7f030065;
    public static final int umeng_xp_component_back_top = 0x7f030066;
    public static final int umeng_xp_component_flipper_content = 0x7f030067;
    public static final int umeng_xp_component_focus_banner = 0x7f030068;
    public static final int umeng_xp_component_foucused_app = 0x7f030069;
    public static final int umeng_xp_container_banner = 0x7f03006a;
    public static final int umeng_xp_container_banner_more = 0x7f03006b;
    public static final int umeng_xp_download_dialog = 0x7f03006c;
    public static final int umeng_xp_download_dialog_landscape = 0x7f03006d;
    public static final int umeng_xp_fimageview_landspace = 0x7f03006e;
    public static final int umeng_xp_fimageview_portrait = 0x7f03006f;
    public static final int umeng_xp_floatdialog_content = 0x7f030070;
    public static final int umeng_xp_full_screen_focus = 0x7f030071;
    public static final int umeng_xp_full_screen_list = 0x7f030072;
    public static final int umeng_xp_full_screen_list_layout = 0x7f030073;
    public static final int umeng_xp_handler_gallery = 0x7f030074;
    public static final int umeng_xp_handler_grid_item = 0x7f030075;
    public static final int umeng_xp_handler_template = 0x7f030076;
    public static final int umeng_xp_highlight_banner = 0x7f030077;
    public static final int umeng_xp_highlight_banner_more = 0x7f030078;
    public static final int umeng_xp_large_gallery = 0x7f030079;
    public static final int umeng_xp_large_gallery_item = 0x7f03007a;
    public static final int umeng_xp_normal_banner = 0x7f03007b;
    public static final int umeng_xp_partners_banner = 0x7f03007c;
    public static final int umeng_xp_partners_banner_grid_item = 0x7f03007d;
    public static final int umeng_xp_recom_header = 0x7f03007e;
    public static final int umeng_xp_scroll_view_list = 0x7f03007f;
    public static final int umeng_xp_webview_landing_page = 0x7f030080;
    /**
     * view1 and viewpager, at 0x81 and 0x82, come after the prefixed block because their names
     * sort after it; website_list and website_list_item then end the type at 0x83 and 0x84.
     */
    public static final int view1 = 0x7f030081;
    public static final int viewpager = 0x7f030082;
    public static final int website_list = 0x7f030083;
    public static final int website_list_item = 0x7f030084;
}
