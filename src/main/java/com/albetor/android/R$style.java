/*
 * Maps each style resource name to an int id for platform calls that take a style, such as
 * Activity.setTheme(int) or the Dialog(Context, int) constructor. All 31 fields are static final
 * constants with consecutive ids from 2131361792 through 2131361822, in declaration order.
 */
package com.albetor.android;

public final class R$style {
    public static final int dialog = 2131361792;
    public static final int layout_all_padding = 2131361793;
    public static final int Transparent = 2131361794;
    /**
     * The four ProgressBar_ styles take 2131361795 to 2131361798 consecutively. Each is its own
     * style id, and this class derives none of them from another.
     */
    public static final int ProgressBar_Bar = 2131361795;
    public static final int ProgressBar_Bar_Red = 2131361796;
    public static final int ProgressBar_Bar_Normal = 2131361797;
    public static final int ProgressBar_Bar2 = 2131361798;
    public static final int Rnaking_Bar = 2131361799;
    public static final int InfoPopAnimation = 2131361800;
    public static final int Theme_IOSched = 2131361801;
    public static final int umeng_socialize_action_bar_itemlayout = 2131361802;
    public static final int umeng_socialize_action_bar_item_im = 2131361803;
    public static final int umeng_socialize_action_bar_item_tv = 2131361804;
    public static final int umeng_socialize_popup_dialog_anim = 2131361805;
    public static final int umeng_socialize_popup_dialog = 2131361806;
    public static final int umeng_socialize_dialog_animations = 2131361807;
    public static final int umeng_socialize_dialog_anim_fade = 2131361808;
    public static final int umeng_socialize_shareboard_animation = 2131361809;
    /**
     * Theme_UMDialog and Theme_UMDefault sit next to each other, at 2131361810 and 2131361811,
     * inside the run of umeng_ prefixed styles that fills the rest of the list.
     */
    public static final int Theme_UMDialog = 2131361810;
    public static final int Theme_UMDefault = 2131361811;
    public static final int umeng_socialize_divider = 2131361812;
    public static final int umeng_socialize_list_item = 2131361813;
    public static final int umeng_socialize_edit_padding = 2131361814;
    public static final int umeng_xp_grad_but = 2131361815;
    public static final int umeng_xp_download_but = 2131361816;
    public static final int umeng_xp_more_but = 2131361817;
    public static final int umeng_xp_dialog_but = 2131361818;
    public static final int umeng_xp_dialog_download = 2131361819;
    public static final int umeng_xp_dialog_cancel = 2131361820;
    public static final int umeng_xp_dialog_download_window = 2131361821;
    public static final int umeng_xp_dialog_animations = 2131361822;
}
