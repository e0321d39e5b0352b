/*
 * Holds integer identifiers for the favorites feature's string resources, which callers read
 * through Context.getString or Resources.getString to get text for the current locale. Like the
 * drawable and plural holders in this package, it has only static int fields, with no methods,
 * shared logic or call order. The fields are not final, so callers read their values at run time
 * rather than folding them in as constants.
 */
package ru.telvolin.books.favorites;

public final class R$string {
    /**
     * Values rise with the alphabetical order of the names, from
     * favorite_authors_no_authorize_title at 2131952410 to favorite_without_fragments at
     * 2131952498, and are unrelated to declaration order.
     */
    public static int favorite_school = 2131952486;
    /**
     * Because of that alphabetical order, favorite_info_from_app_first_paragraph is 2131952435,
     * the four paragraph is 2131952436 and the second is 2131952437, so code that shows the
     * paragraphs in sequence must list them by name, not step through the numbers.
     */
    public static int favorite_info_from_app_first_paragraph = 2131952435;
    public static int favorite_delete_all_books_quotes_title = 2131952417;
    public static int favorite_download_btn_text = 2131952422;
    public static int favorite_note_book_delete_toast = 2131952450;
    public static int favorite_purchased_no_content_title = 2131952465;
    public static int favorite_persons = 2131952462;
    public static int favorite_info_formats_title = 2131952433;
    public static int favorite_rename = 2131952485;
    public static int favorite_sort_empty_content = 2131952489;
    public static int favorite_delete_all_quotes = 2131952418;
    public static int favorite_school_subscription = 2131952487;
    public static int favorite_done_no_content_title = 2131952421;
    /**
     * rename_error has no favorite_ prefix, and its value, 2131953685, lies outside the 2131952410
     * to 2131952498 span of the favorite_ names.
     */
    public static int rename_error = 2131953685;
    public static int favorite_find_books = 2131952424;
    public static int favorite_find_collections = 2131952425;
    public static int favorite_hours = 2131952429;
    public static int favorite_common_error_own = 2131952414;
    public static int favorite_own_no_content_title = 2131952458;
    public static int favorite_find_persons = 2131952426;
    public static int favorite_info_format_pdf = 2131952432;
    /**
     * Several sections have a no_authorize title and a no_content title whose names sort next to
     * each other, so their values differ by one: favorite_done_no_authorize_title is 2131952420
     * and favorite_done_no_content_title is 2131952421.
     */
    public static int favorite_done_no_authorize_title = 2131952420;
    public static int favorite_info_open_unavailable_content = 2131952444;
    public static int favorite_purchased = 2131952463;
    public static int favorite_error_own_format = 2131952423;
    public static int favorite_quote = 2131952469;
    public static int favorite_minutes = 2131952446;
    public static int favorite_wish_no_content_title = 2131952497;
    public static int favorite_wish = 2131952495;
    public static int favorite_compilations = 2131952415;
    public static int favorite_time_in_app = 2131952493;
    public static int favorite_no_authorize_title = 2131952447;
    public static int favorite_collections_no_content_title = 2131952413;
    public static int favorite_own_delete_dialog_leave = 2131952454;
    public static int favorite_wish_no_authorize_title = 2131952496;
    public static int favorite_loaded = 2131952445;
    public static int favorite_read_no_authorize_title = 2131952481;
    public static int favorite_read_no_content_title = 2131952482;
    public static int favorite_offline_no_content_title = 2131952451;
    public static int favorite_own_title = 2131952461;
    /**
     * The manager paragraphs follow the same name order: first 2131952440, four 2131952441, second
     * 2131952442, third 2131952443.
     */
    public static int favorite_info_from_manager_four_paragraph = 2131952441;
    public static int favorite_done = 2131952419;
    public static int favorite_no_read_book_in_this_year = 2131952449;
    public static int favorite_quote_no_authorize_title = 2131952478;
    public static int favorite_quote_book_quotes = 2131952477;
    public static int favorite_info_from_manager_second_paragraph = 2131952442;
    public static int favorite_info_from_manager_third_paragraph = 2131952443;
    public static int favorite_delete_all_books_quotes_description = 2131952416;
    public static int favorite_quote_no_content_title = 2131952479;
    public static int favorite_open_content = 2131952452;
    /**
     * The own delete dialog names (delete, leave, subtitle, title) take the consecutive values
     * 2131952453 to 2131952456 in name order.
     */
    public static int favorite_own_delete_dialog_delete = 2131952453;
    public static int favorite_collections_no_authorize_title = 2131952412;
    public static int favorite_own_delete_dialog_title = 2131952456;
    public static int favorite_quote_book_empty = 2131952472;
    public static int favorite_info_from_file_manager = 2131952439;
    public static int favorite_purchased_no_authorize_title = 2131952464;
    public static int favorite_purchased_title = 2131952468;
    public static int favorite_info_from_manager_first_paragraph = 2131952440;
    public static int favorite_authors_no_content_title = 2131952411;
    public static int favorite_info_from_app_four_paragraph = 2131952436;
    public static int favorite_quote_book_empty_all = 2131952473;
    public static int favorite_toolbar_title = 2131952494;
    public static int favorite_read_offline = 2131952483;
    public static int favorite_success_download_own_pdf = 2131952492;
    public static int favorite_read_speed = 2131952484;
    public static int favorite_no_network = 2131952448;
    public static int favorite_read_in_year = 2131952480;
    public static int favorite_quote_book_empty_notes = 2131952474;
    public static int favorite_info_from_app_second_paragraph = 2131952437;
    public static int favorite_info_format_epub = 2131952431;
    public static int favorite_authors_no_authorize_title = 2131952410;
    public static int favorite_how_load_files_title = 2131952430;
    public static int favorite_quote_book_notes = 2131952476;
    public static int favorite_quote_book_empty_quotes = 2131952475;
    public static int favorite_own_delete_dialog_subtitle = 2131952455;
    public static int favorite_info_from_app_third_paragraph = 2131952438;
    public static int favorite_success_download_own_epub = 2131952491;
    public static int favorite_quote_book_all = 2131952470;
    /**
     * favorite_subtitle_and is a plain string, unlike favorite_subtitle_notes and
     * favorite_subtitle_quotes, which are plurals and must be resolved with a count.
     */
    public static int favorite_subtitle_and = 2131952490;
    public static int favorite_quote_book_delete_toast = 2131952471;
    public static int favorite_info_from_app = 2131952434;
    /**
     * This is the highest value in the favorite_ span, 2131952498.
     */
    public static int favorite_without_fragments = 2131952498;
}
