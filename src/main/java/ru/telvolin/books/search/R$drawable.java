/*
 * Holds one non-final static int, a drawable's resource ID, read at run time.
 */
package ru.telvolin.books.search;

public final class R$drawable {

    /**
     * Drawable search_ic_filters
     */
    public static int search_ic_filters = 2131232369;
}
