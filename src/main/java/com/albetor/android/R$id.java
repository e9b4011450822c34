/*
 * Holds the Android resource ID integers that the app's code uses to refer to views and layout
 * parts, one public static final int per name, on a final class with no methods or instance state.
 * Each field has a literal initializer, so it is a compile-time constant. javac copies its value
 * into any class that reads it instead of loading it from here at run time. There is no call order
 * and nothing to set up. Values do not follow name order, and names that look alike often carry
 * unrelated numbers.
 */
package com.albetor.android;

/**
 * No constructor is declared, so Java supplies a public no-argument one, but nothing in the class
 * needs an instance. Every member is reached as R$id.name. Because the values are constant
 * expressions, they can serve as switch case labels. javac rejects a switch that lists two fields
 * holding the same number. A caller compiled against an older value keeps that old number until it
 * is recompiled.
 */
public final class R$id
{
    /**
     * HorizontalScrollView01 is 2131428139, while horizontalScrolView_list_id further down is
     * 2131428140. The two names differ in case and spelling, and their values are one apart. Java
     * identifiers are case-sensitive, so each name reaches only its own number.
     */
    public static final int HorizontalScrollView01 = 2131428139;
    /**
     * MatoCloud_text is 2131427621, which is distinct from mato_text at 2131427329 and from the
     * lower-case mato_ fields. Picking the wrong one of these similar names resolves to a
     * different ID.
     */
    public static final int MatoCloud_text = 2131427621;
    public static final int about_icon_frame = 2131427600;
    public static final int about_link_frame = 2131427603;
    public static final int about_scroll = 2131427599;
    public static final int addr_edit = 2131427412;
    public static final int addr_text = 2131427411;
    public static final int after_head = 2131427776;
    public static final int after_unit = 2131427778;
    public static final int afterlay = 2131427775;
    public static final int app_icon = 2131427378;
    public static final int app_name = 2131427379;
    public static final int app_recommend = 2131427410;
    public static final int app_text = 2131427860;
    public static final int area = 2131427686;
    public static final int area_frame = 2131427684;
    public static final int area_head = 2131427685;
    public static final int arrow = 2131427791;
    public static final int attention = 2131427690;
    public static final int autoCorrectionTraffic = 2131427710;
    public static final int auto_correction_text = 2131427711;
    public static final int auto_cycle_text = 2131427712;
    public static final int auto_sms_text = 2131427716;
    /**
     * background is listed ahead of back_item_text even though a strict character ordering would
     * put the underscore name first. Find a field by its name, not by its expected position.
     */
    public static final int background = 2131427937;
    public static final int back_item_text = 2131427835;
    public static final int back_save_list = 2131427444;
    public static final int back_save_list_titile = 2131427439;
    public static final int back_save_text = 2131427839;
    public static final int back_saved_layout = 2131427834;
    public static final int back_saved_top_layout = 2131427433;
    public static final int back_saved_top_time = 2131427435;
    public static final int back_to_main = 2131427578;
    public static final int back_traffic_item = 2131427424;
    public static final int barlay = 2131427738;
    public static final int basic_setting_text = 2131427579;
    public static final int befor_head = 2131427772;
    public static final int befor_unit = 2131427774;
    public static final int beforlay = 2131427771;
    public static final int bg_frame_1 = 2131427622;
    public static final int bottom = 2131427941;
    public static final int bottom_bar = 2131428144;
    public static final int boot_start = 2131427580;
    public static final int boot_start_text = 2131427505;
    /**
     * bt_back is 2131427415 and btn_back is 2131427403. These are two separate IDs that differ
     * only by the letter n in the prefix.
     */
    public static final int bt_back = 2131427415;
    /**
     * The compress level IDs are not in any order implied by the words: none is 2131427491, high
     * 2131427496, medium 2131427497, low 2131427498 and smart 2131427499. Code must not compare
     * these numbers to rank levels.
     */
    public static final int bt_compress_high = 2131427496;
    public static final int bt_compress_low = 2131427498;
    public static final int bt_compress_medium = 2131427497;
    public static final int bt_compress_none = 2131427491;
    public static final int bt_compress_setting = 2131427813;
    public static final int bt_compress_smart = 2131427499;
    public static final int bt_day = 2131427420;
    public static final int bt_faq = 2131427653;
    public static final int bt_follow = 2131427602;
    public static final int bt_left = 2131427434;
    public static final int bt_measure_start = 2131427765;
    public static final int bt_month = 2131427421;
    public static final int bt_month_remain = 2131427804;
    public static final int bt_month_used = 2131427800;
    public static final int bt_reload = 2131427448;
    public static final int bt_right = 2131427438;
    public static final int bt_send = 2131427661;
    public static final int bt_setting = 2131427788;
    public static final int bt_share = 2131427781;
    public static final int btn = 2131427931;
    public static final int btnFaces = 2131427946;
    public static final int btnFrom = 2131427948;
    public static final int btnSend = 2131427949;
    public static final int btnTopic = 2131427947;
    /**
     * The btnTo and tv fields alternate on consecutive values: btnToTenc 2131427930, btn
     * 2131427931, tvtenc 2131427932, btnToSina 2131427933, tvsina 2131427934, btnToRenR
     * 2131427935, tvrenr 2131427936. The tv names are all lower case, so tvSina would not compile.
     */
    public static final int btnToRenR = 2131427935;
    public static final int btnToSina = 2131427933;
    public static final int btnToTenc = 2131427930;
    public static final int btn_add = 2131427413;
    public static final int btn_back = 2131427403;
    public static final int btn_back_save = 2131427840;
    public static final int btn_blue_tooth = 2131427758;
    public static final int btn_cancel = 2131428145;
    public static final int btn_close = 2131427677;
    public static final int btn_confirm = 2131427575;
    public static final int btn_cut_net = 2131427678;
    public static final int btn_disconnect = 2131427675;
    public static final int btn_douban = 2131427757;
    public static final int btn_fault_test = 2131427849;
    public static final int btn_float = 2131427518;
    public static final int btn_lay = 2131427455;
    public static final int btn_measure_website = 2131427780;
    public static final int btn_menu = 2131427363;
    public static final int btn_month_traffic = 2131427843;
    public static final int btn_ranking = 2131427846;
    public static final int btn_renren = 2131427753;
    public static final int btn_sina_weibo = 2131427754;
    public static final int btn_tencent_qq = 2131427756;
    public static final int btn_tencent_weibo = 2131427752;
    public static final int btn_title = 2131428143;
    public static final int btn_warn_later = 2131427679;
    public static final int button_3g = 2131427859;
    public static final int button_wifi = 2131427858;
    /**
     * cancel is 2131427783 and cancle is 2131427458. btn_cancel (2131428145) and freetime_cancle
     * (2131427529) are two further distinct IDs, so these four near-identical names are not
     * interchangeable.
     */
    public static final int cancel = 2131427783;
    public static final int cancle = 2131427458;
    public static final int cartoon_speed = 2131427522;
    /**
     * default_bg_n, choose_on_default_n and choose_on_n sit on three consecutive values starting
     * at 2131427620 + 3n. For n = 2 that gives 2131427626, 2131427627 and 2131427628. shoot_bg
     * 2131427638, choose_on_shoot 2131427639 and choose_on_6 2131427640 continue the same step,
     * and bg_frame_1 at 2131427622 sits just before the first triple.
     */
    public static final int choose_on_1 = 2131427625;
    public static final int choose_on_2 = 2131427628;
    public static final int choose_on_3 = 2131427631;
    public static final int choose_on_4 = 2131427634;
    public static final int choose_on_5 = 2131427637;
    public static final int choose_on_6 = 2131427640;
    public static final int choose_on_default_1 = 2131427624;
    public static final int choose_on_default_2 = 2131427627;
    public static final int choose_on_default_3 = 2131427630;
    public static final int choose_on_default_4 = 2131427633;
    public static final int choose_on_default_5 = 2131427636;
    public static final int choose_on_shoot = 2131427639;
    public static final int choose_package = 2131427691;
    public static final int close_app = 2131427383;
    public static final int close_sso = 2131427925;
    public static final int close_text = 2131427729;
    public static final int combo = 2131427470;
    public static final int combo_detail = 2131427570;
    public static final int compress = 2131427487;
    public static final int compress_text = 2131427489;
    public static final int compress_type = 2131427643;
    public static final int compress_type_text = 2131427644;
    public static final int concise = 2131427519;
    public static final int concise_speed = 2131427521;
    public static final int confirm = 2131427456;
    public static final int contact_entry = 2131427654;
    public static final int content = 2131427359;
    public static final int content_lay = 2131427562;
    public static final int contnetlay = 2131427452;
    /**
     * date (2131427388) and date_text (2131427703) are far apart numerically. A _text suffix does
     * not mean a value next to the base name.
     */
    public static final int date = 2131427388;
    public static final int date_text = 2131427703;
    /**
     * day is 2131427817, followed directly by used_day_text 2131427818 and used_day 2131427819.
     */
    public static final int day = 2131427817;
    /**
     * In the day_can_use and day_used pairs, the _text field is one below its partner:
     * day_used_text 2131427805 and day_used 2131427806, then day_can_use_text 2131427807 and
     * day_can_use 2131427808. The window_ fields further down run the other way, with _text one
     * above.
     */
    public static final int day_can_use = 2131427808;
    public static final int day_can_use_text = 2131427807;
    public static final int day_traffic = 2131427380;
    public static final int day_used = 2131427806;
    public static final int day_used_text = 2131427805;
    /**
     * day_warn_text (2131427726) and daywarn_text (2131427725) differ only by an underscore and
     * are one apart in value. Each must be used exactly as spelled.
     */
    public static final int day_warn_text = 2131427726;
    public static final int daywarn_text = 2131427725;
    public static final int default_bg = 2131427360;
    public static final int default_bg_1 = 2131427623;
    public static final int default_bg_2 = 2131427626;
    public static final int default_bg_3 = 2131427629;
    public static final int default_bg_4 = 2131427632;
    public static final int default_bg_5 = 2131427635;
    public static final int description = 2131427369;
    public static final int detail_text = 2131427392;
    public static final int direct_share_bt = 2131427917;
    public static final int divider = 2131428088;
    /**
     * dlCon is 2131428099, a separate ID from umeng_xp_dlCon at 2131428111.
     */
    public static final int dlCon = 2131428099;
    public static final int dotted_line_hidden = 2131427409;
    public static final int downlay = 2131427865;
    public static final int downline = 2131427493;
    public static final int drc_lay = 2131427796;
    public static final int drc_text = 2131427597;
    public static final int edit = 2131427942;
    public static final int edit_lay = 2131427460;
    public static final int email_link = 2131427650;
    /**
     * The time edit fields occupy one unbroken run: startt_hour_edit 2131427524,
     * startt_minute_edit 2131427525, end_hour_edit 2131427526, end_minute_edit 2131427527. The run
     * continues with freetime_confirm 2131427528 and freetime_cancle 2131427529.
     */
    public static final int end_hour_edit = 2131427526;
    public static final int end_minute_edit = 2131427527;
    public static final int etLimitTrafficPerMonth = 2131427461;
    public static final int etNumber = 2131427468;
    public static final int etQueryIndex = 2131427467;
    public static final int etTrafficPrice = 2131427471;
    public static final int etUsedTraffic = 2131427453;
    public static final int faq_detail_frame = 2131427646;
    public static final int faq_detail_line_frame = 2131427648;
    public static final int fault_test_text = 2131427848;
    /**
     * The firewall IDs are not contiguous. firewall_list is 2131427473, firewall_list_prompt
     * 2131427786 and firewall_progress_bar 2131427861. firewall_switch_layout 2131427855,
     * switch_text 2131427856 and switch_firewall 2131427857 do form a run.
     */
    public static final int firewall_list = 2131427473;
    public static final int firewall_list_prompt = 2131427786;
    public static final int firewall_progress_bar = 2131427861;
    public static final int firewall_switch_layout = 2131427855;
    public static final int fl_open_tips = 2131427814;
    public static final int float_window = 2131427479;
    public static final int float_window_text = 2131427509;
    public static final int float_window_top_text = 2131427511;
    public static final int fragment_mato = 2131427741;
    public static final int frame_app_ranking = 2131427811;
    public static final int frame_compress = 2131427486;
    public static final int frame_content = 2131427485;
    public static final int frame_dialog = 2131427480;
    public static final int frame_first = 2131427488;
    public static final int frame_guide = 2131427377;
    public static final int frame_no_setting_combo = 2131427795;
    public static final int frame_none = 2131427423;
    public static final int frame_second = 2131427490;
    public static final int frame_setting = 2131427504;
    public static final int frame_setting_combo = 2131427797;
    public static final int frame_show = 2131427418;
    public static final int frame_tip = 2131427481;
    public static final int frame_tips = 2131427371;
    public static final int frame_traffic_detail = 2131427809;
    public static final int frame_xychart = 2131427851;
    public static final int freetimeTrafficUsed = 2131427469;
    public static final int freetime_cancle = 2131427529;
    public static final int freetime_check = 2131427535;
    public static final int freetime_confirm = 2131427528;
    public static final int freetime_head = 2131427671;
    /**
     * freetime_lay, freetime_text and freetime_check are 2131427533, 2131427534 and 2131427535.
     * They follow half_lay, half_text and half_check at 2131427530 to 2131427532, the same lay,
     * text, check order shifted by three.
     */
    public static final int freetime_lay = 2131427533;
    public static final int freetime_setting_text = 2131427663;
    public static final int freetime_text = 2131427534;
    public static final int freetraffic_edit = 2131427537;
    public static final int freetraffic_text = 2131427536;
    public static final int freetraffic_used_head = 2131427734;
    public static final int freetraffic_used_text = 2131427735;
    public static final int freetype_head = 2131427668;
    public static final int freetype_switch_text = 2131427665;
    public static final int freetype_text = 2131427669;
    public static final int games_head = 2131427896;
    public static final int gridView = 2131427945;
    public static final int half_check = 2131427532;
    public static final int half_lay = 2131427530;
    public static final int half_text = 2131427531;
    public static final int head_text = 2131427793;
    public static final int header = 2131428004;
    public static final int header_refresh = 2131427416;
    public static final int hide_frame = 2131427382;
    public static final int horizontalScrolView_list_id = 2131428140;
    public static final int horse_head = 2131427520;
    public static final int icon = 2131427567;
    public static final int icon_mato = 2131427395;
    public static final int icon_user = 2131427397;
    public static final int image = 2131427943;
    public static final int image_expand = 2131427381;
    public static final int image_ranking = 2131427812;
    public static final int image_state = 2131427784;
    public static final int image_tip = 2131427482;
    public static final int image_tips = 2131427372;
    public static final int image_traffic = 2131427810;
    /**
     * The img_ row IDs share consecutive runs of four with llay and tv fields. llayBalanceDay
     * 2131427702, date_text 2131427703, tvBalanceDay 2131427704 and img_BalanceDay 2131427705 form
     * one example. The img name does not always match its tv partner: img_tvTrafficPrice
     * (2131427709) pairs with tvTrafficPrice (2131427708).
     */
    public static final int img_BalanceDay = 2131427705;
    public static final int img_LimitPerMonth = 2131427697;
    public static final int img_UsedTraffic = 2131427701;
    public static final int img_auto_cycle = 2131427713;
    public static final int img_auto_sms = 2131427717;
    public static final int img_compress_after = 2131427641;
    public static final int img_day_warn = 2131427727;
    public static final int img_freetime = 2131427732;
    public static final int img_freetraffic_used = 2131427736;
    public static final int img_freetype = 2131427731;
    public static final int img_freetype_switch = 2131427666;
    public static final int img_home = 2131427605;
    public static final int img_prompt = 2131427618;
    public static final int img_qq = 2131427609;
    public static final int img_qq_arrow = 2131427612;
    public static final int img_screen_warn = 2131427730;
    public static final int img_tvTrafficPrice = 2131427709;
    public static final int img_update = 2131427615;
    public static final int img_update_arrow = 2131427616;
    public static final int img_warn = 2131427720;
    public static final int img_website_arrow = 2131427607;
    public static final int info_text = 2131427655;
    public static final int interface_deleteoauth = 2131427922;
    public static final int interface_oauth = 2131427921;
    public static final int interface_share_bt = 2131427919;
    public static final int item_app_name = 2131427476;
    /**
     * item_headN equals 2131427439 + N for N from 1 to 4. For example, item_head3 = 2131427439 + 3
     * = 2131427442. back_save_list_titile sits just below at 2131427439, and back_save_list just
     * above at 2131427444.
     */
    public static final int item_head1 = 2131427440;
    public static final int item_head2 = 2131427441;
    public static final int item_head3 = 2131427442;
    public static final int item_head4 = 2131427443;
    public static final int item_traffic = 2131427478;
    public static final int item_traffic_detail = 2131427477;
    /**
     * The wifi/3g pairs appear three times with unrelated values. itemcheck_wifi and itemcheck_3g
     * are 2131427474 and 2131427475, and button_wifi and button_3g are 2131427858 and 2131427859.
     * value_3G (2131427389) uses an upper-case G, so a lower-case spelling would not compile.
     */
    public static final int itemcheck_3g = 2131427475;
    public static final int itemcheck_wifi = 2131427474;
    /**
     * The state indicators run as iv, optional pb, then tv. ivNetworkState 2131427743 is followed
     * by tvNetworkState 2131427744. ivConnectyState 2131427745, pbCheckConnect 2131427746 and
     * tvConnectyState 2131427747 come next, then ivCompressState 2131427748, pbCheckApn 2131427749
     * and tvCompressState 2131427750. tvNetState (2131427742) is a separate ID just before them.
     */
    public static final int ivAppIcon = 2131427425;
    public static final int ivCompressState = 2131427748;
    public static final int ivConnectyState = 2131427745;
    public static final int ivNetworkState = 2131427743;
    public static final int ivRefresh = 2131427737;
    public static final int iv_traffic_tips = 2131427869;
    public static final int lay1 = 2131427751;
    public static final int lay2 = 2131427755;
    public static final int laySms = 2131427714;
    public static final int layout = 2131427405;
    /**
     * Most content categories use layout_X, X_head and text_X on three consecutive values. For
     * example, layout_map 2131427889, map_head 2131427890 and text_map 2131427891. qq breaks the
     * pattern: layout_qq 2131427887 is followed by text_qq 2131427888, and qq_head is 2131427610,
     * far away.
     */
    public static final int layout_games = 2131427895;
    public static final int layout_mails = 2131427901;
    public static final int layout_map = 2131427889;
    public static final int layout_music = 2131427898;
    public static final int layout_news = 2131427892;
    public static final int layout_novel = 2131427884;
    public static final int layout_qq = 2131427887;
    public static final int layout_video = 2131427881;
    public static final int layout_website = 2131427872;
    public static final int layout_weibo = 2131427875;
    public static final int layout_weixin = 2131427878;
    /**
     * left_line (2131427551) and leftline (2131427494) are different IDs, as are right_line
     * (2131427553) and rightline (2131427495). upline and downline sit beside the latter pair at
     * 2131427492 and 2131427493.
     */
    public static final int left_line = 2131427551;
    public static final int leftline = 2131427494;
    public static final int limit_3g = 2131427384;
    public static final int limit_warn = 2131427385;
    public static final int line = 2131427459;
    public static final int line1 = 2131427770;
    public static final int line2 = 2131427523;
    public static final int line3 = 2131427779;
    public static final int link_website = 2131427606;
    public static final int list = 2131427547;
    /**
     * listView is 2131427972 and listview is 2131427422. Only case separates the names, and the
     * values are unrelated. list (2131427547) and firewall_list (2131427473) are further distinct
     * IDs.
     */
    public static final int listView = 2131427972;
    public static final int list_bar = 2131427853;
    public static final int list_dayused = 2131427854;
    public static final int list_tab = 2131427419;
    public static final int listview = 2131427422;
    public static final int llOnProcessing = 2131427462;
    public static final int ll_traffic_used_item = 2131427387;
    /**
     * llayBackSave, llayMonthTraffic, llayRanking and llayFaultTest each start a run of three:
     * llay, text, btn. For example, llayRanking 2131427844, ranking_text 2131427845 and
     * btn_ranking 2131427846. llayBackSave's run (2131427838 to 2131427840) uses back_save_text
     * and btn_back_save.
     */
    public static final int llayBackSave = 2131427838;
    public static final int llayBalanceDay = 2131427702;
    public static final int llayFaultTest = 2131427847;
    public static final int llayLimitPerMonth = 2131427694;
    public static final int llayMonthTraffic = 2131427841;
    public static final int llayQueryTrafficBySMS = 2131427698;
    public static final int llayRanking = 2131427844;
    public static final int llayTrafficPriceSetting = 2131427706;
    public static final int load_bg = 2131427548;
    public static final int mail = 2131427649;
    public static final int mails_head = 2131427902;
    public static final int main = 2131427940;
    public static final int main_face = 2131427375;
    public static final int main_scroll = 2131427374;
    public static final int main_tab_delete = 2131427399;
    public static final int main_tab_icon = 2131427398;
    public static final int map_head = 2131427890;
    public static final int mark_lay = 2131427642;
    public static final int mato_ic = 2131427782;
    public static final int mato_text = 2131427329;
    public static final int mato_traffic = 2131427761;
    /**
     * menu is 2131427328 and mato_text is 2131427329. After menu_scrol at 2131427330 come nine
     * consecutive triples of menu_X, menu_img_X and menu_text_X, from setting at 2131427331 to
     * about at 2131427355 through 2131427357. For example, help is 2131427340, 2131427341 and
     * 2131427342. menu_img_new at 2131427358 has no menu_new or menu_text_new partner.
     */
    public static final int menu = 2131427328;
    public static final int menu_about = 2131427355;
    public static final int menu_background = 2131427337;
    public static final int menu_feedback = 2131427343;
    public static final int menu_help = 2131427340;
    public static final int menu_img_about = 2131427356;
    public static final int menu_img_background = 2131427338;
    public static final int menu_img_feedback = 2131427344;
    public static final int menu_img_help = 2131427341;
    public static final int menu_img_new = 2131427358;
    public static final int menu_img_recommend = 2131427353;
    public static final int menu_img_reputation = 2131427347;
    public static final int menu_img_setting = 2131427332;
    public static final int menu_img_share = 2131427350;
    public static final int menu_img_trdet = 2131427335;
    public static final int menu_recommend = 2131427352;
    public static final int menu_reputation = 2131427346;
    public static final int menu_scrol = 2131427330;
    public static final int menu_setting = 2131427331;
    public static final int menu_share = 2131427349;
    public static final int menu_text_about = 2131427357;
    public static final int menu_text_background = 2131427339;
    public static final int menu_text_feedback = 2131427345;
    public static final int menu_text_help = 2131427342;
    public static final int menu_text_recommend = 2131427354;
    public static final int menu_text_reputation = 2131427348;
    public static final int menu_text_setting = 2131427333;
    public static final int menu_text_share = 2131427351;
    public static final int menu_text_trdet = 2131427336;
    public static final int menu_trdet = 2131427334;
    public static final int middle_bg = 2131427361;
    public static final int mobile_setting_text = 2131427693;
    public static final int money_saved = 2131427832;
    public static final int money_saved_text = 2131427831;
    public static final int month_left = 2131427803;
    public static final int month_left_head = 2131427802;
    public static final int month_save_list = 2131427564;
    public static final int month_save_list_titile = 2131427563;
    public static final int month_saved = 2131427572;
    public static final int month_saved_top_layout = 2131427549;
    public static final int month_saved_top_time = 2131427552;
    public static final int month_traffic_item = 2131427904;
    public static final int month_traffic_text = 2131427842;
    public static final int move_to_bar = 2131427514;
    public static final int music_head = 2131427899;
    public static final int name_edit = 2131427408;
    public static final int name_text = 2131427407;
    public static final int news_head = 2131427893;
    public static final int nickName = 2131427944;
    public static final int no_data_layout = 2131427445;
    public static final int none_text = 2131427446;
    public static final int not_warn = 2131427674;
    /**
     * notification_percent_red (2131427568) is one below notification_percent (2131427569). The
     * suffixed name does not take the higher value.
     */
    public static final int notification_percent = 2131427569;
    public static final int notification_percent_red = 2131427568;
    public static final int notification_text = 2131427507;
    public static final int novel_head = 2131427885;
    public static final int oauth_directshare = 2131427927;
    public static final int open_main_tab = 2131427760;
    public static final int open_sso = 2131427926;
    public static final int operator = 2131427689;
    public static final int operator_frame = 2131427687;
    public static final int operator_head = 2131427688;
    public static final int optimized = 2131427554;
    public static final int optimizedUnit = 2131427430;
    public static final int optimized_head = 2131427556;
    public static final int optimized_map = 2131427557;
    public static final int ordinal = 2131427647;
    public static final int original = 2131427558;
    public static final int originalUnit = 2131427428;
    public static final int original_head = 2131427560;
    public static final int original_map = 2131427561;
    public static final int over_text = 2131427573;
    public static final int over_title = 2131427451;
    /**
     * pageN equals 2131427543 + N for N from 0 to 3, so page2 is 2131427545. page_in (2131427376)
     * belongs to none of that run.
     */
    public static final int page0 = 2131427543;
    public static final int page1 = 2131427544;
    public static final int page2 = 2131427545;
    public static final int page3 = 2131427546;
    public static final int page_in = 2131427376;
    public static final int parent = 2131427915;
    public static final int parent_bg = 2131427417;
    public static final int pbCheckApn = 2131427749;
    public static final int pbCheckConnect = 2131427746;
    public static final int pbProcessing = 2131427463;
    public static final int percent_lay = 2131427815;
    public static final int price_text = 2131427707;
    /**
     * progressBar (2131427386) is separate from progress_bar_parent (2131428019) and from the
     * prefixed progress fields near the end of the class.
     */
    public static final int progressBar = 2131427386;
    public static final int progress_bar_parent = 2131428019;
    public static final int prompt_switch = 2131427620;
    /**
     * The pull_to_refresh_ fields run progress, image, text, updated_at from 2131428043 to
     * 2131428046. The unprefixed refresh fields use another order: refresh_image 2131427538,
     * refresh_updated_at 2131427539, refresh_text 2131427540. The two sets do not overlap.
     */
    public static final int pull_to_refresh_image = 2131428044;
    public static final int pull_to_refresh_progress = 2131428043;
    public static final int pull_to_refresh_text = 2131428045;
    public static final int pull_to_refresh_updated_at = 2131428046;
    public static final int qq_head = 2131427610;
    public static final int qq_number = 2131427611;
    public static final int query = 2131427457;
    public static final int quick_share = 2131427918;
    public static final int ranking_text = 2131427845;
    public static final int refresh_image = 2131427538;
    public static final int refresh_text = 2131427540;
    public static final int refresh_updated_at = 2131427539;
    public static final int remain_lay = 2131427801;
    public static final int remain_traffic_des = 2131427866;
    public static final int remain_traffic_mb = 2131427867;
    public static final int remind_setting_text = 2131427718;
    public static final int remove_platform = 2131427924;
    public static final int request_text = 2131427367;
    public static final int result_head = 2131427768;
    public static final int result_text = 2131427769;
    public static final int resultlay = 2131427767;
    public static final int right_line = 2131427553;
    public static final int rightline = 2131427495;
    public static final int rl_faq_list = 2131427391;
    public static final int rl_traffic_remain = 2131427862;
    public static final int rotateView = 2131427764;
    public static final int roundLay = 2131427763;
    public static final int roundProgressBar = 2131427739;
    public static final int save_money = 2131427830;
    public static final int save_sum = 2131427827;
    public static final int save_text = 2131427822;
    public static final int savedUnit = 2131427432;
    /**
     * The warn settings fill one run: setting_warn_switch 2131427719, img_warn 2131427720,
     * setting_warn_percent 2131427721, text_warn_percent 2131427722, sbWarnPerMonth 2131427723.
     */
    public static final int sbWarnPerMonth = 2131427723;
    public static final int scrollView = 2131427789;
    public static final int search_text = 2131427971;
    public static final int section = 2131427967;
    public static final int service_status = 2131427576;
    public static final int setting = 2131427484;
    public static final int setting_background = 2131427406;
    public static final int setting_day_warn = 2131427724;
    public static final int setting_freetime = 2131427670;
    public static final int setting_freetraffic_used = 2131427733;
    public static final int setting_freetype = 2131427667;
    public static final int setting_freetype_switch = 2131427664;
    public static final int setting_home = 2131427604;
    public static final int setting_notification = 2131427581;
    public static final int setting_notification_text = 2131427582;
    public static final int setting_prompt = 2131427617;
    public static final int setting_qq = 2131427608;
    public static final int setting_screen_warn = 2131427728;
    public static final int setting_scrol = 2131427692;
    public static final int setting_sync = 2131427583;
    public static final int setting_update = 2131427613;
    public static final int setting_warn_percent = 2131427721;
    public static final int setting_warn_switch = 2131427719;
    public static final int share_bt = 2131427916;
    public static final int share_multi_bt = 2131427920;
    public static final int shareto = 2131427928;
    public static final int shareto_top = 2131427929;
    public static final int shoot_bg = 2131427638;
    public static final int shutDown = 2131427759;
    public static final int shut_down_activity_bg = 2131427672;
    public static final int shut_down_dlg = 2131427673;
    public static final int shut_down_title = 2131427676;
    public static final int slideBar = 2131427973;
    public static final int sms_text = 2131427715;
    public static final int sort = 2131427923;
    public static final int spAreaName = 2131427465;
    public static final int spOperator = 2131427466;
    public static final int start = 2131428142;
    public static final int start_proxy = 2131427577;
    public static final int startt_hour_edit = 2131427524;
    public static final int startt_minute_edit = 2131427525;
    public static final int state_text = 2131427740;
    public static final int statelay = 2131427766;
    public static final int switch_boot_start = 2131427506;
    public static final int switch_firewall = 2131427857;
    public static final int switch_float_window = 2131427510;
    public static final int switch_float_window_top = 2131427512;
    public static final int switch_notification = 2131427508;
    /**
     * switch_style_2 (2131427516) is lower than switch_style_1 (2131427517), and switch_style_text
     * (2131427515) comes before both. The numeric suffix does not give the value order.
     */
    public static final int switch_style_1 = 2131427517;
    public static final int switch_style_2 = 2131427516;
    public static final int switch_style_text = 2131427515;
    public static final int switch_sync = 2131427584;
    public static final int switch_text = 2131427856;
    /**
     * The window modes each use window_X, window_X_text and switch_window_X on consecutive values.
     * tunon runs 2131427585 to 2131427587, then ondesk, fix and onbar follow in steps of three.
     * For example, window_fix is 2131427591, window_fix_text 2131427592 and switch_window_fix
     * 2131427593.
     */
    public static final int switch_window_fix = 2131427593;
    public static final int switch_window_onbar = 2131427596;
    public static final int switch_window_ondesk = 2131427590;
    public static final int switch_window_tunon = 2131427587;
    public static final int tab_described = 2131427400;
    /**
     * The four tab IDs are consecutive: tab_monitor 2131427500, tab_speed 2131427501, tab_firewall
     * 2131427502, tab_network 2131427503. tab_described, tab_text_up and tab_text_down are a
     * separate run at 2131427400 to 2131427402.
     */
    public static final int tab_firewall = 2131427502;
    public static final int tab_monitor = 2131427500;
    public static final int tab_network = 2131427503;
    public static final int tab_pager = 2131427449;
    public static final int tab_speed = 2131427501;
    public static final int tab_text_down = 2131427402;
    public static final int tab_text_up = 2131427401;
    /**
     * The numbered text fields do not follow their suffixes. text_0 is 2131427823, text_25
     * 2131427824, text_75 2131427825 and text_100 2131427826, while text_50 is 2131427816, just
     * before day.
     */
    public static final int text_0 = 2131427823;
    public static final int text_100 = 2131427826;
    public static final int text_25 = 2131427824;
    public static final int text_50 = 2131427816;
    public static final int text_75 = 2131427825;
    public static final int text_describe = 2131427785;
    public static final int text_games = 2131427897;
    public static final int text_mails = 2131427903;
    public static final int text_map = 2131427891;
    public static final int text_music = 2131427900;
    public static final int text_news = 2131427894;
    public static final int text_novel = 2131427886;
    public static final int text_percent_saved = 2131427794;
    public static final int text_qq = 2131427888;
    public static final int text_state = 2131427762;
    public static final int text_tip = 2131427483;
    public static final int text_tips = 2131427373;
    public static final int text_video = 2131427883;
    /**
     * text_viewN equals 2131427679 + N for N from 1 to 4, so text_view4 is 2131427683.
     */
    public static final int text_view1 = 2131427680;
    public static final int text_view2 = 2131427681;
    public static final int text_view3 = 2131427682;
    public static final int text_view4 = 2131427683;
    public static final int text_warn_percent = 2131427722;
    public static final int text_website = 2131427874;
    public static final int text_weibo = 2131427877;
    public static final int text_weixin = 2131427880;
    public static final int this_month_saved = 2131427829;
    public static final int this_month_saved_text = 2131427828;
    public static final int this_month_used = 2131427799;
    public static final int time_lay = 2131427550;
    public static final int tip_frame = 2131427370;
    /**
     * Several title names exist with unrelated values: title 2131427362, title_text 2131427404,
     * tittle_text 2131427447, top_title 2131427450, tvTitle 2131427645 and umeng_xp_title
     * 2131428117. Each resolves only to its own ID.
     */
    public static final int title = 2131427362;
    public static final int title_app_recommend = 2131427414;
    public static final int title_bar = 2131427938;
    public static final int title_describe = 2131427850;
    public static final int title_frame = 2131427364;
    public static final int title_mato = 2131427566;
    public static final int title_text = 2131427404;
    public static final int tittle_text = 2131427447;
    public static final int to_bar_text = 2131427513;
    public static final int top_title = 2131427450;
    public static final int total_money_saved = 2131427821;
    public static final int total_money_saved_text = 2131427820;
    public static final int total_optimized_traffic = 2131427555;
    public static final int total_original_traffic = 2131427559;
    public static final int total_saved = 2131427437;
    public static final int total_saved_head = 2131427436;
    public static final int total_text = 2131427695;
    public static final int traffic_combo_total = 2131427696;
    public static final int traffic_detail = 2131427574;
    public static final int traffic_leave_text = 2131427836;
    public static final int traffic_leave_todo = 2131427837;
    public static final int traffic_remain_rate = 2131427863;
    public static final int traffic_remain_shadow = 2131427871;
    public static final int traffic_state = 2131427790;
    public static final int traffic_text = 2131427787;
    public static final int traffic_tips = 2131427868;
    public static final int tvAppName = 2131427426;
    public static final int tvBalanceDay = 2131427704;
    public static final int tvCompressState = 2131427750;
    public static final int tvConnectyState = 2131427747;
    public static final int tvLoadTip = 2131427464;
    public static final int tvNetState = 2131427742;
    public static final int tvNetworkState = 2131427744;
    public static final int tvOptimizedTraffic = 2131427429;
    public static final int tvOriginalTraffic = 2131427427;
    public static final int tvPercent = 2131427472;
    public static final int tvSavedPercentage = 2131427431;
    public static final int tvTitle = 2131427645;
    public static final int tvTrafficPrice = 2131427708;
    public static final int tvUsedTraffic = 2131427700;
    /**
     * The before and after groups mirror each other four apart. beforlay 2131427771, befor_head
     * 2131427772, tv_before 2131427773 and befor_unit 2131427774 correspond to afterlay
     * 2131427775, after_head 2131427776, tv_after 2131427777 and after_unit 2131427778.
     */
    public static final int tv_after = 2131427777;
    public static final int tv_before = 2131427773;
    public static final int tv_traffic_tips = 2131427870;
    public static final int tvrenr = 2131427936;
    public static final int tvsina = 2131427934;
    public static final int tvtenc = 2131427932;
    public static final int typeface_text = 2131427598;
    /**
     * The umeng_ prefixed fields do not form one numeric block. umeng_common_ runs 2131427905 to
     * 2131427914, umeng_socialize_ spans 2131427950 to 2131428072, and umeng_xp_ mostly spans
     * 2131428073 to 2131428138. umeng_xp_ScrollView at 2131428006 falls inside the socialize
     * range.
     */
    public static final int umeng_common_app = 2131427905;
    public static final int umeng_common_appIcon = 2131427906;
    public static final int umeng_common_description = 2131427913;
    public static final int umeng_common_notification = 2131427911;
    public static final int umeng_common_notification_controller = 2131427908;
    public static final int umeng_common_progress_bar = 2131427914;
    public static final int umeng_common_progress_text = 2131427907;
    public static final int umeng_common_rich_notification_cancel = 2131427910;
    public static final int umeng_common_rich_notification_continue = 2131427909;
    public static final int umeng_common_title = 2131427912;
    /**
     * umeng_fb_ IDs appear in two places. list_reply_header, reply_date and reply_content are at
     * 2131427393, 2131427394 and 2131427396, with icon_mato between them. A second group runs
     * 2131427651 to 2131427662, interleaved with bt_faq 2131427653, contact_entry 2131427654,
     * info_text 2131427655 and bt_send 2131427661.
     */
    public static final int umeng_fb_back = 2131427652;
    public static final int umeng_fb_contact_header = 2131427660;
    public static final int umeng_fb_contact_info = 2131427662;
    public static final int umeng_fb_conversation_header = 2131427651;
    public static final int umeng_fb_conversation_list_wrapper = 2131427656;
    public static final int umeng_fb_list_reply_header = 2131427393;
    public static final int umeng_fb_reply_content = 2131427396;
    public static final int umeng_fb_reply_content_wrapper = 2131427658;
    public static final int umeng_fb_reply_date = 2131427394;
    public static final int umeng_fb_reply_list = 2131427657;
    public static final int umeng_fb_send = 2131427659;
    /**
     * The socialize actions mostly come in _im/_tv pairs one apart, such as comment_im 2131427952
     * and comment_tv 2131427953, or pv_im 2131427965 and pv_tv 2131427966. like has only a _tv
     * field (2131427957), next to umeng_socialize_like_icon at 2131427956.
     */
    public static final int umeng_socialize_action_comment_im = 2131427952;
    public static final int umeng_socialize_action_comment_tv = 2131427953;
    public static final int umeng_socialize_action_like_tv = 2131427957;
    public static final int umeng_socialize_action_pv_im = 2131427965;
    public static final int umeng_socialize_action_pv_tv = 2131427966;
    public static final int umeng_socialize_action_share_im = 2131427960;
    public static final int umeng_socialize_action_share_tv = 2131427961;
    public static final int umeng_socialize_action_user_center_im = 2131427963;
    public static final int umeng_socialize_action_user_center_tv = 2131427964;
    public static final int umeng_socialize_alert_body = 2131427976;
    public static final int umeng_socialize_alert_button = 2131427978;
    public static final int umeng_socialize_alert_footer = 2131427977;
    public static final int umeng_socialize_avatar_imv = 2131427968;
    /**
     * The bind_ fields are consecutive from qzone 2131427979 through tel, sina, renren, douban and
     * no_tip to cancel 2131427985. Their order in the class is alphabetical, not numeric.
     */
    public static final int umeng_socialize_bind_cancel = 2131427985;
    public static final int umeng_socialize_bind_douban = 2131427983;
    public static final int umeng_socialize_bind_no_tip = 2131427984;
    public static final int umeng_socialize_bind_qzone = 2131427979;
    public static final int umeng_socialize_bind_renren = 2131427982;
    public static final int umeng_socialize_bind_sina = 2131427981;
    public static final int umeng_socialize_bind_tel = 2131427980;
    public static final int umeng_socialize_comment_avatar = 2131427988;
    public static final int umeng_socialize_comment_bt = 2131427951;
    public static final int umeng_socialize_comment_item = 2131427986;
    public static final int umeng_socialize_comment_item_content = 2131427990;
    public static final int umeng_socialize_comment_item_has_location = 2131427992;
    public static final int umeng_socialize_comment_item_name = 2131427989;
    public static final int umeng_socialize_comment_item_profile_gp = 2131427987;
    public static final int umeng_socialize_comment_item_time = 2131427991;
    public static final int umeng_socialize_comment_list = 2131428002;
    public static final int umeng_socialize_comment_list_progress = 2131428003;
    public static final int umeng_socialize_comment_more_root = 2131427996;
    public static final int umeng_socialize_comment_write = 2131428001;
    public static final int umeng_socialize_content = 2131427997;
    public static final int umeng_socialize_divider = 2131428072;
    public static final int umeng_socialize_first_area = 2131428008;
    public static final int umeng_socialize_first_area_title = 2131428007;
    public static final int umeng_socialize_follow = 2131428016;
    public static final int umeng_socialize_follow_check = 2131428017;
    public static final int umeng_socialize_follow_layout = 2131428035;
    public static final int umeng_socialize_full_alert_dialog_divider = 2131428014;
    public static final int umeng_socialize_full_alert_dialog_item_icon = 2131428011;
    public static final int umeng_socialize_full_alert_dialog_item_status = 2131428013;
    public static final int umeng_socialize_full_alert_dialog_item_text = 2131428012;
    public static final int umeng_socialize_funcation_area = 2131427950;
    public static final int umeng_socialize_ic = 2131428060;
    public static final int umeng_socialize_icon = 2131428069;
    public static final int umeng_socialize_info = 2131427995;
    public static final int umeng_socialize_like_bt = 2131427954;
    public static final int umeng_socialize_like_bt_progress = 2131427958;
    public static final int umeng_socialize_like_bt_show = 2131427955;
    public static final int umeng_socialize_like_icon = 2131427956;
    public static final int umeng_socialize_line_edit = 2131428000;
    public static final int umeng_socialize_line_serach = 2131427970;
    public static final int umeng_socialize_load_error = 2131428058;
    public static final int umeng_socialize_location_ic = 2131428025;
    public static final int umeng_socialize_location_progressbar = 2131428026;
    public static final int umeng_socialize_loginAddr = 2131428065;
    public static final int umeng_socialize_loginButton = 2131428064;
    public static final int umeng_socialize_loginNm = 2131428062;
    public static final int umeng_socialize_login_switch = 2131428063;
    public static final int umeng_socialize_map = 2131427993;
    public static final int umeng_socialize_map_invisable = 2131427994;
    public static final int umeng_socialize_msg = 2131428070;
    public static final int umeng_socialize_pb = 2131427999;
    public static final int umeng_socialize_post_comment_bottom_area = 2131428021;
    public static final int umeng_socialize_post_comment_edittext = 2131428028;
    public static final int umeng_socialize_post_comment_fetch_img = 2131428022;
    public static final int umeng_socialize_post_comment_location = 2131428023;
    public static final int umeng_socialize_post_comment_previewImg = 2131428024;
    public static final int umeng_socialize_post_comment_titlebar = 2131428020;
    public static final int umeng_socialize_post_cws_ic = 2131428029;
    public static final int umeng_socialize_post_cws_selected = 2131428030;
    public static final int umeng_socialize_post_fetch_image = 2131428034;
    public static final int umeng_socialize_post_ws_area = 2131428027;
    public static final int umeng_socialize_progress = 2131427974;
    public static final int umeng_socialize_second_area = 2131428010;
    public static final int umeng_socialize_second_area_title = 2131428009;
    public static final int umeng_socialize_share_area = 2131428066;
    public static final int umeng_socialize_share_at = 2131428037;
    public static final int umeng_socialize_share_bottom_area = 2131428033;
    public static final int umeng_socialize_share_bt = 2131427959;
    public static final int umeng_socialize_share_config_area = 2131428068;
    public static final int umeng_socialize_share_edittext = 2131428041;
    public static final int umeng_socialize_share_location = 2131428036;
    public static final int umeng_socialize_share_previewImg = 2131428038;
    public static final int umeng_socialize_share_previewImg_progressbar = 2131428040;
    public static final int umeng_socialize_share_previewImg_remove = 2131428039;
    public static final int umeng_socialize_share_root = 2131428031;
    public static final int umeng_socialize_share_titlebar = 2131428032;
    public static final int umeng_socialize_share_tv = 2131428067;
    public static final int umeng_socialize_share_word_num = 2131428042;
    public static final int umeng_socialize_shareboard_image = 2131428047;
    public static final int umeng_socialize_shareboard_pltform_name = 2131428048;
    public static final int umeng_socialize_spinner_img = 2131428049;
    public static final int umeng_socialize_spinner_txt = 2131428050;
    public static final int umeng_socialize_text = 2131427998;
    public static final int umeng_socialize_text_view = 2131427969;
    public static final int umeng_socialize_tipinfo = 2131427975;
    public static final int umeng_socialize_title = 2131428005;
    public static final int umeng_socialize_title_bar_leftBt = 2131428051;
    public static final int umeng_socialize_title_bar_middleTv = 2131428052;
    public static final int umeng_socialize_title_bar_middle_tab = 2131428053;
    public static final int umeng_socialize_title_bar_rightBt = 2131428056;
    public static final int umeng_socialize_title_bar_rightBt_progress = 2131428057;
    public static final int umeng_socialize_title_middle_left = 2131428054;
    public static final int umeng_socialize_title_middle_right = 2131428055;
    public static final int umeng_socialize_title_tv = 2131428061;
    public static final int umeng_socialize_titlebar = 2131428015;
    public static final int umeng_socialize_toggle = 2131428071;
    public static final int umeng_socialize_ucenter_info = 2131428059;
    public static final int umeng_socialize_user_center_bt = 2131427962;
    public static final int umeng_xp_ScrollView = 2131428006;
    public static final int umeng_xp_actionBar = 2131428080;
    public static final int umeng_xp_ad_action_btn = 2131428106;
    /**
     * The umeng_xp_ names ending in 0 are separate IDs from their unsuffixed twins. name0 is
     * 2131428090 and name is 2131428104, and size0 is 2131428091 while size is 2131428113.
     */
    public static final int umeng_xp_appIcon0 = 2131428076;
    public static final int umeng_xp_appname = 2131428096;
    public static final int umeng_xp_back = 2131428086;
    public static final int umeng_xp_banner = 2131428093;
    public static final int umeng_xp_banner_bg = 2131428075;
    public static final int umeng_xp_banner_more_txt = 2131428108;
    public static final int umeng_xp_bottom = 2131428085;
    public static final int umeng_xp_button = 2131428116;
    public static final int umeng_xp_cancel = 2131428081;
    public static final int umeng_xp_content = 2131428107;
    public static final int umeng_xp_content0 = 2131428092;
    public static final int umeng_xp_des = 2131428105;
    public static final int umeng_xp_des0 = 2131428098;
    public static final int umeng_xp_descript = 2131428118;
    public static final int umeng_xp_detail0 = 2131428094;
    public static final int umeng_xp_dev = 2131428097;
    public static final int umeng_xp_display_first = 2131428074;
    public static final int umeng_xp_display_second = 2131428078;
    public static final int umeng_xp_display_switch = 2131428073;
    public static final int umeng_xp_dlCon = 2131428111;
    public static final int umeng_xp_download = 2131428095;
    public static final int umeng_xp_download_popup_title = 2131428115;
    public static final int umeng_xp_flipper = 2131428077;
    public static final int umeng_xp_float_dialog_close = 2131428122;
    public static final int umeng_xp_float_dialog_content = 2131428121;
    public static final int umeng_xp_float_dialog_root = 2131428120;
    public static final int umeng_xp_gallery = 2131428126;
    public static final int umeng_xp_gallery_entity = 2131428131;
    public static final int umeng_xp_gallery_errorpage = 2131428134;
    public static final int umeng_xp_gallery_page_pointer = 2131428127;
    public static final int umeng_xp_gallery_pointer = 2131428132;
    public static final int umeng_xp_gallery_progress = 2131428133;
    public static final int umeng_xp_handler_grid_item_icon = 2131428128;
    public static final int umeng_xp_handler_grid_item_tv = 2131428129;
    public static final int umeng_xp_icon = 2131428102;
    public static final int umeng_xp_icon_area = 2131428101;
    public static final int umeng_xp_imagev = 2131428119;
    public static final int umeng_xp_large_gallery_item_imv = 2131428135;
    public static final int umeng_xp_large_gallery_item_progressbar = 2131428136;
    public static final int umeng_xp_list = 2131428124;
    public static final int umeng_xp_loading = 2131428083;
    public static final int umeng_xp_loading_progress = 2131428084;
    public static final int umeng_xp_loading_view = 2131428082;
    public static final int umeng_xp_message = 2131428110;
    public static final int umeng_xp_more = 2131428087;
    public static final int umeng_xp_name = 2131428104;
    public static final int umeng_xp_name0 = 2131428090;
    public static final int umeng_xp_new_tip = 2131428103;
    public static final int umeng_xp_ok = 2131428114;
    public static final int umeng_xp_open_type = 2131428130;
    public static final int umeng_xp_panelHeight = 2131428109;
    public static final int umeng_xp_pb = 2131428100;
    public static final int umeng_xp_photo = 2131428112;
    public static final int umeng_xp_recom = 2131428138;
    public static final int umeng_xp_rootId = 2131428123;
    public static final int umeng_xp_scroll_view_item_id = 2131428137;
    public static final int umeng_xp_size = 2131428113;
    public static final int umeng_xp_size0 = 2131428091;
    public static final int umeng_xp_template_content = 2131428125;
    public static final int umeng_xp_title = 2131428117;
    public static final int umeng_xp_titleContainer = 2131428089;
    public static final int umeng_xp_web_main = 2131428079;
    /**
     * umeng_xp_webview (2131428141) and webView (2131428018) differ by prefix and case and hold
     * different IDs.
     */
    public static final int umeng_xp_webview = 2131428141;
    public static final int unit = 2131427454;
    public static final int update_head = 2131427614;
    public static final int uplay = 2131427864;
    public static final int upline = 2131427492;
    public static final int used_day = 2131427819;
    public static final int used_day_text = 2131427818;
    public static final int used_head = 2131427798;
    public static final int used_lay = 2131427792;
    public static final int used_text = 2131427699;
    public static final int user_frame = 2131427365;
    public static final int user_icon = 2131427366;
    public static final int user_name = 2131427368;
    public static final int value_3G = 2131427389;
    public static final int value_wifi = 2131427390;
    public static final int version_text = 2131427601;
    public static final int vertical_line = 2131427571;
    public static final int video_head = 2131427882;
    /**
     * Three pager IDs are distinct: viewof_pager 2131427541, viewpager 2131427542 and tab_pager
     * 2131427449.
     */
    public static final int viewof_pager = 2131427541;
    public static final int viewpager = 2131427542;
    public static final int warn_text = 2131427619;
    public static final int webView = 2131428018;
    public static final int web_name = 2131427565;
    public static final int website_head = 2131427873;
    public static final int weibo_head = 2131427876;
    public static final int weixin_head = 2131427879;
    public static final int window_fix = 2131427591;
    public static final int window_fix_text = 2131427592;
    public static final int window_onbar = 2131427594;
    public static final int window_onbar_text = 2131427595;
    public static final int window_ondesk = 2131427588;
    public static final int window_ondesk_text = 2131427589;
    public static final int window_tunon = 2131427585;
    public static final int window_tunon_text = 2131427586;
    public static final int wordCount = 2131427939;
    public static final int xyChart = 2131427852;
    /**
     * yuan_text (2131427833) closes the run that starts with save_sum at 2131427827. It continues
     * through this_month_saved_text and this_month_saved (2131427828, 2131427829), save_money
     * (2131427830), then money_saved_text and money_saved (2131427831, 2131427832).
     */
    public static final int yuan_text = 2131427833;
}
