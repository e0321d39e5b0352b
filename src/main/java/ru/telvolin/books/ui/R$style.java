/*
 * Single theme style ID, applied with setTheme before an Activity inflates its views, since views
 * already inflated keep the theme they were built with.
 */
package ru.telvolin.books.ui;

public final class R$style {
    public static int MtsBooksTheme = 2132017916;
}
