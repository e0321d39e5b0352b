/*
 * Holds non-final static int string ids for the reader's text: settings labels, chapter and
 * bookmark tabs, bookmark and quote messages, progress lines, onboarding and error texts. The
 * fields are not final, so each use reads the current value at run time. The ids are plain ints,
 * so nothing stops one being passed where another kind of resource id is expected.
 */
package ru.telvolin.books.epub;

public final class R$string {
    /**
     * Alignment setting: a title plus two choices, full width and left.
     */
    public static int epub_reader_alignment_full_width = 2131952265;
    public static int epub_reader_alignment_left = 2131952266;
    public static int epub_reader_alignment_title = 2131952267;
    /**
     * Two error descriptions, one for the app side and one for the user side, sit apart from the
     * epub data load error further down.
     */
    public static int epub_reader_app_error_description = 2131952269;
    /**
     * Theme names come as default, black, grey, sepia and white; the color class holds background
     * and text ids for all but the default one.
     */
    public static int epub_reader_black_theme = 2131952270;
    /**
     * Bookmark messages cover an empty list, no full access and an unauthorized user, each as its
     * own id.
     */
    public static int epub_reader_bookmarks_empty_description = 2131952271;
    public static int epub_reader_bookmarks_empty_title = 2131952272;
    public static int epub_reader_bookmarks_no_full_description = 2131952273;
    public static int epub_reader_bookmarks_tab = 2131952274;
    public static int epub_reader_bookmarks_unauthorized_description = 2131952275;
    public static int epub_reader_buy_subscription = 2131952276;
    public static int epub_reader_cancel_download_notification = 2131952277;
    /**
     * Chapter list states: empty title and description, and a loading title, next to the tab
     * label.
     */
    public static int epub_reader_chapters_empty_description = 2131952278;
    public static int epub_reader_chapters_empty_title = 2131952279;
    public static int epub_reader_chapters_loading_title = 2131952280;
    public static int epub_reader_chapters_tab = 2131952281;
    public static int epub_reader_content_info = 2131952282;
    public static int epub_reader_default_theme = 2131952283;
    public static int epub_reader_download_screen_description = 2131952284;
    public static int epub_reader_download_screen_file_size = 2131952285;
    public static int epub_reader_fields_title = 2131952286;
    /**
     * Filter labels for the quotes and notes list: all, notes only and quotes only.
     */
    public static int epub_reader_filter_all = 2131952287;
    public static int epub_reader_filter_notes = 2131952288;
    public static int epub_reader_filter_quotes = 2131952289;
    public static int epub_reader_font_size_percent = 2131952290;
    public static int epub_reader_footnote_title = 2131952291;
    public static int epub_reader_footnote_title_with_number = 2131952292;
    public static int epub_reader_go_to_bookmarks = 2131952293;
    public static int epub_reader_grey_theme = 2131952295;
    public static int epub_reader_hyphens_text_title = 2131952296;
    public static int epub_reader_interval_title = 2131952297;
    public static int epub_reader_load_epub_data_error = 2131952298;
    public static int epub_reader_measure_screen_description = 2131952299;
    /**
     * Note and quote toasts each have an auth variant and a fragment variant.
     */
    public static int epub_reader_note_unable_auth_toast = 2131952300;
    public static int epub_reader_note_unable_fragment_toast = 2131952301;
    public static int epub_reader_notes = 2131952302;
    public static int epub_reader_notes_edittext_title = 2131952303;
    public static int epub_reader_notes_save = 2131952304;
    public static int epub_reader_notes_update = 2131952305;
    public static int epub_reader_onboard_description = 2131952306;
    public static int epub_reader_onboard_read_button = 2131952307;
    public static int epub_reader_onboard_title = 2131952308;
    /**
     * Orientation setting: title plus automatic, horizontal and vertical.
     */
    public static int epub_reader_orientation_automatic = 2131952309;
    public static int epub_reader_orientation_horizontal = 2131952310;
    public static int epub_reader_orientation_title = 2131952311;
    public static int epub_reader_orientation_vertical = 2131952312;
    public static int epub_reader_page = 2131952313;
    /**
     * Three progress formats, by percent, pages out of all, and until chapter end, shown under one
     * progress title.
     */
    public static int epub_reader_progress_status_by_percent = 2131952314;
    public static int epub_reader_progress_status_pages_from_all = 2131952315;
    public static int epub_reader_progress_status_until_chapter_end = 2131952316;
    public static int epub_reader_progress_title = 2131952317;
    public static int epub_reader_quote_action_delete = 2131952318;
    public static int epub_reader_quote_action_show = 2131952320;
    public static int epub_reader_quote_unable_auth_toast = 2131952321;
    public static int epub_reader_quote_unable_fragment_toast = 2131952322;
    public static int epub_reader_quotes_and_notes_tab = 2131952323;
    public static int epub_reader_quotes_empty_description = 2131952324;
    public static int epub_reader_quotes_no_full_toast = 2131952325;
    public static int epub_reader_quotes_unauthorized_toast = 2131952326;
    public static int epub_reader_quotes_warn_small_selection = 2131952327;
    /**
     * Scroll control setting: title plus horizontal, vertical and volume choices.
     */
    public static int epub_reader_scroll_control_title = 2131952328;
    public static int epub_reader_scroll_horizontal_title = 2131952329;
    public static int epub_reader_scroll_verical_title = 2131952330;
    public static int epub_reader_scroll_volume_title = 2131952331;
    public static int epub_reader_sepia_theme = 2131952332;
    public static int epub_reader_settings = 2131952333;
    /**
     * The two columns option has its own title and description.
     */
    public static int epub_reader_two_columns_description = 2131952334;
    public static int epub_reader_two_columns_title = 2131952335;
    public static int epub_reader_user_error_description = 2131952336;
    public static int epub_reader_white_theme = 2131952337;
}
