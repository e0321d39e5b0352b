/*
 * Holds one named static int, navigation_height, as a mutable public field.
 */
package ru.telvolin.books.droid;

public final class R$dimen {
    public static int navigation_height = 2131166369;
}
