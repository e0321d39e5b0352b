/*
 * Exposes the coins module's string resource IDs as static int fields. Each field names one text
 * resource that Android resolves to the string for the current locale.
 */
package ru.telvolin.books.coins;

public final class R$string {
  public static int coins_burning_subtitle = 0x7f13019f;

  public static int coins_description_title = 0x7f1301a2;

  public static int coins_empty_title = 0x7f1301a3;

  public static int coins_frozen_subtitle = 0x7f1301a4;

  public static int coins_fuck_title = 0x7f1301a5;

  public static int coins_info = 0x7f1301a6;

  public static int coins_new_coins_subtitle = 0x7f1301a7;

  public static int coins_toolbar_title = 0x7f1301aa;
}
