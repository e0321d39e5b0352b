/*
 * Holds integer resource identifiers for three drawables as static fields that are not final.
 */
package ru.telvolin.promocode.roadmap;

public final class R$drawable {
    public static int promo_code_error_field = 2131232237;
    public static int promo_code_success = 2131232238;
    public static int promocode_clear_field = 2131232239;
}
