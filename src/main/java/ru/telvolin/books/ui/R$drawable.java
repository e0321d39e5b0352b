/*
 * Lists drawable resource IDs, one static int per name, for code that loads images through the
 * Android resource system, for example with ContextCompat.getDrawable. The fields are public,
 * static and not final, so Java does not fold their values into other classes as constants; each
 * use reads the field at run time. Values grow with the alphabetical order of the names but skip
 * numbers, so one ID cannot be worked out from a neighbour.
 */
package ru.telvolin.books.ui;

public final class R$drawable {
    public static int app_subscriptions_status_inactive = 2131230909;
    public static int arrow_back = 2131230917;
    public static int favorite_ic_read_and_listen_empty_widget = 2131231313;
    public static int ic_additional_information = 2131231339;
    public static int ic_app = 2131231340;
    public static int ic_arrow_next_grey = 2131231345;
    public static int ic_arrow_top = 2131231347;
    public static int ic_avatar_empty = 2131231351;
    public static int ic_bookmark_fill = 2131231369;
    public static int ic_check_mark = 2131231377;
    public static int ic_common_bottom_sheet_rename = 2131231393;
    public static int ic_content_menu = 2131231394;
    public static int ic_cross = 2131231395;
    /**
     * Light and night versions are separate IDs, 2131231396 here and 2131231397 below, so the
     * resource system does not switch between them by theme; the code that draws the cross has to
     * pick one from the current mode itself.
     */
    public static int ic_delete_cross_light = 2131231396;
    public static int ic_delete_cross_night = 2131231397;
    public static int ic_error = 2131231405;
    public static int ic_eye = 2131231406;
    public static int ic_no_done = 2131231715;
    public static int ic_no_reading = 2131231716;
    public static int ic_no_wish = 2131231717;
    public static int ic_not_found = 2131231718;
    public static int ic_rating_star = 2131231768;
    public static int ic_share_unfilled = 2131231776;
    /**
     * The three snowflake IDs happen to be consecutive, 2131231778 to 2131231780, but the class
     * has no such rule: ic_star_tiny_yellow jumps to 2131231794, so code should name each field
     * rather than add an offset to the first.
     */
    public static int ic_snowflake_1 = 2131231778;
    public static int ic_snowflake_2 = 2131231779;
    public static int ic_snowflake_3 = 2131231780;
    public static int ic_star_tiny_yellow = 2131231794;
    public static int ic_trial_period = 2131231804;
    public static int ic_ui_download_content = 2131231805;
    public static int ic_vector_search_light = 2131231809;
    public static int ic_vector_search_night = 2131231810;
    /**
     * Banner variants type_1 and type_2 are separate IDs with no numeric link to their suffixes,
     * so code picking a variant needs its own mapping to these two fields.
     */
    public static int ivan_kupala_banner_type_1 = 2131231824;
    public static int ivan_kupala_banner_type_2 = 2131231825;
    public static int kion_logo = 2131231826;
    public static int more = 2131231859;
    public static int selector_search_view = 2131232387;
    public static int selector_transparent = 2131232389;
    public static int subscription_onboarding_background_banner_image = 2131232454;
    public static int text_clear_field = 2131232459;
    public static int text_error_field = 2131232460;
    public static int ui_cover_relation_audio = 2131232470;
    public static int ui_cover_relation_book = 2131232471;
    public static int ui_error_icon = 2131232472;
    public static int ui_error_icon_night = 2131232473;
    /**
     * This pair marks its theme variant with _dark (2131232474 and 2131232475), while others such
     * as the search icons use _light and _night, so look for both suffixes when adding or changing
     * a themed image.
     */
    public static int ui_filter_not_book_found = 2131232474;
    public static int ui_filter_not_book_found_dark = 2131232475;
    public static int ui_ic_about_episode = 2131232476;
    public static int ui_ic_about_podcast = 2131232477;
    public static int ui_ic_action_download = 2131232478;
    public static int ui_ic_action_share_fill = 2131232479;
    public static int ui_ic_action_wish_plus = 2131232480;
    public static int ui_ic_add_in_wish_list = 2131232481;
    public static int ui_ic_arrow_down = 2131232482;
    public static int ui_ic_book_logo = 2131232483;
    public static int ui_ic_book_substrate = 2131232484;
    public static int ui_ic_book_substrate_background_light = 2131232485;
    public static int ui_ic_book_substrate_background_night = 2131232486;
    public static int ui_ic_collection_done = 2131232487;
    public static int ui_ic_collection_not_read = 2131232488;
    public static int ui_ic_collection_substrate = 2131232489;
    public static int ui_ic_divination_light = 2131232490;
    public static int ui_ic_divination_night = 2131232491;
    public static int ui_ic_done = 2131232492;
    public static int ui_ic_downloaded_content = 2131232494;
    public static int ui_ic_error = 2131232495;
    public static int ui_ic_favorite_main_tablet = 2131232497;
    public static int ui_ic_favorite_main_tablet_night = 2131232498;
    public static int ui_ic_info = 2131232499;
    public static int ui_ic_info_filled = 2131232500;
    public static int ui_ic_new_year_divination_phone_light = 2131232502;
    public static int ui_ic_new_year_divination_phone_night = 2131232503;
    public static int ui_ic_payment_blue = 2131232506;
    public static int ui_ic_payment_gray = 2131232507;
    public static int ui_ic_person = 2131232508;
    public static int ui_ic_person_dark = 2131232509;
    public static int ui_ic_podcast_placeholder_light = 2131232510;
    public static int ui_ic_podcast_placeholder_night = 2131232511;
    public static int ui_ic_publisher = 2131232512;
    public static int ui_ic_publisher_dark = 2131232513;
    public static int ui_ic_rating = 2131232514;
    public static int ui_ic_school_banner = 2131232515;
    public static int ui_ic_selected_collection_background = 2131232517;
    public static int ui_ic_series = 2131232518;
    public static int ui_ic_series_dark = 2131232519;
    public static int ui_ic_share = 2131232520;
    public static int ui_ic_share_fill = 2131232521;
    public static int ui_ic_sort = 2131232523;
    public static int ui_ic_substrate = 2131232524;
    public static int ui_ic_success = 2131232525;
    public static int ui_ic_trash = 2131232526;
    public static int ui_ic_trash_fill = 2131232527;
    public static int ui_ic_warning = 2131232529;
    public static int ui_ic_wish_button_plus = 2131232531;
    public static int ui_ic_wish_minus = 2131232532;
    public static int ui_ic_wish_plus = 2131232533;
    public static int ui_icon_clock = 2131232534;
    public static int ui_icon_mif_publisher = 2131232535;
    public static int ui_icon_mif_publisher_night = 2131232536;
    public static int ui_icon_stroki = 2131232537;
    /**
     * Four check box images cover unchecked and checked, each in a plain and a night form: off
     * 2131232540, off_night 2131232541, on 2131232542, on_night 2131232543; a view showing them
     * must combine its checked state with the current theme to pick one.
     */
    public static int ui_search_check_box_off = 2131232540;
    public static int ui_search_check_box_off_night = 2131232541;
    public static int ui_search_check_box_on = 2131232542;
    public static int ui_search_check_box_on_night = 2131232543;
}
