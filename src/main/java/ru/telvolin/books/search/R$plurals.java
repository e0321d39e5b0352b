/*
 * Holds integer resource IDs of four plural string resources for this package.
 */
package ru.telvolin.books.search;

public final class R$plurals {

    public static int genre_plural = 2131820565;

    public static int person_plural = 2131820573;

    public static int publisher_plural = 2131820611;

    public static int sequence_plural = 2131820625;
}
