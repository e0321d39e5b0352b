/*
 * Holds the integer resource id of one style for the splash code.
 */
package ru.telvolin.books.splash;

public final class R$style {
    public static int Theme_App_Starting = 2132018265;
}
