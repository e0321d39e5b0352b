/*
 * Holds the integer resource ids of two drawables for the splash code to look up.
 */
package ru.telvolin.books.splash;

public final class R$drawable {
    public static int splash_screen_background = 2131232446;
    public static int welcome_screen_ic_logo = 2131232546;
}
