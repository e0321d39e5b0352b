/*
 * Exposes one public static int identifier that other code can read by name.
 */
package ru.telvolin.books.login;

public final class R$string {
  public static int window_title_login_registration = 2131954160;
}
