package com.facebook;

/**
 * Layout resource IDs. Each value packs three parts as 0xPPTTEEEE: a package byte, a type byte and
 * a 16-bit entry index. Here the package is 0x7F, the application's own, and the type is 0x03 for
 * every field. Because 0x7F is below 0x80, every ID stays positive as a signed Java int. These are
 * static final int constants, so Java copies each value into every class that reads it at compile
 * time. A changed value reaches those classes only after they are recompiled as well.
 */
public class R$layout {
    /**
     * Worked example: 2130903040 minus 0x7F000000 (2130706432) leaves 196608, which is 0x30000. So
     * this ID is 0x7F030000, entry 0 of type 0x03, and is the lowest value in the class.
     */
    public static final int abc_action_bar_decor = 2130903040;
    /**
     * Every value in this class is distinct and nonzero. Two fields sharing a value would make
     * both names resolve to the same layout. Zero is the platform's "no resource" value, so it
     * never names a layout.
     */
    public static final int abc_action_bar_decor_include = 2130903041;
    public static final int abc_action_bar_decor_overlay = 2130903042;
    public static final int abc_action_bar_home = 2130903043;
    public static final int abc_action_bar_tab = 2130903044;
    public static final int abc_action_bar_tabbar = 2130903045;
    public static final int abc_action_bar_title_item = 2130903046;
    public static final int abc_action_bar_up_container = 2130903047;
    public static final int abc_action_bar_view_list_nav_layout = 2130903048;
    public static final int abc_action_menu_item_layout = 2130903049;
    public static final int abc_action_menu_item_layout_split_bar = 2130903050;
    public static final int abc_action_menu_layout = 2130903051;
    public static final int abc_action_mode_bar = 2130903052;
    public static final int abc_action_mode_close_item = 2130903053;
    public static final int abc_activity_chooser_view = 2130903054;
    public static final int abc_activity_chooser_view_include = 2130903055;
    public static final int abc_activity_chooser_view_list_item = 2130903056;
    public static final int abc_expanded_menu_layout = 2130903057;
    public static final int abc_list_menu_item_checkbox = 2130903058;
    public static final int abc_list_menu_item_icon = 2130903059;
    public static final int abc_list_menu_item_layout = 2130903060;
    public static final int abc_list_menu_item_radio = 2130903061;
    public static final int abc_popup_menu_item_layout = 2130903062;
    /**
     * Each field name matches a layout resource of the same name, and the Android resource system
     * finds that layout by this ID. Renaming a field without renaming the resource, or the
     * reverse, breaks the lookup. Hand-edited values break it as well.
     */
    public static final int abc_screen = 2130903063;
    public static final int abc_search_dropdown_item_icons_2line = 2130903064;
    public static final int abc_search_view = 2130903065;
    public static final int affordance_pill_view = 2130903066;
    public static final int alert_dialog_row = 2130903067;
    public static final int all_photo_fragment = 2130903068;
    public static final int all_photo_summary_unit_view = 2130903069;
    public static final int app_grid_dialog = 2130903070;
    public static final int app_grid_view_item = 2130903071;
    public static final int app_usage_block_dialog = 2130903072;
    public static final int app_usage_block_view = 2130903073;
    /**
     * This name is kept exactly as spelled, because it must match the resource name letter for
     * letter.
     */
    public static final int avartar_tooltip_view = 2130903074;
    public static final int banner_layout = 2130903075;
    public static final int bug_report_category_chooser = 2130903076;
    public static final int bug_report_category_chooser_item = 2130903077;
    public static final int bug_report_composer = 2130903078;
    public static final int bug_report_image_thumbnail = 2130903079;
    public static final int bug_report_image_with_doodle = 2130903080;
    public static final int bug_report_save_activity_info = 2130903081;
    public static final int bug_reporter = 2130903082;
    public static final int bug_reporter_fragment = 2130903083;
    public static final int camera_activity = 2130903084;
    public static final int camera_fragment = 2130903085;
    public static final int category_list_row_view = 2130903086;
    public static final int category_list_view = 2130903087;
    public static final int check_box_list_settings = 2130903088;
    public static final int chooser_fragment = 2130903089;
    public static final int chooser_list_row_view = 2130903090;
    public static final int clickable_toast = 2130903091;
    /**
     * This is 2130903092, which is 0x7F030034, entry 52. The next field starts at entry 68, so an
     * entry index cannot be worked out from a field's position in this list. Read the value
     * instead.
     */
    public static final int collage_folder_card = 2130903092;
    /**
     * 2130903108 minus 2130903040 is 68, which is 0x44, so this ID is 0x7F030044.
     */
    public static final int confirmation_view = 2130903108;
    public static final int count_badge = 2130903109;
    public static final int decorated_view_exception_test = 2130903110;
    public static final int default_fb_title_bar = 2130903111;
    public static final int default_splash_screen = 2130903112;
    public static final int default_titlebar_wrapper = 2130903113;
    public static final int dialog_center_container = 2130903114;
    public static final int dialtone_mode_selection = 2130903115;
    public static final int dialtone_open_fb4a_interstitial = 2130903116;
    public static final int dialtone_splash = 2130903117;
    public static final int dialtone_switcher_bar = 2130903118;
    public static final int dialtone_switcher_bar_stub = 2130903119;
    public static final int dialtone_switcher_bar_wrapper = 2130903120;
    public static final int dialtone_switcher_info_banner = 2130903121;
    public static final int dialtone_switcher_nux_interstitial = 2130903122;
    public static final int dialtone_transition = 2130903123;
    public static final int dialtone_upgrade_button = 2130903124;
    public static final int dialtone_upgrade_button_small = 2130903125;
    public static final int edit_photo_card_header_view = 2130903126;
    public static final int empty_layout = 2130903127;
    public static final int empty_view = 2130903128;
    public static final int face_picker_people_row = 2130903129;
    /**
     * 2130903130 is 0x7F03005A, entry 90. From here to the end of the list, each field's value is
     * one more than the field before it.
     */
    public static final int fbui_alert_dialog = 2130903130;
    public static final int fbui_content_view_tw1l = 2130903131;
    public static final int fbui_content_view_tw2l = 2130903132;
    public static final int fbui_content_view_tw2l_expandable = 2130903133;
    public static final int fbui_content_view_tw3l = 2130903134;
    public static final int fbui_content_view_with_image_button = 2130903135;
    public static final int fbui_dialog_button_bar = 2130903136;
    public static final int fbui_dialog_choice_item = 2130903137;
    public static final int fbui_dialog_layout = 2130903138;
    public static final int fbui_dialog_text_layout = 2130903139;
    public static final int fbui_popover_list_header = 2130903140;
    public static final int fbui_popover_list_item_view = 2130903141;
    public static final int fbui_popover_window = 2130903142;
    public static final int fbui_progressdialog_content = 2130903143;
    public static final int fbui_select_dialog_item = 2130903144;
    public static final int fbui_tabbed_view_pager_indicator_child = 2130903145;
    public static final int fbui_tooltip = 2130903146;
    public static final int filters_button_pma = 2130903147;
    public static final int folder_card = 2130903148;
    public static final int folder_card_text = 2130903149;
    public static final int folder_fragment = 2130903150;
    public static final int folder_permalink_add_title_view = 2130903151;
    public static final int folder_permalink_avatar = 2130903152;
    public static final int folder_permalink_fragment = 2130903153;
    public static final int folder_permalink_header_title = 2130903154;
    public static final int folder_permalink_invite_avatar = 2130903155;
    public static final int folder_permalink_more_avatar = 2130903156;
    public static final int folder_picker_create_folder_row = 2130903157;
    public static final int folder_picker_fragment = 2130903158;
    public static final int folder_picker_row = 2130903159;
    public static final int friends_folder_fragment = 2130903160;
    public static final int friends_folder_row = 2130903161;
    public static final int full_width_tooltip = 2130903162;
    public static final int gallery_footer = 2130903163;
    public static final int gallery_fragment = 2130903164;
    public static final int generic_error_view = 2130903165;
    public static final int generic_notification_banner = 2130903166;
    public static final int generic_section_header = 2130903167;
    public static final int image_picker = 2130903168;
    public static final int image_picker_thumbnail = 2130903169;
    /**
     * IDs are assigned when the resources are packaged. Adding or removing a layout can shift the
     * entries that follow it. Do not store these numbers anywhere they must survive a rebuild,
     * such as saved preferences or data sent elsewhere. Store the name and look the ID up again.
     */
    public static final int install_new_build = 2130903170;
    public static final int install_notification_beeper_layout = 2130903171;
    public static final int iorg_image_view = 2130903172;
    public static final int list_divider = 2130903173;
    public static final int list_subheader = 2130903174;
    public static final int liveshare_picker_fragment = 2130903175;
    public static final int loading_indicator_error_view_horizontal = 2130903176;
    public static final int loading_indicator_error_view_text = 2130903177;
    public static final int loading_indicator_error_view_vertical = 2130903178;
    public static final int loading_indicator_view = 2130903179;
    public static final int local_photo_picker_fragment = 2130903180;
    public static final int login_bottom_helper_links = 2130903181;
    public static final int login_fragment_controller = 2130903182;
    public static final int login_private_instruction = 2130903183;
    public static final int main_photo_picker_fragment = 2130903184;
    public static final int member_editor_fragment = 2130903185;
    public static final int messenger_invite_preview = 2130903186;
    public static final int messenger_nux_card_view = 2130903187;
    public static final int moment_action_button = 2130903188;
    public static final int moment_action_fragment = 2130903189;
    public static final int moment_header_view = 2130903190;
    public static final int moment_view = 2130903191;
    public static final int moments_activity = 2130903192;
    public static final int moments_first_party_sso_login_screen = 2130903193;
    public static final int moments_login_approval_screen = 2130903194;
    public static final int moments_login_screen = 2130903195;
    public static final int moments_photo_gallery = 2130903196;
    public static final int moments_photo_view = 2130903197;
    public static final int moments_splash_screen = 2130903198;
    public static final int more_photos_indicator = 2130903199;
    public static final int new_moment_button_layout = 2130903200;
    public static final int nodex_error_activity = 2130903201;
    public static final int nodex_moments_activity = 2130903202;
    public static final int nodex_splashscreen = 2130903203;
    public static final int non_standard_ptr = 2130903204;
    public static final int notification_bell = 2130903205;
    public static final int notification_bell_layout = 2130903206;
    public static final int notification_bell_view = 2130903207;
    public static final int notification_dialog_fragment = 2130903208;
    public static final int notification_tab_invitation_view = 2130903209;
    public static final int nux_1 = 2130903210;
    public static final int nux_content_1 = 2130903211;
    public static final int nux_content_2 = 2130903212;
    public static final int nux_login_activity = 2130903213;
    public static final int nux_login_page = 2130903214;
    public static final int nux_page = 2130903215;
    public static final int nuxed_card_view = 2130903216;
    public static final int old_expandable_photo = 2130903217;
    /**
     * 2130903218 is 0x7F0300B2, entry 178.
     */
    public static final int orca_chat_head = 2130903218;
    public static final int orca_chat_head_text_bubble = 2130903219;
    public static final int orca_chat_heads_bubble_tab_layout = 2130903220;
    public static final int orca_chat_heads_close_target = 2130903221;
    public static final int orca_empty_list_view_item = 2130903222;
    public static final int orca_empty_list_view_item_progress_bar = 2130903223;
    public static final int orca_login = 2130903224;
    public static final int orca_login_approval = 2130903225;
    public static final int orca_login_help_button = 2130903226;
    public static final int orca_login_start_screen = 2130903227;
    public static final int orca_pull_to_refresh_action_components = 2130903228;
    public static final int orca_pull_to_refresh_item = 2130903229;
    public static final int orca_pull_to_refresh_item_simplified = 2130903230;
    public static final int orca_pull_to_refresh_refresh_components = 2130903231;
    public static final int orca_url_image = 2130903232;
    public static final int orca_url_image_gallery = 2130903233;
    public static final int orca_url_image_gallery_with_independent_placeholder = 2130903234;
    public static final int orca_url_image_with_independent_placeholder = 2130903235;
    public static final int orca_url_zoomable_image = 2130903236;
    public static final int people_picker_avatar = 2130903237;
    public static final int people_picker_list_section_header = 2130903238;
    public static final int people_picker_people_row = 2130903239;
    public static final int permalink_suggestion_card = 2130903240;
    public static final int permalink_suggestion_header = 2130903241;
    public static final int photo_action_sheet = 2130903242;
    public static final int photo_action_sheet_item = 2130903243;
    public static final int photo_comment_fragment = 2130903244;
    public static final int photo_pager_row = 2130903245;
    public static final int photo_picker_footerbar = 2130903246;
    public static final int photo_picker_header_view = 2130903247;
    public static final int photo_recipient_fragment = 2130903248;
    public static final int photo_recipient_list_row = 2130903249;
    public static final int place_picker_fragment = 2130903250;
    public static final int place_picker_row = 2130903251;
    public static final int popover_layout = 2130903252;
    public static final int preference_item = 2130903253;
    public static final int preference_item_content = 2130903254;
    public static final int preference_item_two_level = 2130903255;
    public static final int pull_to_refresh_frame_rate_progress_bar = 2130903256;
    public static final int qr_code_login = 2130903257;
    public static final int quick_experiment_basic_info = 2130903258;
    public static final int radio_button_with_subtitle = 2130903259;
    public static final int recent_unit_card_view = 2130903260;
    public static final int recent_unit_empty_card_view = 2130903261;
    public static final int recent_unit_header_view = 2130903262;
    public static final int recent_unit_loading_view = 2130903263;
    public static final int report_a_problem_fork = 2130903264;
    public static final int report_a_problem_fork_option = 2130903265;
    public static final int report_a_problem_thank_you = 2130903266;
    public static final int rounded_corner_selector_button = 2130903267;
    public static final int search_fragment = 2130903268;
    public static final int search_row = 2130903269;
    public static final int search_row_header = 2130903270;
    public static final int search_row_text_content = 2130903271;
    public static final int search_title_view = 2130903272;
    public static final int see_all_button = 2130903273;
    public static final int setting_licenses_webview = 2130903274;
    public static final int settings_row_with_checkbox = 2130903275;
    public static final int shimmer_mask_view = 2130903276;
    public static final int spring_configurator_view = 2130903277;
    public static final int spring_text = 2130903278;
    public static final int ssl_error_toast_layout = 2130903279;
    public static final int standard_ptr = 2130903280;
    public static final int suggestion_card_view = 2130903281;
    public static final int summary_preference = 2130903282;
    public static final int support_alert_dialog = 2130903283;
    public static final int support_select_dialog = 2130903284;
    public static final int support_select_dialog_item = 2130903285;
    public static final int support_select_dialog_multichoice = 2130903286;
    public static final int support_select_dialog_singlechoice = 2130903287;
    public static final int support_simple_spinner_dropdown_item = 2130903288;
    /**
     * 2130903289 is 0x7F0300F9, entry 249.
     */
    public static final int swipe_nux_dialog_view = 2130903289;
    public static final int switch_compat_preference = 2130903290;
    public static final int sync_all_photos_header_view = 2130903291;
    public static final int sync_all_units_fragment = 2130903292;
    public static final int sync_collapsed_unit_viewholder = 2130903293;
    public static final int sync_edit_photo_card_view = 2130903294;
    public static final int sync_extensible_stack_view = 2130903295;
    public static final int sync_face_picker_fragment = 2130903296;
    public static final int sync_gallery_fragment = 2130903297;
    public static final int sync_main_tab_overlay_mask = 2130903298;
    public static final int sync_more_photos_indicator = 2130903299;
    public static final int sync_notification_item = 2130903300;
    public static final int sync_notification_tab = 2130903301;
    public static final int sync_nux_bottom_sheet = 2130903302;
    public static final int sync_nux_card = 2130903303;
    public static final int sync_nux_dialog_view = 2130903304;
    public static final int sync_nux_feed_card_header = 2130903305;
    public static final int sync_nux_fragment = 2130903306;
    public static final int sync_nux_overlay_mask = 2130903307;
    public static final int sync_nux_page_1_content = 2130903308;
    public static final int sync_nux_page_2_content = 2130903309;
    public static final int sync_nux_page_template = 2130903310;
    public static final int sync_nux_permalink_fragment = 2130903311;
    public static final int sync_nux_suggestion_card = 2130903312;
    public static final int sync_people_picker_fragment = 2130903313;
    public static final int sync_photo_comment_date_view = 2130903314;
    public static final int sync_photo_comment_local_message_view = 2130903315;
    public static final int sync_photo_comment_message_view = 2130903316;
    public static final int sync_photo_comment_name_view = 2130903317;
    public static final int sync_photo_gallery = 2130903318;
    public static final int sync_photo_picker_fragment = 2130903319;
    public static final int sync_photo_picker_header_title = 2130903320;
    public static final int sync_picker_fragment = 2130903321;
    public static final int sync_progress_fragment = 2130903322;
    public static final int sync_recent_stories_fragment = 2130903323;
    public static final int sync_recent_stories_header_view = 2130903324;
    public static final int sync_regular_suggestion_card_viewholder = 2130903325;
    public static final int sync_selectable_photo_list_header_view = 2130903326;
    public static final int sync_settings = 2130903327;
    public static final int sync_settings_main = 2130903328;
    public static final int sync_settings_report_photo = 2130903329;
    public static final int sync_settings_row = 2130903330;
    public static final int sync_stack_container_view = 2130903331;
    public static final int sync_stack_empty_card_big_box_view = 2130903332;
    public static final int sync_stack_empty_card_box_view = 2130903333;
    public static final int sync_stack_empty_card_view = 2130903334;
    public static final int sync_suggestion_collapsed_unit_view = 2130903335;
    public static final int sync_suggestion_list_title_view = 2130903336;
    public static final int sync_tab_card_header_square_view = 2130903337;
    public static final int sync_tab_card_header_view = 2130903338;
    public static final int sync_tab_card_sync_button = 2130903339;
    public static final int sync_tab_card_view = 2130903340;
    public static final int sync_tab_edit_fragment = 2130903341;
    public static final int sync_tab_fragment = 2130903342;
    public static final int sync_tab_icon = 2130903343;
    public static final int sync_tab_notification_bell_view = 2130903344;
    public static final int sync_tab_notifications_icon = 2130903345;
    public static final int sync_tab_overlayed_card_view = 2130903346;
    public static final int sync_tab_shared_photo_icon = 2130903347;
    public static final int synced_photos_fragment = 2130903348;
    public static final int synchead_close_target = 2130903349;
    public static final int tab_page_indicator_view = 2130903350;
    public static final int tabbed_view_pager_indicator_child = 2130903351;
    public static final int task_list_row_view = 2130903352;
    public static final int task_list_view = 2130903353;
    public static final int task_view = 2130903354;
    public static final int title_dropdown_menu = 2130903355;
    public static final int title_editor_dialog = 2130903356;
    public static final int title_editor_fragment = 2130903357;
    public static final int title_editor_view = 2130903358;
    public static final int title_layout_highlights_generic = 2130903359;
    public static final int title_layout_navless_generic = 2130903360;
    public static final int titlebar = 2130903361;
    public static final int titlebar_button = 2130903362;
    public static final int titlebar_wrapper_navless = 2130903363;
    public static final int typeahead_header_row = 2130903364;
    public static final int typeahead_item_row = 2130903365;
    public static final int typeahead_subtitled_item_row = 2130903366;
    public static final int typeahead_view_more_row = 2130903367;
    public static final int typeahead_view_more_row_text = 2130903368;
    public static final int url_image_determinate_progress_bar = 2130903369;
    public static final int url_image_retry_button = 2130903370;
    public static final int urlimage_indeterminate_spinner = 2130903371;
    /**
     * The highest value here is 2130903372, which is 0x7F03014C, entry 332. The entry index has 16
     * bits, so type 0x03 can hold at most 65536 layouts before the index would spill into the type
     * byte.
     */
    public static final int work_account_switch = 2130903372;
}
