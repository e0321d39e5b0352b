/*
 * Holds one static int identifier for a string resource.
 */
package ru.telvolin.books.article;

public final class R$string {
    public static int article_title_books = 2131951711;
}
