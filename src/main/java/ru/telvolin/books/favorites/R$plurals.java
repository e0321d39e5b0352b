/*
 * Plural resource identifiers, which Resources.getQuantityString resolves by a count.
 */
package ru.telvolin.books.favorites;

public final class R$plurals {
    public static int favorite_book = 2131820561;
    public static int favorite_subtitle_notes = 2131820562;
    public static int favorite_subtitle_quotes = 2131820563;
}
