/*
 * Holds integer resource identifiers for four string resources as static fields that are not
 * final, read by field name.
 */
package ru.telvolin.promocode.roadmap;

public final class R$string {
    public static int roadmap_confirm_input = 2131953693;
    public static int roadmap_input_promo_code = 2131953700;
    public static int roadmap_title_promo_code = 2131953705;
    public static int roadmap_validation_error = 2131953706;
}
