/*
 * Holds the integer resource ids of eight strings that the splash and welcome code look up. Each
 * field is a static int that can be passed wherever a string resource id is expected.
 */
package ru.telvolin.books.splash;

public final class R$string {
    public static int agreement_separator = 2131951671;
    public static int first_screen_policy = 2131952554;
    public static int press_accept = 2131953553;
    public static int welcome_about_user_agreement = 2131954148;
    public static int welcome_login_start_read = 2131954151;
    public static int welcome_login_text = 2131954152;
    public static int welcome_security_pol = 2131954153;
    public static int welcome_user_agreement = 2131954154;
}
