/*
 * Maps string resource names to integer resource IDs. The fields are plain static ints, not final,
 * so callers read the current value at run time instead of having it inlined as a compile-time
 * constant.
 */
package ru.telvolin.books.search;

public final class R$string {

    /**
     * Fields are listed in alphabetical order of name, and their ID values rise in that same
     * order.
     */
    public static int collection_title = 2131952044;

    public static int params_search_result_title = 2131953033;

    public static int search_apply = 2131953793;

    public static int search_before_year = 2131953798;

    public static int search_by_parameters = 2131953803;

    public static int search_cancel = 2131953804;

    public static int search_clear = 2131953805;

    public static int search_filter_genre_title = 2131953814;

    public static int search_filter_language_title = 2131953815;

    public static int search_filter_publisher_title = 2131953816;

    public static int search_filter_series_title = 2131953817;

    public static int search_filter_year_title = 2131953818;

    public static int search_filters_params_title = 2131953819;

    public static int search_from_year = 2131953823;

    public static int search_hint = 2131953825;

    public static int search_not_found_message = 2131953828;

    public static int search_not_found_recommended_list = 2131953829;

    public static int search_not_found_title = 2131953830;

    public static int search_notification_info_query = 2131953831;

    public static int search_other = 2131953832;

    public static int search_popular = 2131953836;

    public static int search_publishers = 2131953840;

    public static int search_select = 2131953846;

    public static int search_select_years = 2131953847;

    public static int search_title = 2131953849;
}
