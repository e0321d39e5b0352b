/*
 * Holds one static integer identifier for a plural string resource.
 */
package ru.telvolin.books.author;

public final class R$plurals {
    public static int author_plural = 2131820545;
}
