/*
 * Holds one attribute ID; R$styleable.VerticalSeekBar holds the same value, 2130969353.
 */
package ru.telvolin.books.ui;

public final class R$attr {
    public static int is_reversed = 2130969353;
}
