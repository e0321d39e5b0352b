/*
 * Holds integer resource IDs for three string resources of this package.
 */
package ru.telvolin.books.wallet;

public final class R$string {
    public static int constructor_connection_error = 2131952082;
    public static int sso_problems = 2131953873;
    public static int wallet_title = 2131954143;
}
