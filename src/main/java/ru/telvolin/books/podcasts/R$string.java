/*
 * Holds int identifiers for podcast string resources, one static field each; code passes a field's
 * value to look up its text.
 */
package ru.telvolin.books.podcasts;

public final class R$string {
    /**
     * Fields are static but not final, so each value holds only until some code assigns a new one.
     */
    public static int episode_podcast_age = 2131952263;
    public static int episode_podcast_date = 2131952264;
    /**
     * Author, host and publisher titles come in pairs: a singular form and a _many form, each with
     * its own identifier.
     */
    public static int podcast_author_title = 2131953502;
    public static int podcast_author_title_many = 2131953503;
    public static int podcast_episode_similar = 2131953504;
    public static int podcast_episodes_list_load_more = 2131953505;
    public static int podcast_episodes_list_load_more_error = 2131953506;
    public static int podcast_genre_screen_title = 2131953507;
    public static int podcast_host_title = 2131953508;
    public static int podcast_host_title_many = 2131953509;
    public static int podcast_language = 2131953510;
    public static int podcast_original_name = 2131953511;
    /**
     * Person-list titles are entries apart from the singular and _many titles above, so each can
     * change on its own.
     */
    public static int podcast_person_list_author_title = 2131953512;
    public static int podcast_person_list_host_title = 2131953513;
    public static int podcast_person_list_publisher_title = 2131953514;
    public static int podcast_publisher_title = 2131953515;
    public static int podcast_publisher_title_many = 2131953516;
    public static int podcast_unavailable_content_information_title = 2131953517;
    /**
     * Episode status, duration and number texts each get their own identifier; nothing here ties
     * one to a given episode.
     */
    public static int podcasts_episode_continue_status = 2131953518;
    public static int podcasts_episode_done_status = 2131953519;
    public static int podcasts_episode_duration_hours = 2131953520;
    public static int podcasts_episode_duration_minutes = 2131953521;
    public static int podcasts_episode_number = 2131953522;
    public static int podcasts_episode_play_now_status = 2131953523;
    public static int podcasts_episode_similar = 2131953525;
    public static int podcasts_episode_trailer = 2131953526;
    public static int podcasts_header_episode_age_limit = 2131953527;
    public static int podcasts_header_episode_duration = 2131953528;
    public static int podcasts_header_episode_number_in_parent = 2131953529;
    public static int podcasts_listen_button = 2131953530;
    public static int podcasts_similar_screen_title = 2131953531;
    public static int podcasts_tab_about = 2131953532;
    public static int podcasts_tab_episodes = 2131953533;
    /**
     * This entry has no podcast prefix but sits in the same class, so it is looked up the same
     * way.
     */
    public static int remove_content_description = 2131953682;
}
