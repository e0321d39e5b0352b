/*
 * Static int identifiers, one per named drawable, all mutable.
 */
package ru.telvolin.books;

public final class R$drawable {
    public static int feed_ic_kion_books_logo = 2131231329;
    public static int feed_ic_premium_banner = 2131231330;
}
