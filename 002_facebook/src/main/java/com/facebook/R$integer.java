package com.facebook;

/**
 * Integer resource IDs in the form 0xPPTTEEEE. For example, 2131361793 is 0x7F0A0001, entry 1 of
 * type 0x0A. Fields are sorted by name, not by entry index.
 */
public class R$integer {
    public static final int abc_max_action_buttons = 2131361793;
    public static final int default_circle_indicator_orientation = 2131361796;
    public static final int dialer_phone_number_text_size = 2131361792;
    public static final int dialog_text_size_sp = 2131361799;
    public static final int fbui_popover_window_anim_enter_duration = 2131361801;
    public static final int fbui_popover_window_anim_exit_duration = 2131361802;
    public static final int header_large_text_sp = 2131361797;
    public static final int header_small_text_sp = 2131361798;
    public static final int loading_indicator_error_image_size_large = 2131361804;
    public static final int loading_indicator_error_image_size_normal = 2131361803;
    public static final int neue_login_logo_threshold = 2131361794;
    public static final int neue_login_text_size_threshold = 2131361795;
}
