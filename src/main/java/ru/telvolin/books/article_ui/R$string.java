/*
 * Holds one static integer identifier that code uses to look up a string resource.
 */
package ru.telvolin.books.article_ui;

public final class R$string {
    public static int important_article_readArticle = 2131952585;
}
