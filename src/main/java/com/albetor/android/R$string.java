/*
 * Maps every string resource name used by the app to a fixed int id, which platform calls such as
 * Context.getString(int) and TextView.setText(int) take in place of text. The class has no state
 * and no methods. Each field is a static final int with a constant initializer, so Java copies the
 * value into every class that reads it, and a changed value only reaches code compiled again
 * against it. The 327 fields cover each integer from 2131296256 through 2131296582 exactly once,
 * but in a few places the order of declaration does not follow the order of the ids.
 */
package com.albetor.android;

/**
 * Final, and never instantiated in the shown code. Callers read the fields statically, and because
 * each field is a constant expression it can also serve as a case label in a switch on a resource
 * id.
 */
public final class R$string {
    /**
     * Declared first but not the lowest id: 2131296333 falls between trdet_apn (2131296332) and
     * zero (2131296334), so an id cannot be derived from a field's position in this list.
     */
    public static final int about_mato = 2131296333;
    /**
     * The lowest id in the class, 2131296256. Every other id is this plus an offset; for example,
     * cancel at 2131296269 is offset 13.
     */
    public static final int app_name = 2131296256;
    public static final int other_app_name = 2131296257;
    public static final int apn_setted = 2131296258;
    public static final int apn_no_setted = 2131296259;
    public static final int service_state = 2131296260;
    public static final int app_setting = 2131296261;
    public static final int network_firewall = 2131296262;
    public static final int traffic_correction = 2131296263;
    public static final int sms_query_setting = 2131296264;
    public static final int sms_query = 2131296265;
    public static final int start_app = 2131296266;
    public static final int soft_version = 2131296267;
    public static final int version = 2131296268;
    /**
     * This id is separate from umeng_common_action_cancel (2131296481) and
     * umeng_socialize_cancel_btn_str (2131296562), so changing the text behind one leaves the
     * other two unchanged.
     */
    public static final int cancel = 2131296269;
    public static final int open_main_tab = 2131296270;
    public static final int shut_down = 2131296271;
    public static final int start_proxy = 2131296272;
    public static final int goto_mato = 2131296273;
    public static final int float_setting = 2131296274;
    public static final int float_tunon = 2131296275;
    public static final int float_ondesk = 2131296276;
    public static final int float_type = 2131296277;
    public static final int float_fix = 2131296278;
    public static final int float_onbar = 2131296279;
    /**
     * Both this field and default_proxy_port are string resources, so getString returns text for
     * each, and the port arrives as a String rather than a number.
     */
    public static final int default_proxy_host = 2131296280;
    public static final int default_proxy_port = 2131296281;
    public static final int host_port = 2131296282;
    /**
     * The twelve fields from register_request through upload_speed_measure take the consecutive
     * ids 2131296283 to 2131296294, in declaration order.
     */
    public static final int register_request = 2131296283;
    public static final int set_para_request = 2131296284;
    public static final int check_version_request = 2131296285;
    public static final int function_stat = 2131296286;
    public static final int feedback_request = 2131296287;
    public static final int upload_traffic_request = 2131296288;
    public static final int query_traffic_request = 2131296289;
    public static final int query_total_traffic_request = 2131296290;
    public static final int query_app_traffic_request = 2131296291;
    public static final int upload_combo_detail = 2131296292;
    public static final int query_combo_detail = 2131296293;
    public static final int upload_speed_measure = 2131296294;
    public static final int cmcc_number = 2131296295;
    public static final int carrier_name = 2131296296;
    public static final int query_index = 2131296297;
    public static final int no_network_stop_server = 2131296298;
    public static final int use_wifi_stop_server = 2131296299;
    public static final int set_menu = 2131296300;
    public static final int gprs_3g = 2131296301;
    public static final int no_data = 2131296302;
    public static final int combo_setting = 2131296303;
    public static final int freetime_turnon = 2131296304;
    public static final int use_time = 2131296305;
    public static final int total_saved = 2131296306;
    public static final int check_version = 2131296307;
    public static final int feed_back = 2131296308;
    public static final int feedback_info = 2131296309;
    public static final int feedback_type = 2131296310;
    public static final int feedback_content = 2131296311;
    public static final int feedback_contact = 2131296312;
    public static final int send_feedback = 2131296313;
    public static final int network_setting = 2131296314;
    public static final int warn_again = 2131296315;
    public static final int confirm = 2131296316;
    public static final int traffic_warn_info = 2131296317;
    /**
     * Declared before traffic_daywarn_info yet holds the higher id: 2131296319 here against
     * 2131296318 on the next line. Code that steps through these ids must not assume they rise
     * line by line.
     */
    public static final int traffic_over_info = 2131296319;
    public static final int traffic_daywarn_info = 2131296318;
    public static final int traffic_detail = 2131296320;
    public static final int todo = 2131296321;
    public static final int traffic_saved = 2131296322;
    public static final int loading_data = 2131296323;
    public static final int proxy_apn_name = 2131296324;
    public static final int proxy_apn_ip = 2131296325;
    public static final int used_traffic = 2131296326;
    public static final int compressed = 2131296327;
    public static final int uncompressed = 2131296328;
    public static final int traffic_remain = 2131296329;
    public static final int set_traffic_warn = 2131296330;
    public static final int traffic_save_list = 2131296331;
    public static final int trdet_apn = 2131296332;
    /**
     * An id named zero, 2131296334, not the integer 0. The integer 0 is not a valid resource id,
     * so the literal cannot stand in for this field in getString.
     */
    public static final int zero = 2131296334;
    public static final int mb_unit = 2131296335;
    public static final int compress = 2131296336;
    public static final int speed = 2131296337;
    public static final int stability = 2131296338;
    public static final int img_quality = 2131296339;
    public static final int visual_effect = 2131296340;
    public static final int must_input = 2131296341;
    public static final int chose_input = 2131296342;
    /**
     * The digits in this name and in app_traffic_70_95kb_2_36kb are part of the resource name
     * only. Each field still holds a plain id, here 2131296343, and the text it points to is read
     * from resources.
     */
    public static final int saved_56_56mb = 2131296343;
    public static final int traffic_warn = 2131296344;
    public static final int month_limit = 2131296345;
    public static final int traffic_100mb = 2131296346;
    public static final int month_traffic_warn_set = 2131296347;
    public static final int balance_day = 2131296348;
    public static final int balance_day_1 = 2131296349;
    public static final int day_limit = 2131296350;
    public static final int month_used = 2131296351;
    public static final int day_used = 2131296352;
    public static final int month_left = 2131296353;
    public static final int month_exceed = 2131296354;
    public static final int traffic_price = 2131296355;
    public static final int over_warn = 2131296356;
    public static final int app_traffic_70_95kb_2_36kb = 2131296357;
    public static final int item_traffic_detail_36kb = 2131296358;
    public static final int total = 2131296359;
    public static final int save = 2131296360;
    public static final int upload = 2131296361;
    public static final int load = 2131296362;
    public static final int current_network_state = 2131296363;
    /**
     * Declared before use_3g_2g but holds the higher id, 2131296365 against 2131296364, another
     * place where the order of the listing and the order of the ids differ.
     */
    public static final int network_usable = 2131296365;
    public static final int use_3g_2g = 2131296364;
    public static final int opened_compress = 2131296366;
    public static final int open_compress = 2131296367;
    public static final int loading = 2131296368;
    public static final int time_2012_2 = 2131296369;
    public static final int time_02_14_15_35 = 2131296370;
    public static final int general_setting = 2131296371;
    public static final int other = 2131296372;
    public static final int traffic_combo_setting = 2131296373;
    public static final int traffic_firewall = 2131296374;
    public static final int total_traffic = 2131296375;
    public static final int open = 2131296376;
    public static final int faq = 2131296377;
    public static final int share = 2131296378;
    public static final int operator_name = 2131296379;
    public static final int area_name = 2131296380;
    public static final int root_prompt = 2131296381;
    public static final int proxy_connecting = 2131296382;
    public static final int goto_main_tab = 2131296383;
    public static final int traffic_dayused_detail = 2131296384;
    public static final int month_save_detail = 2131296385;
    public static final int back_save_detail = 2131296386;
    public static final int month_no_data = 2131296387;
    public static final int traffic_save_detail = 2131296388;
    public static final int traffic_used_detail = 2131296389;
    public static final int traffic_save_detail_click = 2131296390;
    public static final int traffic_warn_setting = 2131296391;
    public static final int app_firewall = 2131296392;
    public static final int compress_setting = 2131296393;
    public static final int compress_rate_setting = 2131296394;
    public static final int traffic_saved_total = 2131296395;
    /**
     * The four tab_bt_ ids are consecutive, 2131296396 through 2131296399, so tab_bt_1 + 2 equals
     * tab_bt_3 (2131296398). Arithmetic like that holds only while these ids stay adjacent and in
     * this order.
     */
    public static final int tab_bt_1 = 2131296396;
    public static final int tab_bt_2 = 2131296397;
    public static final int tab_bt_3 = 2131296398;
    public static final int tab_bt_4 = 2131296399;
    public static final int app_recommend = 2131296400;
    public static final int share_friends = 2131296401;
    public static final int scanLife_down = 2131296402;
    public static final int scanLife = 2131296403;
    public static final int scanLife_text = 2131296404;
    public static final int traffic_setting = 2131296405;
    public static final int traffic_monitor = 2131296406;
    public static final int traffic_rectify = 2131296407;
    public static final int rmb_unit = 2131296408;
    public static final int back = 2131296409;
    public static final int faq_help = 2131296410;
    public static final int setting_sync = 2131296411;
    public static final int setting_float_window = 2131296412;
    public static final int setting_notification = 2131296413;
    public static final int setting_boot_start = 2131296414;
    public static final int about_us = 2131296415;
    public static final int QQ = 2131296416;
    public static final int WEIBO = 2131296417;
    /**
     * compress_before and compress_after form an adjacent pair, 2131296418 and 2131296419, just
     * ahead of the five compress_ level names.
     */
    public static final int compress_before = 2131296418;
    public static final int compress_after = 2131296419;
    /**
     * compress_smart through compress_none run from 2131296420 to 2131296424 in the order smart,
     * low, medium, high, none. The matching _text ids below follow a different order, so the gap
     * from a level to its text is not fixed: compress_smart_text minus compress_smart is
     * 2131296429 − 2131296420 = 9, but compress_none_text minus compress_none is 2131296430 −
     * 2131296424 = 6.
     */
    public static final int compress_smart = 2131296420;
    public static final int compress_low = 2131296421;
    public static final int compress_medium = 2131296422;
    public static final int compress_high = 2131296423;
    public static final int compress_none = 2131296424;
    /**
     * smart, low, medium and high take 2131296425 to 2131296428, in the same relative order as
     * compress_smart to compress_high. They are distinct resources, each with an id five higher
     * than its compress_ counterpart.
     */
    public static final int smart = 2131296425;
    public static final int low = 2131296426;
    public static final int medium = 2131296427;
    public static final int high = 2131296428;
    /**
     * The _text ids run from 2131296429 to 2131296433 in the order smart, none, low, medium, high,
     * with none moved to second place compared with the level names above. A table that maps a
     * level to its text has to pair the fields by name, not by a fixed offset.
     */
    public static final int compress_smart_text = 2131296429;
    public static final int compress_none_text = 2131296430;
    public static final int compress_low_text = 2131296431;
    public static final int compress_medium_text = 2131296432;
    public static final int compress_high_text = 2131296433;
    public static final int tips = 2131296434;
    public static final int setting_about_bottom = 2131296435;
    public static final int recommend_filter = 2131296436;
    public static final int loadbg_filter = 2131296437;
    public static final int package_text = 2131296438;
    public static final int package_text_attention_first = 2131296439;
    public static final int package_text_attention_second = 2131296440;
    public static final int package_text_attention_third = 2131296441;
    public static final int refresh_get_context = 2131296442;
    public static final int refresh_down_text = 2131296443;
    public static final int refresh_release_text = 2131296444;
    public static final int refresh_time = 2131296445;
    public static final int stat_by_date = 2131296446;
    public static final int stat_by_app = 2131296447;
    public static final int traffic_remain_todo = 2131296448;
    public static final int search_website = 2131296449;
    public static final int read_novel = 2131296450;
    public static final int read_weibo = 2131296451;
    public static final int chat_weixin = 2131296452;
    public static final int watch_video = 2131296453;
    public static final int chat_qq = 2131296454;
    public static final int use_map = 2131296455;
    public static final int read_news = 2131296456;
    public static final int play_games = 2131296457;
    public static final int dowmload_music = 2131296458;
    public static final int send_mails = 2131296459;
    public static final int current_speed = 2131296460;
    public static final int average_speed = 2131296461;
    public static final int measure_result_analysis = 2131296462;
    public static final int up_and_saved = 2131296463;
    public static final int speed_up = 2131296464;
    public static final int root_user = 2131296465;
    public static final int compress_rate = 2131296466;
    public static final int setting = 2131296467;
    public static final int correction_traffic = 2131296468;
    public static final int remain_day = 2131296469;
    public static final int day_can_use = 2131296470;
    /**
     * The six vpn_state_ fields are consecutive, running from 2131296471 for vpn_state_opening to
     * 2131296476 for vpn_state_no, in declaration order.
     */
    public static final int vpn_state_opening = 2131296471;
    public static final int vpn_state_off = 2131296472;
    public static final int vpn_state_on = 2131296473;
    public static final int vpn_state_no_compress = 2131296474;
    public static final int vpn_state_wifi = 2131296475;
    public static final int vpn_state_no = 2131296476;
    /**
     * From here to the end of the class, the ids belong to umeng_ prefixed names starting at
     * 2131296477, with the single run of pull_to_refresh_ labels placed among them.
     */
    public static final int umeng_common_action_info_exist = 2131296477;
    public static final int umeng_common_info_interrupt = 2131296478;
    public static final int umeng_common_action_pause = 2131296479;
    public static final int umeng_common_action_continue = 2131296480;
    public static final int umeng_common_action_cancel = 2131296481;
    public static final int umeng_common_download_notification_prefix = 2131296482;
    public static final int umeng_common_network_break_alert = 2131296483;
    public static final int umeng_common_download_failed = 2131296484;
    public static final int umeng_share_shareto_top = 2131296485;
    public static final int umeng_share_shareto_renr = 2131296486;
    public static final int umeng_share_shareto_sina = 2131296487;
    public static final int umeng_share_shareto_tenc = 2131296488;
    public static final int umeng_share_update_edittext_hint = 2131296489;
    public static final int umeng_share_update_send = 2131296490;
    public static final int umeng_share_update_imgLoadFailed = 2131296491;
    public static final int umeng_share_update_contentEmpty = 2131296492;
    public static final int umeng_share_update_uneditTopic = 2131296493;
    public static final int umeng_share_update_updated = 2131296494;
    public static final int umeng_share_update_repeated = 2131296495;
    public static final int umeng_share_update_fileToLarge = 2131296496;
    public static final int umeng_share_update_fileNotExist = 2131296497;
    public static final int umeng_share_update_msgLengthExtendsLimit = 2131296498;
    public static final int umeng_share_update_networkUnavailable = 2131296499;
    public static final int umeng_share_update_extendsSendLimit = 2131296500;
    public static final int umeng_share_update_uidNotExist = 2131296501;
    public static final int umeng_share_update_appBlocked = 2131296502;
    public static final int umeng_share_oauth_linkserver = 2131296503;
    public static final int umeng_share_snsservice_linkServer = 2131296504;
    public static final int umeng_share_snsservice_oauthSuccessed = 2131296505;
    public static final int umeng_share_snsservice_oauthFailed = 2131296506;
    public static final int umeng_share_snsservice_noNetwork = 2131296507;
    public static final int umeng_share_renr = 2131296508;
    public static final int umeng_share_sina = 2131296509;
    public static final int umeng_share_tenc = 2131296510;
    /**
     * The four pull_to_refresh_ labels take 2131296511 to 2131296514. They split the umeng_share_
     * ids, which end at 2131296510, from the umeng_socialize_ ids, which start at 2131296515.
     */
    public static final int pull_to_refresh_pull_label = 2131296511;
    public static final int pull_to_refresh_release_label = 2131296512;
    public static final int pull_to_refresh_refreshing_label = 2131296513;
    public static final int pull_to_refresh_tap_label = 2131296514;
    public static final int umeng_socialize_network_break_alert = 2131296515;
    public static final int umeng_socialize_comment = 2131296516;
    public static final int umeng_socialize_comment_detail = 2131296517;
    public static final int umeng_socialize_back = 2131296518;
    public static final int umeng_socialize_near_At = 2131296519;
    public static final int umeng_socialize_friends = 2131296520;
    public static final int umeng_socialize_send = 2131296521;
    public static final int umeng_socialize_tip_blacklist = 2131296522;
    public static final int umeng_socialize_tip_loginfailed = 2131296523;
    public static final int umeng_socialize_msg_sec = 2131296524;
    public static final int umeng_socialize_msg_min = 2131296525;
    public static final int umeng_socialize_msg_hor = 2131296526;
    public static final int umeng_socialize_ucenter_login_title_guide = 2131296527;
    public static final int umeng_socialize_ucenter_login_title_platform = 2131296528;
    public static final int umeng_socialize_share_content = 2131296529;
    public static final int umeng_socialize_login_qq = 2131296530;
    public static final int umeng_socialize_login = 2131296531;
    public static final int umeng_socialize_text_choose_account = 2131296532;
    public static final int umeng_socialize_text_authorize = 2131296533;
    public static final int umeng_socialize_text_unauthorize = 2131296534;
    public static final int umeng_socialize_text_ucenter = 2131296535;
    public static final int umeng_socialize_text_login_fail = 2131296536;
    public static final int umeng_socialize_text_comment_hint = 2131296537;
    public static final int umeng_socialize_text_friend_list = 2131296538;
    public static final int umeng_socialize_text_visitor = 2131296539;
    public static final int umeng_socialize_text_tencent_no_connection = 2131296540;
    public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131296541;
    public static final int umeng_socialize_text_tencent_version_no_match = 2131296542;
    public static final int umeng_socialize_text_tencent_no_install = 2131296543;
    public static final int umeng_socialize_text_waitting = 2131296544;
    public static final int umeng_socialize_text_waitting_weixin = 2131296545;
    public static final int umeng_socialize_text_waitting_weixin_circle = 2131296546;
    public static final int umeng_socialize_text_waitting_qq = 2131296547;
    public static final int umeng_socialize_text_waitting_redirect = 2131296548;
    public static final int umeng_socialize_text_waitting_message = 2131296549;
    /**
     * The eight names ending in _key hold resource ids like every other field, 2131296550 to
     * 2131296557. Whatever text they stand for is read from resources at run time and is not
     * stored in this class.
     */
    public static final int umeng_socialize_text_tencent_key = 2131296550;
    public static final int umeng_socialize_text_sina_key = 2131296551;
    public static final int umeng_socialize_text_qq_key = 2131296552;
    public static final int umeng_socialize_text_qq_zone_key = 2131296553;
    public static final int umeng_socialize_text_renren_key = 2131296554;
    public static final int umeng_socialize_text_douban_key = 2131296555;
    public static final int umeng_socialize_text_weixin_key = 2131296556;
    public static final int umeng_socialize_text_weixin_circle_key = 2131296557;
    public static final int umeng_socialize_text_add_custom_platform = 2131296558;
    /**
     * An umeng_example_ name placed between umeng_socialize_ fields. Its id, 2131296559, continues
     * the same run, so a prefix groups names only, not ranges of ids.
     */
    public static final int umeng_example_home_btn_plus = 2131296559;
    public static final int umeng_socialize_text_waitting_share = 2131296560;
    public static final int umeng_socialize_content_hint = 2131296561;
    public static final int umeng_socialize_cancel_btn_str = 2131296562;
    public static final int umeng_socialize_send_btn_str = 2131296563;
    public static final int umeng_socialize_img_des = 2131296564;
    public static final int umeng_socialize_share = 2131296565;
    public static final int umeng_xp_size = 2131296566;
    public static final int umeng_xp_action_open = 2131296567;
    public static final int umeng_xp_action_browse = 2131296568;
    public static final int umeng_xp_action_download = 2131296569;
    public static final int umeng_xp_action_callphone = 2131296570;
    public static final int umeng_xp_more = 2131296571;
    public static final int umeng_xp_back_to_top = 2131296572;
    public static final int umeng_xp_back = 2131296573;
    public static final int umeng_xp_dowloadOrNot = 2131296574;
    public static final int umeng_xp_title_info = 2131296575;
    public static final int umeng_xp_dowload_dialog_dinfo = 2131296576;
    public static final int umeng_xp_dowload_dialog_cinfo = 2131296577;
    public static final int umeng_xp_failed_loading = 2131296578;
    public static final int umeng_xp_no_browser_tips = 2131296579;
    public static final int umeng_xp_tip_download_pre = 2131296580;
    public static final int umeng_xp_network_break_alert = 2131296581;
    /**
     * The highest id, 2131296582. With 2131296256 as the lowest and 327 fields, every integer in
     * that range is used exactly once, so two fields here compare equal only when they are the
     * same field.
     */
    public static final int umeng_xp_info_banner_deprecated = 2131296582;
}
