/*
 * Holds the integer resource ids of two raw resources, named as a dark variant and a light
 * variant.
 */
package ru.telvolin.books.splash;

public final class R$raw {
    public static int welcome_screen_lottie_dark = 2131886105;
    public static int welcome_screen_lottie_light = 2131886106;
}
