/*
 * Holds six non-final static int ids for sort option labels, so code reading them gets the current
 * value, not an inlined constant.
 */
package ru.telvolin.books.entity;

public final class R$string {
    public static int filter_sort_author = 2131952547;
    public static int filter_sort_name = 2131952548;
    public static int filter_sort_new = 2131952549;
    public static int filter_sort_popular = 2131952550;
    public static int filter_sort_rating = 2131952551;
    public static int filter_sort_relevance = 2131952552;
}
