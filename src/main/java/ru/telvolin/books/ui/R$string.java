/*
 * String resource IDs for the Android resource system: Context.getString returns the text for the
 * current locale, and the overload with arguments formats that text with them in String.format
 * style. Every field is a public static int that is not final, so these IDs are not compile-time
 * constants: other classes read them at run time and cannot use them as switch case labels. Values
 * climb with the alphabetical order of the names, with gaps.
 */
package ru.telvolin.books.ui;

public final class R$string {
    /**
     * The gap between add_to_favorite 2131951666 and add_to_wish 2131951668 shows that
     * neighbouring names need not have neighbouring values; never reach one string by adding to
     * another's ID.
     */
    public static int add_collection_to_wish = 2131951662;
    public static int add_to_collection_login = 2131951664;
    public static int add_to_done = 2131951665;
    public static int add_to_favorite = 2131951666;
    public static int add_to_wish = 2131951668;
    public static int add_to_wish_podcast = 2131951669;
    public static int add_to_wish_podcast_episode = 2131951670;
    public static int app_subscription_status_active = 2131951704;
    /**
     * cancel, cancel_btn_text and common_cancel (2131951765, 2131951766, 2131952047) are three
     * separate resources; each is looked up on its own, so changing the text behind one leaves the
     * others unchanged.
     */
    public static int cancel = 2131951765;
    public static int cancel_btn_text = 2131951766;
    public static int common_all_button_text = 2131952046;
    public static int common_cancel = 2131952047;
    public static int common_delete = 2131952049;
    public static int common_leave = 2131952066;
    public static int common_more = 2131952067;
    public static int common_no = 2131952068;
    public static int common_ok = 2131952069;
    public static int common_rating_button_text = 2131952071;
    public static int common_repeat = 2131952072;
    public static int common_repeat_connection = 2131952073;
    public static int common_repeat_without_offline = 2131952074;
    public static int common_send = 2131952075;
    public static int common_share = 2131952076;
    public static int common_understand = 2131952079;
    public static int common_yes = 2131952081;
    public static int core_without_fragment = 2131952180;
    public static int dash_info = 2131952204;
    public static int delete_from_offline_description = 2131952222;
    public static int delete_from_offline_title = 2131952223;
    public static int dialog_rating_description = 2131952228;
    public static int dialog_rating_title = 2131952229;
    public static int download_content_description = 2131952244;
    public static int download_content_title = 2131952245;
    public static int enter_btn_text = 2131952261;
    public static int error_paging_list_title = 2131952342;
    public static int feedback_thx = 2131952542;
    public static int fragment = 2131952558;
    /**
     * The ending texts come in four variants, fragment_end_text, fragment_end_audio_text,
     * fragment_end_login_text and fragment_end_login_audio_text, so code showing them has to
     * choose along two axes: audio or not, and login or not.
     */
    public static int fragment_end_audio_text = 2131952559;
    public static int fragment_end_audio_title = 2131952560;
    public static int fragment_end_login_audio_text = 2131952561;
    public static int fragment_end_login_text = 2131952562;
    public static int fragment_end_text = 2131952563;
    public static int fragment_end_title = 2131952564;
    public static int get_full_access = 2131952570;
    public static int later = 2131952600;
    public static int loading_common_error = 2131952604;
    public static int loading_common_error_with_text = 2131952605;
    /**
     * loading_exclude, loading_no_link and loading_timeout sit beside the two loading_common_error
     * entries as five separate IDs, 2131952604 to 2131952608 in name order; turning a failure into
     * a message means mapping it to one of these fields.
     */
    public static int loading_exclude = 2131952606;
    public static int loading_no_link = 2131952607;
    public static int loading_timeout = 2131952608;
    public static int login_dialog = 2131952614;
    public static int menu_podcast = 2131952670;
    public static int menu_podcast_episode = 2131952671;
    public static int menu_share = 2131952672;
    public static int menu_wish = 2131952675;
    public static int multi_card_rating_login_dialog = 2131952826;
    public static int no_information_on_the_author = 2131952903;
    public static int notification_error = 2131952944;
    public static int notification_rate = 2131952966;
    public static int postfix_more = 2131953534;
    public static int read_offline = 2131953664;
    public static int read_progress = 2131953665;
    public static int ready_btn_text = 2131953680;
    public static int sort_title = 2131953868;
    /**
     * From here the ui_ prefixed strings form one ascending run, 2131953981 through 2131954111,
     * followed only by unavailable_badge_title.
     */
    public static int ui_accessibility_me = 2131953981;
    public static int ui_adult_dialog_description = 2131953983;
    public static int ui_adult_dialog_no_show = 2131953984;
    public static int ui_adult_dialog_title = 2131953985;
    public static int ui_adult_dialog_yes_show = 2131953986;
    public static int ui_audio_executor_title = 2131953987;
    public static int ui_authors_title = 2131953988;
    public static int ui_button_set_done = 2131953998;
    public static int ui_button_set_read = 2131953999;
    public static int ui_button_un_wish = 2131954000;
    public static int ui_button_wish = 2131954001;
    public static int ui_button_wish_on = 2131954002;
    public static int ui_editors_choice = 2131954007;
    public static int ui_error_backend_description = 2131954008;
    public static int ui_error_backend_title = 2131954009;
    public static int ui_error_network_description = 2131954010;
    public static int ui_error_network_title = 2131954011;
    public static int ui_filter_not_found = 2131954012;
    public static int ui_filter_not_found_search = 2131954013;
    public static int ui_foreign_dialog_apply_button = 2131954014;
    public static int ui_foreign_dialog_cancel_button = 2131954015;
    public static int ui_foreign_dialog_description = 2131954016;
    public static int ui_foreign_dialog_title = 2131954017;
    public static int ui_genre_title = 2131954018;
    public static int ui_hide_big_letter = 2131954019;
    public static int ui_ivan_kupala_banner_text = 2131954020;
    /**
     * The four marking labels, listened and read and their un- forms, are separate IDs; toggling a
     * state means swapping between two fields, not editing one text.
     */
    public static int ui_mark_as_listened = 2131954022;
    public static int ui_mark_as_read = 2131954023;
    public static int ui_mark_as_unlistened = 2131954024;
    public static int ui_mark_as_unread = 2131954025;
    public static int ui_more = 2131954027;
    public static int ui_more_big_letter = 2131954028;
    public static int ui_more_details = 2131954029;
    public static int ui_nothing_found_message = 2131954032;
    public static int ui_nothing_found_title = 2131954033;
    public static int ui_options_delete = 2131954034;
    public static int ui_options_share = 2131954035;
    public static int ui_options_view = 2131954036;
    public static int ui_page = 2131954037;
    public static int ui_podcast_download_add = 2131954038;
    public static int ui_podcast_download_progress = 2131954039;
    public static int ui_podcast_download_remove = 2131954040;
    public static int ui_podcast_title = 2131954041;
    public static int ui_publisher_access_dialog_title = 2131954042;
    public static int ui_publisher_access_not_now = 2131954043;
    public static int ui_publisher_access_subscribe = 2131954044;
    public static int ui_publisher_dialog_title = 2131954045;
    public static int ui_publisher_dialog_yes = 2131954046;
    public static int ui_publisher_title = 2131954047;
    public static int ui_purchase_by_coins_description = 2131954048;
    public static int ui_purchase_by_coins_get_button = 2131954049;
    public static int ui_purchase_by_coins_not_now_button = 2131954050;
    public static int ui_purchase_by_coins_payment_close_button = 2131954051;
    public static int ui_purchase_by_coins_payment_error = 2131954052;
    public static int ui_purchase_by_coins_payment_error_description = 2131954053;
    /**
     * The three ui_rating_*_subscription strings are consecutive, 2131954054 to 2131954056, and
     * their alphabetical order happens to read initial, loading, success; code that maps a state
     * to its text should still use the fields, since the order only follows the names.
     */
    public static int ui_rating_initial_subscription = 2131954054;
    public static int ui_rating_loading_subscription = 2131954055;
    public static int ui_rating_success_subscription = 2131954056;
    public static int ui_read = 2131954057;
    public static int ui_read_and_listen_read_progress = 2131954058;
    public static int ui_read_and_listen_title = 2131954059;
    public static int ui_remove_note_button = 2131954060;
    public static int ui_remove_note_cancel = 2131954061;
    public static int ui_remove_note_subtitle = 2131954062;
    public static int ui_remove_note_title = 2131954063;
    public static int ui_see_all_books = 2131954070;
    public static int ui_series_title = 2131954071;
    public static int ui_share_audio_book_text = 2131954072;
    public static int ui_share_book_link_query = 2131954073;
    public static int ui_share_book_text = 2131954074;
    public static int ui_subscribe_over_agree_button = 2131954086;
    public static int ui_subscribe_over_description = 2131954087;
    public static int ui_subscribe_over_disagree_button = 2131954088;
    public static int ui_subscribe_over_disagree_card_relate_error = 2131954089;
    public static int ui_subscribe_over_disagree_card_relate_success = 2131954090;
    public static int ui_subscribe_over_title = 2131954091;
    public static int ui_subscription_school = 2131954098;
    public static int ui_subscription_school_description = 2131954099;
    /**
     * The onboarding banner texts sort by name, not by ordinal: first 2131954100, fourth
     * 2131954101, second 2131954102, third 2131954103. Code that walked the banners by adding an
     * index to the first ID would show the fourth text in second place, so list the four fields in
     * the wanted order instead.
     */
    public static int ui_subscriptions_onboarding_banner_first_text = 2131954100;
    public static int ui_subscriptions_onboarding_banner_fourth_text = 2131954101;
    public static int ui_subscriptions_onboarding_banner_second_text = 2131954102;
    public static int ui_subscriptions_onboarding_banner_third_text = 2131954103;
    public static int ui_warning_dialog_later = 2131954104;
    public static int ui_warning_dialog_ok = 2131954105;
    public static int ui_warning_dialog_update = 2131954106;
    public static int ui_wish_permission_dialog_close = 2131954107;
    public static int ui_wish_permission_dialog_description = 2131954108;
    public static int ui_wish_permission_dialog_dont_ask_again = 2131954109;
    public static int ui_wish_permission_dialog_on_permission = 2131954110;
    public static int ui_wish_permission_dialog_title = 2131954111;
    public static int unavailable_badge_title = 2131954117;
}
