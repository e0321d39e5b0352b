/*
 * Holds the integer resource ID of one layout of this package.
 */
package ru.telvolin.clew;

public final class R$layout {
    public static int fragment_split_screen = 2131558535;
}
