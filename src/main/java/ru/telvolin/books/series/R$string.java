/*
 * Holds the integer resource ids of two strings for the series card code to look up.
 */
package ru.telvolin.books.series;

public final class R$string {
    public static int card_series_order_title = 2131951767;
    public static int card_series_screen_title = 2131951768;
}
