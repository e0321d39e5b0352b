/*
 * Static int identifiers, one per named string resource, all public and non-final, so any code can
 * read them or reassign them at runtime.
 */
package ru.telvolin.books;

public final class R$string {
    public static int feed_all_top_genres = 2131952500;
    public static int feed_audio_title = 2131952501;
    public static int feed_book_title = 2131952502;
    public static int feed_comics_title = 2131952503;
    public static int feed_episode_title = 2131952506;
    public static int feed_exclusive_title = 2131952507;
    public static int feed_free_title = 2131952508;
    /**
     * The values are not consecutive, so code must refer to each field by name and never compute
     * one identifier from another.
     */
    public static int feed_new_year_divination_description = 2131952516;
    public static int feed_new_year_divination_title = 2131952517;
    public static int feed_originals_title = 2131952518;
    public static int feed_podcast_title = 2131952519;
    public static int feed_press_title = 2131952520;
    public static int feed_title = 2131952522;
}
