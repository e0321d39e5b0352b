/*
 * Holds a single non-final static int id for the base reader theme style.
 */
package ru.telvolin.books.epub;

public final class R$style {
    public static int Base_EpubTheme = 2132017183;
}
