/*
 * Holds the int identifier of this package's single plural string resource.
 */
package ru.telvolin.books.podcasts;

public final class R$plurals {
    public static int episodes_plural = 2131820558;
}
