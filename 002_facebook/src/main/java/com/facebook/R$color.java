package com.facebook;

/**
 * Holds the Android resource IDs for colors as int constants. Each value follows the platform's
 * 0xPPTTEEEE layout: package byte, type byte, then a 16-bit entry index. For example, 0x7f080184
 * splits into package 0x7f, type 0x08 and entry 0x0184. Every constant here shares the 0x7f08
 * prefix, so all of them sit in one package and one resource type. Only the low 16 bits tell them
 * apart.
 */
public class R$color
{

    /**
     * Has no state and no logic. The constants are static, so callers never need an instance.
     */
    public R$color()
    {
    }

    /**
     * The fields are listed alphabetically by name, not by ID, so the values jump around. Do not
     * reorder or renumber them to make the list look tidy. Each value must match the entry index
     * of the same name in the resource table packaged with the app. If they differ, a lookup
     * returns a different color or fails to find one.
     */
    public static final int abc_search_url_text_holo = 0x7f080184;
    public static final int abc_search_url_text_normal = 0x7f080021;
    public static final int abc_search_url_text_pressed = 0x7f080023;
    public static final int abc_search_url_text_selected = 0x7f080022;
    public static final int add_photo_placeholder_grey = 0x7f0800eb;
    public static final int affordance_pill_background = 0x7f08010c;
    public static final int app_grid_app_name = 0x7f080181;
    public static final int app_grid_hint = 0x7f080180;
    public static final int app_grid_title = 0x7f08017f;
    public static final int avatar_placeholder_color = 0x7f08001a;
    public static final int background_facebookholo_dark = 0x7f08002d;
    public static final int background_facebookholo_light = 0x7f08002e;
    public static final int black = 0x7f080004;
    public static final int black10a = 0x7f080001;
    public static final int black25a = 0x7f080002;
    public static final int black50a = 0x7f080003;
    /**
     * This field and black_70a further down have different IDs, 0x7f080000 and 0x7f080100. They
     * are two separate entries despite the similar names, so merging them or swapping one for the
     * other changes which resource is resolved.
     */
    public static final int black70a = 0x7f080000;
    /**
     * The names in the black_ group mix plain suffixes, such as black_02, with "a" suffixes, such
     * as black_04a. Take each name as it stands and do not infer a value from it. Only the ID
     * links a field to its resource.
     */
    public static final int black_02 = 0x7f08010a;
    public static final int black_04a = 0x7f080106;
    public static final int black_05 = 0x7f080109;
    public static final int black_08a = 0x7f080105;
    public static final int black_15 = 0x7f080108;
    public static final int black_20a = 0x7f080104;
    public static final int black_30 = 0x7f080107;
    public static final int black_30a = 0x7f080103;
    public static final int black_50a = 0x7f080102;
    public static final int black_60a = 0x7f080101;
    public static final int black_70a = 0x7f080100;
    public static final int black_80a = 0x7f0800ff;
    public static final int bottomsheet_background = 0x7f080151;
    public static final int bottomsheet_border = 0x7f080150;
    public static final int bright_foreground_disabled_facebookholo_dark = 0x7f080031;
    public static final int bright_foreground_disabled_facebookholo_light = 0x7f080032;
    public static final int bright_foreground_facebookholo_dark = 0x7f08002f;
    public static final int bright_foreground_facebookholo_light = 0x7f080030;
    public static final int bright_foreground_inverse_facebookholo_dark = 0x7f080033;
    public static final int bright_foreground_inverse_facebookholo_light = 0x7f080034;
    public static final int bug_report_add_photo_dash = 0x7f080179;
    public static final int bug_report_composer_description_text = 0x7f080178;
    public static final int bug_report_disabled_button_text = 0x7f080177;
    public static final int button_blue_text = 0x7f0800e8;
    public static final int button_red_text = 0x7f0800e9;
    public static final int card_border_light_gray = 0x7f080158;
    public static final int caspian_app_tab_selector_color = 0x7f080185;
    public static final int caspian_badge_color = 0x7f0800b2;
    public static final int caspian_button_light_regular_text_color = 0x7f080186;
    public static final int caspian_list_selector_color = 0x7f0800b0;
    public static final int caspian_list_selector_long_pressed_color = 0x7f0800b1;
    public static final int caspian_sticker_keyboard_tray_placeholder_color = 0x7f0800b5;
    public static final int caspian_tabbed_view_pager_indicator_badge_text_color = 0x7f080187;
    public static final int caspian_tabbed_view_pager_indicator_child_pressed_color = 0x7f0800b3;
    public static final int caspian_tabbed_view_pager_indicator_tab_color_unselected = 0x7f0800b4;
    /**
     * IDs at 0x7f080184 and above do not follow the alphabetical run of the fields around them.
     * Examples are this field, abc_search_url_text_holo and color_selector. Keep the listed value
     * when adding or moving a field.
     */
    public static final int caspian_tabbed_view_pager_indicator_text_color = 0x7f080188;
    public static final int clear = 0x7f080017;
    /**
     * Because these are static final int constants, Java copies the number straight into any class
     * that reads it when that class is compiled. Changing a value here does not reach classes that
     * were already compiled against the old number until they are rebuilt.
     */
    public static final int color_selector = 0x7f080189;
    public static final int comment_bubble_color_me = 0x7f080144;
    public static final int comment_bubble_color_you = 0x7f080143;
    public static final int comment_date = 0x7f080145;
    public static final int comment_field_hint = 0x7f080147;
    public static final int comment_name = 0x7f080146;
    public static final int comment_synced_to_title = 0x7f080140;
    public static final int comment_text_me = 0x7f080142;
    public static final int comment_text_you = 0x7f080141;
    public static final int confirmation_background = 0x7f0800c5;
    public static final int confirmation_divider = 0x7f0800c6;
    public static final int confirmation_negative_text_color = 0x7f0800c8;
    public static final int confirmation_text_color = 0x7f0800c7;
    public static final int dark_gray_text_color = 0x7f080020;
    public static final int default_circle_indicator_fill_color = 0x7f0800c0;
    public static final int default_circle_indicator_page_color = 0x7f0800c1;
    public static final int default_circle_indicator_stroke_color = 0x7f0800c2;
    public static final int default_indicator_active_color = 0x7f0800c3;
    public static final int default_indicator_inactive_color = 0x7f0800c4;
    public static final int default_separator_color = 0x7f080012;
    public static final int dialtone_switcher_bar_background_when_off = 0x7f08016d;
    public static final int dialtone_switcher_bar_background_when_on = 0x7f08016c;
    public static final int dialtone_switcher_info_text = 0x7f08016e;
    public static final int dim_foreground_disabled_facebookholo_dark = 0x7f080036;
    public static final int dim_foreground_disabled_facebookholo_light = 0x7f08003b;
    public static final int dim_foreground_facebookholo_dark = 0x7f080035;
    public static final int dim_foreground_facebookholo_light = 0x7f08003a;
    public static final int dim_foreground_inverse_disabled_facebookholo_dark = 0x7f080038;
    public static final int dim_foreground_inverse_disabled_facebookholo_light = 0x7f08003d;
    public static final int dim_foreground_inverse_facebookholo_dark = 0x7f080037;
    public static final int dim_foreground_inverse_facebookholo_light = 0x7f08003c;
    public static final int disabled_overlay_color = 0x7f08001f;
    public static final int divider_grey = 0x7f0800f6;
    public static final int drawer_bg_offwhite = 0x7f080156;
    public static final int drawer_divider = 0x7f080157;
    public static final int edit_photo_background = 0x7f08014a;
    public static final int error_message_details = 0x7f08001c;
    public static final int error_message_title = 0x7f08001b;
    public static final int face_picker_divider = 0x7f08014e;
    public static final int face_picker_list_subtext = 0x7f08014c;
    public static final int face_picker_list_text = 0x7f08014b;
    public static final int face_picker_search_hint = 0x7f08014d;
    /**
     * Nothing in this class enforces the percentage or opacity that a name suggests. The int is
     * only an ID. The actual color is looked up at runtime through the platform's resource APIs.
     */
    public static final int facebook_blue_twenty_percent_opacity = 0x7f080014;
    public static final int facebookholo_background_dark = 0x7f080025;
    public static final int facebookholo_background_light = 0x7f080026;
    public static final int facebookholo_blue_light = 0x7f080024;
    public static final int facebookholo_bright_foreground_dark = 0x7f080027;
    public static final int facebookholo_bright_foreground_dark_disabled = 0x7f080029;
    public static final int facebookholo_bright_foreground_dark_inverse = 0x7f08002b;
    public static final int facebookholo_bright_foreground_light = 0x7f080028;
    public static final int facebookholo_bright_foreground_light_disabled = 0x7f08002a;
    public static final int facebookholo_bright_foreground_light_inverse = 0x7f08002c;
    public static final int facebookholo_dim_foreground_dark = 0x7f080043;
    public static final int facebookholo_dim_foreground_dark_inverse = 0x7f080044;
    public static final int facepile_count_background_color = 0x7f0800c9;
    public static final int facepile_count_text_color = 0x7f0800ca;
    /**
     * Several fields have similar names but distinct IDs, for example fb_blue, fbui_facebook_blue
     * and fbui_blue_50. Check the exact ID, not the name, when choosing one.
     */
    public static final int fb_blue = 0x7f080166;
    public static final int fbui_accent_blue = 0x7f080046;
    public static final int fbui_accent_blue_10 = 0x7f080070;
    public static final int fbui_accent_blue_20 = 0x7f08006f;
    public static final int fbui_accent_blue_40 = 0x7f08006e;
    public static final int fbui_accent_blue_50 = 0x7f08006d;
    public static final int fbui_bg_dark = 0x7f08007a;
    public static final int fbui_bg_light = 0x7f08007c;
    public static final int fbui_bg_medium = 0x7f08007b;
    public static final int fbui_black = 0x7f08004a;
    public static final int fbui_blue_50 = 0x7f08004f;
    public static final int fbui_blue_60 = 0x7f08004e;
    public static final int fbui_blue_90 = 0x7f08004d;
    public static final int fbui_blueblack_10 = 0x7f080050;
    public static final int fbui_bluegrey_10 = 0x7f080059;
    public static final int fbui_bluegrey_2 = 0x7f08005b;
    public static final int fbui_bluegrey_20 = 0x7f080058;
    public static final int fbui_bluegrey_30 = 0x7f080057;
    public static final int fbui_bluegrey_30_40a = 0x7f080063;
    public static final int fbui_bluegrey_40 = 0x7f080056;
    public static final int fbui_bluegrey_40_10a = 0x7f08005c;
    public static final int fbui_bluegrey_40_30a = 0x7f08005d;
    public static final int fbui_bluegrey_40_40a = 0x7f08005e;
    public static final int fbui_bluegrey_40_f0 = 0x7f080061;
    public static final int fbui_bluegrey_5 = 0x7f08005a;
    public static final int fbui_bluegrey_50 = 0x7f080055;
    public static final int fbui_bluegrey_5_0a = 0x7f080060;
    public static final int fbui_bluegrey_5_60 = 0x7f08005f;
    public static final int fbui_bluegrey_60 = 0x7f080054;
    public static final int fbui_bluegrey_70 = 0x7f080053;
    public static final int fbui_bluegrey_70_f0 = 0x7f080062;
    public static final int fbui_bluegrey_80 = 0x7f080052;
    public static final int fbui_bluegrey_90 = 0x7f080051;
    public static final int fbui_border_dark = 0x7f08007d;
    public static final int fbui_border_inverse_dark = 0x7f080080;
    public static final int fbui_border_light = 0x7f08007f;
    public static final int fbui_border_medium = 0x7f08007e;
    public static final int fbui_btn_dark_primary_bg_default = 0x7f0800a2;
    public static final int fbui_btn_dark_primary_bg_pressed = 0x7f0800a1;
    public static final int fbui_btn_dark_primary_stroke_disabled = 0x7f0800a4;
    public static final int fbui_btn_dark_primary_stroke_enabled = 0x7f0800a3;
    public static final int fbui_btn_dark_regular_bg_default = 0x7f08009e;
    public static final int fbui_btn_dark_regular_bg_pressed = 0x7f08009d;
    public static final int fbui_btn_dark_regular_stroke_disabled = 0x7f0800a0;
    public static final int fbui_btn_dark_regular_stroke_enabled = 0x7f08009f;
    public static final int fbui_btn_dark_special_bg_disabled = 0x7f0800a7;
    public static final int fbui_btn_dark_special_bg_enabled = 0x7f0800a6;
    public static final int fbui_btn_dark_special_bg_pressed = 0x7f0800a5;
    public static final int fbui_btn_dark_text = 0x7f08018c;
    public static final int fbui_btn_dark_text_disabled = 0x7f080090;
    public static final int fbui_btn_dark_text_enabled = 0x7f08008f;
    public static final int fbui_btn_light_primary_bg_default = 0x7f080097;
    public static final int fbui_btn_light_primary_bg_pressed = 0x7f080095;
    public static final int fbui_btn_light_primary_stroke_disabled = 0x7f080099;
    public static final int fbui_btn_light_primary_stroke_enabled = 0x7f080098;
    public static final int fbui_btn_light_primary_stroke_pressed = 0x7f080096;
    public static final int fbui_btn_light_primary_text = 0x7f08018d;
    public static final int fbui_btn_light_primary_text_disabled = 0x7f08008c;
    public static final int fbui_btn_light_primary_text_enabled = 0x7f08008b;
    public static final int fbui_btn_light_regular_bg_default = 0x7f080093;
    public static final int fbui_btn_light_regular_bg_pressed = 0x7f080091;
    public static final int fbui_btn_light_regular_stroke_default = 0x7f080094;
    public static final int fbui_btn_light_regular_stroke_pressed = 0x7f080092;
    public static final int fbui_btn_light_regular_text = 0x7f08018e;
    public static final int fbui_btn_light_regular_text_disabled = 0x7f08008a;
    public static final int fbui_btn_light_regular_text_enabled = 0x7f080089;
    public static final int fbui_btn_light_special_bg_disabled = 0x7f08009c;
    public static final int fbui_btn_light_special_bg_enabled = 0x7f08009b;
    public static final int fbui_btn_light_special_bg_pressed = 0x7f08009a;
    public static final int fbui_btn_light_special_text = 0x7f08018f;
    public static final int fbui_btn_light_special_text_disabled = 0x7f08008e;
    public static final int fbui_btn_light_special_text_enabled = 0x7f08008d;
    public static final int fbui_card_separator_gray = 0x7f080084;
    public static final int fbui_check_disabled_dark = 0x7f0800a8;
    public static final int fbui_check_disabled_light = 0x7f0800a9;
    public static final int fbui_check_pressed_dark = 0x7f0800aa;
    public static final int fbui_check_pressed_light = 0x7f0800ab;
    public static final int fbui_divider = 0x7f080081;
    public static final int fbui_divider_inverse = 0x7f080082;
    public static final int fbui_divider_inverse_dark = 0x7f080083;
    public static final int fbui_facebook_blue = 0x7f080045;
    public static final int fbui_facebook_blue_f0 = 0x7f08004c;
    public static final int fbui_graph_search_search_box_bg = 0x7f0800ad;
    public static final int fbui_graph_search_search_box_offline_bg = 0x7f0800ae;
    public static final int fbui_green = 0x7f080048;
    public static final int fbui_grey_30 = 0x7f080069;
    public static final int fbui_grey_40 = 0x7f080068;
    public static final int fbui_grey_50 = 0x7f080067;
    public static final int fbui_grey_60 = 0x7f080066;
    public static final int fbui_grey_70 = 0x7f080065;
    public static final int fbui_grey_80 = 0x7f080064;
    public static final int fbui_light_blue = 0x7f08004b;
    public static final int fbui_list_item_bg = 0x7f080088;
    public static final int fbui_login_button_text_color = 0x7f080190;
    public static final int fbui_popover_list_item_description_dark = 0x7f080191;
    public static final int fbui_popover_list_item_description_light = 0x7f080192;
    public static final int fbui_popover_list_item_icon = 0x7f080193;
    public static final int fbui_popover_list_item_title_dark = 0x7f080194;
    public static final int fbui_popover_list_item_title_light = 0x7f080195;
    public static final int fbui_popover_list_view_selector = 0x7f0800ac;
    public static final int fbui_pressed_list_item_bg = 0x7f080085;
    public static final int fbui_pressed_list_item_bg_opaque = 0x7f080087;
    public static final int fbui_pressed_list_item_dark_bg = 0x7f080086;
    public static final int fbui_red = 0x7f080047;
    public static final int fbui_tab_background = 0x7f0800af;
    public static final int fbui_tabbed_view_pager_indicator_badge_text_color = 0x7f080196;
    public static final int fbui_tabbed_view_pager_indicator_text_color = 0x7f080197;
    public static final int fbui_text_dark = 0x7f080073;
    public static final int fbui_text_inverse_dark = 0x7f080077;
    public static final int fbui_text_inverse_light = 0x7f080079;
    public static final int fbui_text_inverse_medium = 0x7f080078;
    public static final int fbui_text_light = 0x7f080075;
    public static final int fbui_text_link = 0x7f080076;
    public static final int fbui_text_medium = 0x7f080074;
    public static final int fbui_titlebar_button_text_color = 0x7f080198;
    public static final int fbui_wash_mobile = 0x7f080071;
    public static final int fbui_wash_mobile_60 = 0x7f080072;
    public static final int fbui_white = 0x7f080049;
    public static final int fbui_white_20 = 0x7f08006a;
    public static final int fbui_white_40 = 0x7f08006b;
    public static final int fbui_white_80 = 0x7f08006c;
    public static final int find_friends_text_color = 0x7f08016f;
    public static final int folder_card_suggested_text = 0x7f080111;
    public static final int folder_card_text = 0x7f080110;
    public static final int folder_permalink_header_second_title_text_color = 0x7f08014f;
    public static final int footer_text_on_pressed_grey = 0x7f08013f;
    public static final int friends_folder_fragment_subtitle = 0x7f08011c;
    public static final int friends_folder_fragment_title = 0x7f08011b;
    public static final int generic_pressed_state_background_color = 0x7f0800cc;
    public static final int gray = 0x7f080154;
    /**
     * The grey group runs through consecutive IDs, 0x7f080005 to 0x7f080010, in the same order as
     * the fields. Adding an entry in the middle would shift those indices only if the resource
     * table were renumbered too.
     */
    public static final int grey20 = 0x7f080005;
    public static final int grey27 = 0x7f080006;
    public static final int grey33 = 0x7f080007;
    public static final int grey40 = 0x7f080008;
    public static final int grey47 = 0x7f080009;
    public static final int grey50 = 0x7f08000a;
    public static final int grey53 = 0x7f08000b;
    public static final int grey60 = 0x7f08000c;
    public static final int grey68 = 0x7f08000d;
    public static final int grey80 = 0x7f08000e;
    public static final int grey93 = 0x7f08000f;
    public static final int grey94 = 0x7f080010;
    public static final int highlighted_text_facebookholo_dark = 0x7f08003f;
    public static final int highlighted_text_facebookholo_light = 0x7f080040;
    public static final int hint_foreground_facebookholo_dark = 0x7f080039;
    public static final int hint_foreground_facebookholo_light = 0x7f08003e;
    public static final int integrated_tab_bar_glyph_selected = 0x7f080163;
    public static final int integrated_tab_bar_glyph_unselected = 0x7f080164;
    public static final int light_grey = 0x7f080011;
    public static final int light_separator_color = 0x7f080018;
    public static final int link_text_facebookholo_dark = 0x7f080041;
    public static final int link_text_facebookholo_light = 0x7f080042;
    public static final int login_text_hint = 0x7f080152;
    public static final int moments_action_bar_bg = 0x7f0800e0;
    public static final int moments_action_bar_grey = 0x7f0800e1;
    public static final int moments_action_dialogue_background = 0x7f0800e7;
    public static final int moments_blue = 0x7f0800d9;
    public static final int moments_dark_grey = 0x7f0800db;
    public static final int moments_divider_grey = 0x7f0800df;
    public static final int moments_grey_bg = 0x7f0800da;
    public static final int moments_header_divider_grey = 0x7f0800e5;
    public static final int moments_header_select_grey = 0x7f0800e4;
    public static final int moments_light_grey = 0x7f0800dc;
    public static final int moments_text_blue = 0x7f0800de;
    public static final int moments_text_grey = 0x7f0800dd;
    public static final int moments_transparent_black_15 = 0x7f0800e2;
    public static final int moments_transparent_black_5 = 0x7f0800e3;
    public static final int notification_list_divider_gray = 0x7f08013e;
    public static final int notification_time_text = 0x7f08013c;
    public static final int notification_unread_background = 0x7f08013d;
    public static final int nux_pager_indicator_selected = 0x7f080114;
    public static final int nux_pager_indicator_unselected = 0x7f080115;
    public static final int orca_neue_primary = 0x7f08017e;
    public static final int permalink_actionbar_add_title = 0x7f080122;
    public static final int permalink_background = 0x7f080120;
    public static final int permalink_suggestion_card_bg = 0x7f080123;
    public static final int permalink_synced_people_title_background = 0x7f080121;
    public static final int photo_comments_no_comments_text = 0x7f0800f1;
    public static final int photo_picker_photo_row_background = 0x7f0800ea;
    public static final int photo_thumbnail_placeholder_grey = 0x7f080153;
    public static final int picker_footer_bar_divider_grey = 0x7f0800ef;
    public static final int picker_footer_bar_text_blue = 0x7f0800ec;
    public static final int picker_footer_bar_text_disabled_grey = 0x7f0800ee;
    public static final int picker_footer_bar_text_grey = 0x7f0800ed;
    public static final int placeholder_background = 0x7f08016b;
    public static final int popover_background_color = 0x7f080165;
    public static final int preference_category_text_color = 0x7f0800ce;
    public static final int preference_highlight_text_color = 0x7f0800d1;
    public static final int preference_items_divider_color = 0x7f0800d0;
    public static final int preference_secondary_text_color = 0x7f0800cf;
    public static final int primary_text_disable_only_facebookholo_dark = 0x7f080199;
    public static final int primary_text_disable_only_facebookholo_light = 0x7f08019a;
    public static final int primary_text_facebookholo_dark = 0x7f08019b;
    public static final int primary_text_facebookholo_light = 0x7f08019c;
    public static final int primary_text_nodisable_facebookholo_dark = 0x7f08019d;
    public static final int primary_text_nodisable_facebookholo_light = 0x7f08019e;
    public static final int pull_to_refresh_default_color = 0x7f080183;
    public static final int rap_background_color = 0x7f08017a;
    public static final int rap_blue = 0x7f080175;
    public static final int rap_button_pressed = 0x7f080176;
    public static final int rap_dark_blue = 0x7f080174;
    public static final int rap_divider_color = 0x7f080173;
    public static final int rap_radio_pressed = 0x7f08017b;
    public static final int rap_radio_pressed_ring_color = 0x7f08017c;
    public static final int rap_radio_ring_color = 0x7f08017d;
    public static final int rap_text_color = 0x7f080170;
    public static final int rap_text_dark = 0x7f080172;
    public static final int rap_text_medium = 0x7f080171;
    public static final int recipient_list_invited_text = 0x7f080149;
    public static final int recipient_list_name_text = 0x7f080148;
    public static final int refreshable_list_view_text_color_angora = 0x7f080182;
    public static final int search_bar_background = 0x7f08001d;
    public static final int search_bar_text = 0x7f08001e;
    public static final int search_favorites_icon = 0x7f080118;
    public static final int search_friends_icon = 0x7f080119;
    public static final int search_hint_text = 0x7f08011a;
    public static final int search_result_date = 0x7f080116;
    public static final int search_result_header = 0x7f080117;
    public static final int secondary_text_facebookholo_dark = 0x7f08019f;
    public static final int secondary_text_facebookholo_light = 0x7f0801a0;
    public static final int secondary_text_nodisable_facebookholo_dark = 0x7f0801a1;
    public static final int secondary_text_nodisable_facebookholo_light = 0x7f0801a2;
    public static final int simple_button_bg = 0x7f0801a3;
    /**
     * Fields with close names, such as solid_black and black or solid_white and white, have
     * different IDs. Treat each as its own resource.
     */
    public static final int solid_black = 0x7f080016;
    public static final int solid_white = 0x7f080015;
    public static final int splash_screen_background_color = 0x7f08016a;
    public static final int splash_screen_gradient_end = 0x7f080169;
    public static final int splash_screen_gradient_start = 0x7f080168;
    public static final int splash_screen_text_color = 0x7f080167;
    public static final int suggestion_collapsed_unit_text_grey = 0x7f080134;
    public static final int super_picker_background_color = 0x7f0800f0;
    public static final int switch_title_color = 0x7f0800cd;
    public static final int sync_30a_white = 0x7f0800fc;
    public static final int sync_50a_white = 0x7f0800fd;
    public static final int sync_75a_white = 0x7f0800fe;
    public static final int sync_bg_darker_grey = 0x7f0800f8;
    public static final int sync_bg_grey = 0x7f080124;
    public static final int sync_bg_lighter_grey = 0x7f0800f7;
    public static final int sync_blue = 0x7f08011d;
    public static final int sync_button_grey = 0x7f080125;
    public static final int sync_cyan = 0x7f08011e;
    public static final int sync_cyan_10a = 0x7f08011f;
    public static final int sync_date_grey = 0x7f080131;
    public static final int sync_divider_grey = 0x7f080112;
    public static final int sync_divider_light_grey = 0x7f080113;
    public static final int sync_edit_card_divider = 0x7f080132;
    public static final int sync_fifty_percent_transparent_black = 0x7f08010e;
    public static final int sync_forty_percent_transparent_white = 0x7f08010d;
    public static final int sync_light_grey = 0x7f080126;
    public static final int sync_lighter_grey = 0x7f080127;
    public static final int sync_list_header_subtitle = 0x7f0800fb;
    public static final int sync_list_header_title = 0x7f0800fa;
    public static final int sync_people_picker_background_color = 0x7f08013a;
    public static final int sync_people_picker_title_hint_color = 0x7f080137;
    public static final int sync_photo_picker_row_background = 0x7f08013b;
    public static final int sync_picker_hint_color = 0x7f080136;
    public static final int sync_picker_row_text = 0x7f080138;
    public static final int sync_picker_section_text_color = 0x7f080139;
    public static final int sync_picker_text_color = 0x7f080135;
    public static final int sync_primary_color = 0x7f0800f2;
    public static final int sync_primary_color_selected = 0x7f0800f3;
    public static final int sync_stack_area_grey = 0x7f08012e;
    public static final int sync_stack_see_all_grey = 0x7f080130;
    public static final int sync_suggestion_list_title_grey = 0x7f08012f;
    public static final int sync_tab_bg_lighter_grey = 0x7f080128;
    public static final int sync_tab_collapsed_unit_grey = 0x7f08012b;
    public static final int sync_tab_disabled_button_grey = 0x7f080129;
    public static final int sync_tab_divider_grey = 0x7f08012d;
    public static final int sync_tab_see_all_button_bg = 0x7f08012c;
    public static final int sync_tab_see_all_stoke_grey = 0x7f08012a;
    public static final int sync_text = 0x7f08010f;
    public static final int sync_textview_hint_grey = 0x7f0800f9;
    public static final int sync_title_bar_border = 0x7f08010b;
    public static final int sync_titlebar_grey = 0x7f0800f5;
    public static final int sync_translucent_darken_background = 0x7f080133;
    public static final int tertiary_text_facebookholo_dark = 0x7f0801a4;
    public static final int tertiary_text_facebookholo_light = 0x7f0801a5;
    public static final int theme_orange = 0x7f080155;
    public static final int thread_tile_badge_shadow = 0x7f0800cb;
    public static final int translucent_moments_blue = 0x7f0800e6;
    public static final int translucent_press_overlay = 0x7f0800f4;
    /**
     * The IDs of transparent and clear sit next to each other, at 0x7f080019 and 0x7f080017, but
     * they are still two separate entries.
     */
    public static final int transparent = 0x7f080019;
    public static final int typeahead_header_background = 0x7f0800b6;
    public static final int typeahead_item_background = 0x7f0800b7;
    /**
     * The vpi__ fields have a double underscore in their names. Use these names exactly as
     * written, because references in other code match the field name character for character.
     */
    public static final int vpi__background_holo_dark = 0x7f0800b8;
    public static final int vpi__background_holo_light = 0x7f0800b9;
    public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f0800bc;
    public static final int vpi__bright_foreground_disabled_holo_light = 0x7f0800bd;
    public static final int vpi__bright_foreground_holo_dark = 0x7f0800ba;
    public static final int vpi__bright_foreground_holo_light = 0x7f0800bb;
    public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f0800be;
    public static final int vpi__bright_foreground_inverse_holo_light = 0x7f0800bf;
    /**
     * The highest ID in this class is 0x7f0801a5, on tertiary_text_facebookholo_light. A new color
     * needs an index that no field here uses, or two names would resolve to the same resource.
     */
    public static final int white = 0x7f080013;
}
