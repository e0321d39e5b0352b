/*
 * Holds one string resource identifier in a mutable public static int.
 */
package ru.telvolin.books.remote.config;

public final class R$string {
  public static int waterbase_token = 2131954144;
}
