/*
 * Holds one int identifier for on_boarding_lottie; the field is static and not final, so it is
 * read at runtime.
 */
package ru.telvolin.books.parallel.reading;

public final class R$raw {
    public static int on_boarding_lottie = 2131886089;
}
