/*
 * Holds public static int fields, one per named text entry: app channel names and descriptions,
 * navigation tab labels, share texts and link queries. None of them is final, so any code with
 * access can reassign a value.
 */
package ru.telvolin.books.droid;

public final class R$string {
    /**
     * Values rise in declaration order across the class but skip some integers, so no field's
     * value can be computed from its neighbour's.
     */
    public static int app_download_channel_description = 2131951698;
    public static int app_name = 2131951699;
    public static int app_player_channel_description = 2131951700;
    public static int app_player_channel_name = 2131951701;
    public static int app_share_application_text = 2131951703;
    public static int app_ums_channel_description = 2131951706;
    public static int app_ums_channel_name = 2131951707;
    public static int collection = 2131952043;
    public static int navigation_tab_favorites = 2131952896;
    public static int navigation_tab_feed = 2131952897;
    public static int navigation_tab_profile = 2131952898;
    public static int navigation_tab_search = 2131952899;
    public static int share_author_link_query = 2131953858;
    public static int share_author_text = 2131953859;
    public static int share_collection_text = 2131953860;
    public static int share_publisher_link_query = 2131953862;
    public static int share_publisher_text = 2131953863;
    public static int share_quote_text = 2131953864;
}
