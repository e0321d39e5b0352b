/*
 * Holds int identifiers for podcast drawable images, one static field per image, for code that
 * refers to them.
 */
package ru.telvolin.books.podcasts;

public final class R$drawable {
    public static int ic_podcast_episode_storage_indicator = 2131231756;
    public static int podcast_episode_etc = 2131232196;
    public static int podcast_episode_etc_night = 2131232197;
    public static int podcast_episode_pause_putton = 2131232198;
    public static int podcast_episode_play_button = 2131232199;
}
