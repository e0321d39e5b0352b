/*
 * Holds four public static int fields named for the favorites, feed, profile and search navigation
 * entries.
 */
package ru.telvolin.books.droid;

public final class R$drawable {
    public static int ic_navigation_favorites = 2131231711;
    public static int ic_navigation_feed = 2131231712;
    public static int ic_navigation_profile = 2131231713;
    public static int ic_navigation_search = 2131231714;
}
