/*
 * Integer resource identifiers for two drawables, in non-final static fields.
 */
package ru.telvolin.books.divination;

public final class R$drawable {
    public static int divination_ic_clear_text = 2131231190;
    public static int divination_ic_question = 2131231191;
}
