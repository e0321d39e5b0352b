package ru.telvolin.promocode.roadmap2;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int cornerRadius = 2130969034;
        public static int fadeColorEnd = 2130969199;
        public static int fadeColorStart = 2130969200;
        public static int isCircle = 2130969345;
        public static int maxInset = 2130969597;
        public static int shimmer_angle = 2130969931;
        public static int shimmer_color = 2130969936;
        public static int shimmer_duration = 2130969940;
        public static int shimmer_gradient_width_ratio = 2130969943;
        public static int shimmer_reverse_animation = 2130969951;
        public static int shimmer_width_ratio = 2130969954;
        public static int stubColor = 2130970054;

        private attr() {
        }
    }

    public static final class bool {
        public static int permissions_request_full_screen = 2131034121;
        public static int prefer_chrome_tabs = 2131034122;
        public static int webview_full_screen = 2131034123;

        private bool() {
        }
    }

    public static final class color {
        public static int alert_action_button_background_color = 2131099684;
        public static int alert_action_button_background_color_pressed = 2131099685;
        public static int alert_action_button_text_color = 2131099686;
        public static int alert_dialog_background_color = 2131099687;
        public static int alert_text_color = 2131099688;
        public static int alert_title_color = 2131099689;
        public static int buffered_color = 2131099740;
        public static int button_red_text = 2131099746;
        public static int ds_icon_secondary = 2131099908;
        public static int ds_mts_red = 2131099909;
        public static int ds_text_headline = 2131099910;
        public static int nspk_bottom_sheet_background_color = 2131100684;
        public static int nspk_commission_href_text_color = 2131100685;
        public static int nspk_commission_note_text_color = 2131100686;
        public static int nspk_dialog_background_color = 2131100687;
        public static int nspk_dialog_button_text_color = 2131100688;
        public static int nspk_dialog_text_color = 2131100689;
        public static int nspk_dialog_title_color = 2131100690;
        public static int nspk_divider_color = 2131100691;
        public static int nspk_snackbar_error_color = 2131100692;
        public static int nspk_snackbar_info_color = 2131100693;
        public static int playback_control = 2131100756;
        public static int playback_failure = 2131100757;
        public static int playback_progress = 2131100758;
        public static int playback_secondary_progress = 2131100759;
        public static int playback_thumb = 2131100760;
        public static int pushsdk_gray_100 = 2131100775;
        public static int pushsdk_gray_150 = 2131100776;
        public static int pushsdk_gray_200 = 2131100777;
        public static int pushsdk_gray_400 = 2131100778;
        public static int pushsdk_gray_700 = 2131100779;
        public static int pushsdk_red_110 = 2131100780;
        public static int pushsdk_red_130 = 2131100781;
        public static int pushsdk_red_150 = 2131100782;
        public static int pushsdk_red_170 = 2131100783;
        public static int pushsdk_red_180 = 2131100784;
        public static int pushsdk_red_190 = 2131100785;
        public static int pushsdk_red_200 = 2131100786;
        public static int remote_view_text = 2131100788;
        public static int remote_view_title = 2131100789;
        public static int roaming_alert_bottom_sheet_background_color = 2131100792;
        public static int roaming_alert_cancel_button_background_color = 2131100793;
        public static int roaming_alert_cancel_button_background_color_pressed = 2131100794;
        public static int roaming_alert_cancel_button_text_color = 2131100795;
        public static int roaming_alert_dialog_background_color = 2131100796;
        public static int roaming_alert_ok_button_background_color = 2131100797;
        public static int roaming_alert_ok_button_background_color_pressed = 2131100798;
        public static int roaming_alert_ok_button_text_color = 2131100799;
        public static int roaming_alert_text_color = 2131100800;
        public static int roaming_alert_title_color = 2131100801;
        public static int sdk_player_controls = 2131100805;
        public static int sdk_player_controls_primary = 2131100806;
        public static int seek_bar_progress = 2131100814;
        public static int seek_bar_progress_secondary = 2131100815;
        public static int seek_bar_track = 2131100816;
        public static int shimmer_color_default = 2131100827;
        public static int sticky_background = 2131100853;
        public static int sticky_text = 2131100854;
        public static int swipe_refresh_back = 2131100856;
        public static int unc_browser_toolbar = 2131100892;
        public static int unc_button_reload_default_color = 2131100893;
        public static int unc_button_reload_pressed_color = 2131100894;
        public static int unc_button_reload_text_color = 2131100895;
        public static int unc_dialog_background = 2131100896;
        public static int unc_informer_background = 2131100897;
        public static int unc_informer_hint_text_color = 2131100898;
        public static int unc_informer_title_text_color = 2131100899;
        public static int unc_link_container_back = 2131100900;
        public static int unc_message_background = 2131100901;
        public static int unc_progress_center = 2131100902;
        public static int unc_progress_end = 2131100903;
        public static int unc_progress_gray_100 = 2131100904;
        public static int unc_progress_gray_200 = 2131100905;
        public static int unc_progress_gray_300 = 2131100906;
        public static int unc_progress_gray_400 = 2131100907;
        public static int unc_progress_gray_500 = 2131100908;
        public static int unc_progress_start = 2131100909;
        public static int unc_stub_view_background = 2131100910;

        private color() {
        }
    }

    public static final class dimen {
        public static int alert_blur_radius = 2131165265;
        public static int check_status_indicator = 2131165350;
        public static int check_status_margin = 2131165351;
        public static int d_expanded_icon = 2131165369;
        public static int d_margin_10dp = 2131165370;
        public static int d_margin_12dp = 2131165371;
        public static int d_margin_14_6_dp = 2131165372;
        public static int d_margin_14dp = 2131165373;
        public static int d_margin_16dp = 2131165374;
        public static int d_margin_18dp = 2131165375;
        public static int d_margin_20dp = 2131165376;
        public static int d_margin_22dp = 2131165377;
        public static int d_margin_24dp = 2131165378;
        public static int d_margin_2dp = 2131165379;
        public static int d_margin_30dp = 2131165380;
        public static int d_margin_32dp = 2131165381;
        public static int d_margin_34dp = 2131165382;
        public static int d_margin_36dp = 2131165383;
        public static int d_margin_3dp = 2131165384;
        public static int d_margin_40dp = 2131165385;
        public static int d_margin_48dp = 2131165386;
        public static int d_margin_4dp = 2131165387;
        public static int d_margin_5dp = 2131165388;
        public static int d_margin_60dp = 2131165389;
        public static int d_margin_66dp = 2131165390;
        public static int d_margin_6dp = 2131165391;
        public static int d_margin_8dp = 2131165392;
        public static int d_margin_9dp = 2131165393;
        public static int d_padding_10dp = 2131165394;
        public static int d_padding_12dp = 2131165395;
        public static int d_padding_14dp = 2131165396;
        public static int d_padding_16dp = 2131165397;
        public static int d_padding_1dp = 2131165398;
        public static int d_padding_20dp = 2131165399;
        public static int d_padding_2dp = 2131165400;
        public static int d_padding_32dp = 2131165401;
        public static int d_padding_48dp = 2131165402;
        public static int d_padding_4dp = 2131165403;
        public static int d_padding_6dp = 2131165404;
        public static int d_padding_8dp = 2131165405;
        public static int d_stub_1dp = 2131165406;
        public static int margin_16dp = 2131165906;
        public static int margin_20dp = 2131165907;
        public static int margin_64dp = 2131165908;
        public static int nspk_bank_icon_corner_radius = 2131166386;
        public static int nspk_bank_logo_radius = 2131166387;
        public static int nspk_blur_radius = 2131166388;
        public static int nspk_bottom_sheet_min_height = 2131166389;
        public static int nspk_dialog_exit_button_size = 2131166390;
        public static int nspk_snackbar_radius = 2131166391;
        public static int playback_button_size = 2131166455;
        public static int player_adv_banner_height = 2131166456;
        public static int player_adv_banner_icon_round_radius = 2131166457;
        public static int player_adv_banner_margin_bottom = 2131166458;
        public static int player_adv_banner_margin_horizontal = 2131166459;
        public static int player_toolbar_title_text_size = 2131166460;
        public static int player_update_button_height = 2131166461;
        public static int player_update_button_margin_bottom = 2131166462;
        public static int player_update_button_margin_horizontal = 2131166463;
        public static int sdk_media_button_margin = 2131166477;
        public static int sdk_media_button_size = 2131166478;
        public static int sdk_toolbar_title_inset = 2131166482;
        public static int seekbar_stroke_corners = 2131166483;
        public static int seekbar_stroke_width = 2131166484;
        public static int square = 2131166495;
        public static int text_size_12 = 2131166497;
        public static int unc_base_margin_3_0dp = 2131166518;
        public static int unc_browser_title_text_size = 2131166519;
        public static int unc_button_size = 2131166520;
        public static int unc_error_hint_text_size = 2131166521;
        public static int unc_error_title_text_size = 2131166522;
        public static int unc_exit_button_margin = 2131166523;
        public static int unc_exit_button_size = 2131166524;
        public static int unc_link_container_toolbar_height = 2131166525;
        public static int unc_margin_step_2_5dp = 2131166526;
        public static int unc_pop_up_button_size = 2131166527;
        public static int unc_scaled_margin_0_85 = 2131166528;
        public static int unc_scaled_margin_1_00 = 2131166529;
        public static int unc_scaled_margin_1_15 = 2131166530;
        public static int unc_scaled_margin_1_30 = 2131166531;
        public static int unc_toolbar_avatar_size = 2131166532;
        public static int unc_toolbar_min_height = 2131166533;
        public static int unc_toolbar_name_text_size = 2131166534;
        public static int unc_toolbar_title_text_size = 2131166535;
        public static int web_view_progress_size = 2131166536;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int animated_spinner = 2131230908;
        public static int avd_back_to_close = 2131230924;
        public static int avd_close_to_back = 2131230925;
        public static int bg_amount = 2131230941;
        public static int bg_failure_message = 2131230942;
        public static int bg_onboarding_cloud = 2131230964;
        public static int bg_onboarding_cloud_square = 2131230965;
        public static int bg_payment = 2131230966;
        public static int bg_sticky_time_stamp = 2131230967;
        public static int bg_video_playar_window_black = 2131230968;
        public static int bg_video_playar_window_transparent = 2131230969;
        public static int ic_button_google_pay = 2131231370;
        public static int ic_clear = 2131231386;
        public static int ic_close_black = 2131231390;
        public static int ic_close_grey = 2131231391;
        public static int ic_close_white = 2131231392;
        public static int ic_done = 2131231401;
        public static int ic_egg = 2131231404;
        public static int ic_full_off = 2131231412;
        public static int ic_full_on = 2131231413;
        public static int ic_icon_default = 2131231448;
        public static int ic_logo_mts = 2131231457;
        public static int ic_media_fast_forward = 2131231464;
        public static int ic_media_fast_rewind = 2131231465;
        public static int ic_media_pause = 2131231466;
        public static int ic_media_play = 2131231469;
        public static int ic_mm_back = 2131231474;
        public static int ic_mm_close = 2131231475;
        public static int ic_mm_close_rounded = 2131231476;
        public static int ic_mm_full_video = 2131231477;
        public static int ic_mm_pause = 2131231478;
        public static int ic_mm_play = 2131231479;
        public static int ic_mm_play_pressed = 2131231480;
        public static int ic_mm_play_selector = 2131231481;
        public static int ic_mm_small_video = 2131231482;
        public static int ic_mm_volume_off = 2131231483;
        public static int ic_mm_volume_on = 2131231484;
        public static int ic_mps_service = 2131231486;
        public static int ic_mts_pause = 2131231668;
        public static int ic_mts_pause_round = 2131231669;
        public static int ic_mts_play = 2131231670;
        public static int ic_mts_play_round = 2131231671;
        public static int ic_not_found = 2131231718;
        public static int ic_notification_gray = 2131231719;
        public static int ic_nspk_progress_gradient_ring = 2131231720;
        public static int ic_onboarding_bell_dark_blue = 2131231721;
        public static int ic_onboarding_bell_gray = 2131231722;
        public static int ic_payment = 2131231728;
        public static int ic_phone_callback = 2131231730;
        public static int ic_restore = 2131231769;
        public static int ic_scrubber = 2131231772;
        public static int ic_small_mts = 2131231777;
        public static int ic_unc_browser_up_button = 2131231806;
        public static int ic_unc_progress_gradient_ring = 2131231807;
        public static int ic_video_off = 2131231811;
        public static int layer_list_seekbar_style = 2131231827;
        public static int layer_list_seekbar_thumb = 2131231828;
        public static int mts_logo_egg = 2131231950;
        public static int mts_logo_text = 2131231951;
        public static int nspk_logo = 2131232004;
        public static int ripple_gray = 2131232291;
        public static int rotate_nspk_progress = 2131232292;
        public static int rotate_unc_progress = 2131232293;
        public static int selector_alert_action_button = 2131232373;
        public static int selector_permission_not_now_button = 2131232378;
        public static int selector_permission_permit_button = 2131232379;
        public static int selector_player_banner_button = 2131232380;
        public static int selector_player_control_button = 2131232381;
        public static int selector_player_update_button = 2131232382;
        public static int selector_roaming_alert_action_button = 2131232385;
        public static int selector_roaming_alert_cancel_button = 2131232386;
        public static int selector_unc_button = 2131232391;
        public static int selector_unc_close_button = 2131232392;
        public static int selector_unc_reload_button = 2131232393;
        public static int shape_alert_action_button_default = 2131232394;
        public static int shape_alert_action_pressed = 2131232395;
        public static int shape_alert_background = 2131232396;
        public static int shape_black_rect = 2131232397;
        public static int shape_circle_gray = 2131232399;
        public static int shape_circle_red = 2131232400;
        public static int shape_nspk_alert_background = 2131232402;
        public static int shape_nspk_bank_stub_background = 2131232403;
        public static int shape_nspk_bottom_sheet_dialog_background = 2131232404;
        public static int shape_nspk_bottom_sheet_dialog_translucent = 2131232405;
        public static int shape_nspk_pimpa = 2131232406;
        public static int shape_permissions_not_now_button = 2131232407;
        public static int shape_permissions_not_now_button_pressed = 2131232408;
        public static int shape_permissions_permit_button = 2131232409;
        public static int shape_permissions_permit_button_pressed = 2131232410;
        public static int shape_player_banner = 2131232411;
        public static int shape_player_banner_button = 2131232412;
        public static int shape_player_banner_button_pressed = 2131232413;
        public static int shape_player_control_button_default = 2131232414;
        public static int shape_player_control_button_pressed = 2131232415;
        public static int shape_player_controller_background = 2131232416;
        public static int shape_player_toolbar_normal = 2131232417;
        public static int shape_player_toolbar_toast = 2131232418;
        public static int shape_purple_oval = 2131232422;
        public static int shape_roaming_alert_action_button_default = 2131232423;
        public static int shape_roaming_alert_action_button_pressed = 2131232424;
        public static int shape_roaming_alert_background = 2131232425;
        public static int shape_roaming_alert_bottom_sheet_dialog_background = 2131232426;
        public static int shape_roaming_alert_cancel_button_default = 2131232427;
        public static int shape_roaming_alert_cancel_button_pressed = 2131232428;
        public static int shape_seekbar_progress = 2131232429;
        public static int shape_seekbar_progress_secondary = 2131232430;
        public static int shape_seekbar_track = 2131232431;
        public static int shape_stub_drawable = 2131232432;
        public static int shape_unc_button_default = 2131232433;
        public static int shape_unc_button_pressed = 2131232434;
        public static int shape_unc_close_button = 2131232435;
        public static int shape_unc_close_button_pressed = 2131232436;
        public static int shape_unc_progress_bar = 2131232437;
        public static int shape_unc_reload_button_default = 2131232438;
        public static int shape_unc_reload_button_pressed = 2131232439;
        public static int shape_unc_stub_oval = 2131232440;
        public static int shape_unc_stub_rect_radius_2 = 2131232441;
        public static int shape_unc_stub_rect_radius_4 = 2131232442;
        public static int shape_unc_video_blur_behind = 2131232443;
        public static int shape_update_button_default = 2131232444;
        public static int shape_update_button_pressed = 2131232445;
        public static int vector_onboarding_dark_blue_bell = 2131232544;
        public static int vector_onboarding_gray_bell = 2131232545;

        private drawable() {
        }
    }

    public static final class id {
        public static int adv_banner = 2131361890;
        public static int adv_button = 2131361891;
        public static int adv_image = 2131361892;
        public static int adv_text = 2131361893;
        public static int bank_header_title = 2131361948;
        public static int button_close = 2131362024;
        public static int button_exit = 2131362025;
        public static int button_full_small = 2131362026;
        public static int button_mute = 2131362028;
        public static int button_pause = 2131362029;
        public static int button_payment = 2131362030;
        public static int button_reload = 2131362032;
        public static int button_up = 2131362033;
        public static int button_update = 2131362034;
        public static int collapsed_text = 2131362152;
        public static int collapsed_title = 2131362153;
        public static int commission_note_view = 2131362156;
        public static int divider_view = 2131362265;
        public static int error_view = 2131362310;
        public static int expanded_text = 2131362365;
        public static int expanded_title = 2131362366;
        public static int flow = 2131362395;
        public static int flow_buttons = 2131362396;
        public static int flow_timers = 2131362397;
        public static int head_up_text = 2131362435;
        public static int head_up_title = 2131362436;
        public static int icon_image_view = 2131362460;
        public static int image_logo = 2131362474;
        public static int image_pay = 2131362475;
        public static int link_toolbar = 2131362532;
        public static int link_web_view = 2131362533;
        public static int media_controller = 2131362580;
        public static int name_text_view = 2131362691;
        public static int notification_info = 2131362715;
        public static int notification_info_exp = 2131362716;
        public static int notification_title = 2131362719;
        public static int notification_title_exp = 2131362720;
        public static int nspk_container_dialog = 2131362723;
        public static int nspk_dialog_button = 2131362724;
        public static int nspk_dialog_message = 2131362725;
        public static int nspk_dialog_title = 2131362726;
        public static int pimpa_view = 2131363045;
        public static int preview_placeholder = 2131363061;
        public static int progress_background = 2131363073;
        public static int progress_bar = 2131363074;
        public static int pushsdk_alert_action = 2131363080;
        public static int pushsdk_alert_cancel = 2131363081;
        public static int pushsdk_alert_container = 2131363082;
        public static int pushsdk_alert_text = 2131363083;
        public static int pushsdk_alert_title = 2131363084;
        public static int recycler_view_banks = 2131363095;
        public static int sdk_web_view = 2131363145;
        public static int skeleton = 2131363191;
        public static int skeleton_container = 2131363193;
        public static int skeleton_error_view = 2131363194;
        public static int skeleton_toolbar = 2131363195;
        public static int skeleton_web_view = 2131363196;
        public static int stub_web_view = 2131363248;
        public static int text_amount = 2131363304;
        public static int text_hint = 2131363305;
        public static int text_more_choice = 2131363310;
        public static int time_elapsed = 2131363321;
        public static int time_remain = 2131363322;
        public static int title_text_view = 2131363331;
        public static int tool_bar = 2131363335;
        public static int toolbar_title = 2131363340;
        public static int unc_container = 2131363415;
        public static int unc_error_hint = 2131363416;
        public static int unc_error_title = 2131363417;
        public static int unc_root_view = 2131363418;
        public static int video_progress = 2131363441;
        public static int video_view = 2131363442;
        public static int view_text = 2131363448;
        public static int view_title = 2131363449;
        public static int view_translucent = 2131363451;
        public static int web_view = 2131363461;
        public static int web_view_container = 2131363462;

        private id() {
        }
    }

    public static final class integer {
        public static int fade_duration = 2131427344;
        public static int fade_duration_short = 2131427345;

        private integer() {
        }
    }

    public static final class layout {
        public static int pushsdk_activity_alert = 2131558740;
        public static int pushsdk_activity_nspk = 2131558741;
        public static int pushsdk_activity_payment = 2131558742;
        public static int pushsdk_activity_player = 2131558743;
        public static int pushsdk_activity_unc = 2131558744;
        public static int pushsdk_fragment_nspk = 2131558745;
        public static int pushsdk_fragment_roaming_notify = 2131558746;
        public static int pushsdk_layout_bank_header = 2131558747;
        public static int pushsdk_layout_bank_item = 2131558748;
        public static int pushsdk_layout_container = 2131558749;
        public static int pushsdk_layout_media_controller_landscape = 2131558750;
        public static int pushsdk_layout_media_controller_portrait = 2131558751;
        public static int pushsdk_layout_media_error = 2131558752;
        public static int pushsdk_layout_nspk_collapsed = 2131558753;
        public static int pushsdk_layout_nspk_expanded = 2131558754;
        public static int pushsdk_layout_nspk_heads_up = 2131558755;
        public static int pushsdk_layout_payment_collapsed = 2131558756;
        public static int pushsdk_layout_payment_expanded = 2131558757;
        public static int pushsdk_layout_payment_heads_up = 2131558758;
        public static int pushsdk_layout_player_banner = 2131558759;
        public static int pushsdk_layout_skeleton_container = 2131558760;
        public static int pushsdk_layout_toolbar = 2131558761;
        public static int pushsdk_layout_toolbar_toast = 2131558762;
        public static int pushsdk_layout_unc_container = 2131558763;
        public static int pushsdk_layout_unc_error = 2131558764;
        public static int pushsdk_layout_unc_link_container = 2131558765;
        public static int pushsdk_layout_unc_root_view = 2131558766;
        public static int pushsdk_layout_web_activity = 2131558767;
        public static int pushsdk_layout_web_view_container = 2131558768;

        private layout() {
        }
    }

    public static final class string {
        public static int VideoView_button_update = 2131951617;
        public static int VideoView_error_button = 2131951618;
        public static int VideoView_error_hint = 2131951619;
        public static int VideoView_error_no_data = 2131951620;
        public static int VideoView_error_no_internet = 2131951621;
        public static int VideoView_error_text_invalid_progressive_playback = 2131951622;
        public static int VideoView_error_text_unknown = 2131951623;
        public static int alert_action_default = 2131951672;
        public static int alert_activity_name = 2131951673;
        public static int alert_text_default = 2131951678;
        public static int alert_title_default = 2131951679;
        public static int chooser_title = 2131952009;
        public static int common_update = 2131952080;
        public static int file_sdk_preferences = 2131952546;
        public static int heroku_channel_id = 2131952581;
        public static int heroku_channel_name = 2131952582;
        public static int media_player_activity_name = 2131952662;
        public static int media_url_dash = 2131952663;
        public static int mps_notification_info = 2131952691;
        public static int notification_button_call_back = 2131952914;
        public static int notification_center_for_all_numbers = 2131952915;
        public static int notification_center_no_notifications = 2131952916;
        public static int notification_center_read_all = 2131952917;
        public static int notification_clear = 2131952920;
        public static int notification_contact_text = 2131952939;
        public static int notification_delete_all = 2131952940;
        public static int notification_done = 2131952941;
        public static int notification_info = 2131952949;
        public static int notification_info_exp = 2131952951;
        public static int notification_new_count = 2131952956;
        public static int notification_no_new = 2131952957;
        public static int notification_payment_amount = 2131952960;
        public static int notification_payment_choice = 2131952961;
        public static int notification_payment_method = 2131952962;
        public static int notification_receiver_action = 2131952969;
        public static int notification_title = 2131952973;
        public static int notification_title_exp = 2131952974;
        public static int nspk_activity_name = 2131952978;
        public static int nspk_banks_dialog_title = 2131952979;
        public static int nspk_commission_note = 2131952980;
        public static int nspk_dialog_close_button_text = 2131952981;
        public static int nspk_error_unknown = 2131952982;
        public static int nspk_info_request_in_progress = 2131952983;
        public static int nspk_no_apps_alert_message = 2131952984;
        public static int nspk_no_apps_alert_title = 2131952985;
        public static int pause_description = 2131953045;
        public static int payment_activity_name = 2131953433;
        public static int permission_request_post_notification_explanation = 2131953471;
        public static int permission_request_post_notification_title = 2131953472;
        public static int permission_response_not_now = 2131953473;
        public static int permission_response_permit = 2131953474;
        public static int permissions_activity_name = 2131953475;
        public static int play_description = 2131953477;
        public static int player_banner_button = 2131953478;
        public static int relay_activity_name = 2131953681;
        public static int roaming_alert_action = 2131953708;
        public static int roaming_alert_cancel = 2131953709;
        public static int roaming_alert_text_default = 2131953710;
        public static int roaming_alert_title_default = 2131953711;
        public static int time_elapsed = 2131953969;
        public static int time_remain = 2131953971;
        public static int title_payment_choices = 2131953972;
        public static int toast_notifications_not_allowed = 2131953974;
        public static int toast_video_content_unavailable = 2131953975;
        public static int toast_video_player_unavailable = 2131953976;
        public static int ui_date_time_delimiter = 2131954003;
        public static int ui_day_today = 2131954004;
        public static int ui_day_tomorrow = 2131954005;
        public static int ui_day_yesterday = 2131954006;
        public static int unc_activity_name = 2131954118;
        public static int unc_browser_title = 2131954119;
        public static int unc_error_network_hint = 2131954120;
        public static int unc_error_network_title = 2131954121;
        public static int unc_error_service_hint = 2131954122;
        public static int unc_error_service_title = 2131954123;
        public static int unc_preferences = 2131954124;
        public static int unc_reload_button_text = 2131954125;
        public static int unc_test_mode_warning = 2131954126;
        public static int unc_toolbar_multi_line_title = 2131954127;
        public static int unc_toolbar_single_line_title = 2131954128;
        public static int url_attachment = 2131954132;
        public static int url_heroku = 2131954133;
        public static int url_lk_mts_stub = 2131954134;
        public static int url_push_sdk_backend = 2131954135;
        public static int url_push_sdk_backend_stage = 2131954136;
        public static int url_web_sso_stub = 2131954137;
        public static int web_activity_name = 2131954145;
        public static int web_view_player_activity_name = 2131954147;

        private string() {
        }
    }

    public static final class style {
        public static int Alert_ActionButton = 2132017152;
        public static int Nspk_BottomSheet_Style = 2132017918;
        public static int Nspk_BottomSheetDialog_Theme = 2132017919;
        public static int Nspk_Snackbar = 2132017920;
        public static int ReloadButtonTheme = 2132018002;
        public static int RoamingAlert_ActionButton = 2132018003;
        public static int RoamingAlert_BottomSheet_Style = 2132018004;
        public static int RoamingAlert_BottomSheetDialog_Theme = 2132018005;
        public static int RoamingAlert_CancelButton = 2132018006;
        public static int SdkBannerButton = 2132018046;
        public static int SdkMediaButton = 2132018047;
        public static int SdkMediaButton_Error = 2132018048;
        public static int SdkMediaButton_Exit = 2132018049;
        public static int SdkMediaButton_Play = 2132018050;
        public static int SdkMediaButton_Size = 2132018051;
        public static int SdkMediaButton_Sound = 2132018052;
        public static int SdkMediaText = 2132018053;
        public static int SdkPermissionNotNowButton = 2132018054;
        public static int SdkPermissionPermitButton = 2132018055;
        public static int Theme_Alert = 2132018264;
        public static int Theme_Nspk = 2132018375;
        public static int Theme_Permissions_FullScreen = 2132018376;
        public static int Theme_Permissions_WithSystemBars = 2132018377;
        public static int Theme_SdkPlayerActivity = 2132018378;
        public static int Theme_Transparent_Player = 2132018382;
        public static int Theme_Transparent_VideoViewPlayer = 2132018383;
        public static int Theme_WebView_FullScreen = 2132018384;
        public static int Theme_WebView_WithSystemBars = 2132018385;
        public static int UncButton = 2132018508;
        public static int UncButtonReload = 2132018510;
        public static int UncButton_Exit = 2132018509;
        public static int UncCloseButton = 2132018511;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] SdkToolbarTitle = {2130969199, 2130969200, 2130969597};
        public static int SdkToolbarTitle_fadeColorEnd = 0;
        public static int SdkToolbarTitle_fadeColorStart = 1;
        public static int SdkToolbarTitle_maxInset = 2;
        public static int[] ShimmerLayout = {2130969931, 2130969936, 2130969940, 2130969943, 2130969951, 2130969954};
        public static int ShimmerLayout_shimmer_angle = 0;
        public static int ShimmerLayout_shimmer_color = 1;
        public static int ShimmerLayout_shimmer_duration = 2;
        public static int ShimmerLayout_shimmer_gradient_width_ratio = 3;
        public static int ShimmerLayout_shimmer_reverse_animation = 4;
        public static int ShimmerLayout_shimmer_width_ratio = 5;
        public static int[] StubView = {2130969034, 2130969345, 2130970054};
        public static int StubView_cornerRadius = 0;
        public static int StubView_isCircle = 1;
        public static int StubView_stubColor = 2;

        private styleable() {
        }
    }
}
