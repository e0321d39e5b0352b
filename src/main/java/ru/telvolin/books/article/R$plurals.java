/*
 * Holds the single static int identifier for a plurals resource.
 */
package ru.telvolin.books.article;

public final class R$plurals {
    public static int article_minute = 2131820544;
}
