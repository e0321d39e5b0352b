/*
 * Plural string IDs, resolved with getQuantityString, which picks the wording for a given count.
 */
package ru.telvolin.books.ui;

public final class R$plurals {
    public static int books_plural = 2131820546;
    public static int media_stuff_plural = 2131820567;
    public static int ui_books_plural = 2131820629;
}
