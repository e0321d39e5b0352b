/*
 * Static int identifiers for the three named drawables, all mutable.
 */
package ru.telvolin.books.article;

public final class R$drawable {
    public static int article_ic_arrow_down = 2131230918;
    public static int article_ic_arrow_up = 2131230919;
    public static int article_ic_author_avatar = 2131230920;
}
