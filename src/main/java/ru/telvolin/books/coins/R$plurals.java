/*
 * Holds the coins module's plural-string resource IDs. A plural resource is resolved together with
 * a count, so one ID covers every grammatical form of its title.
 */
package ru.telvolin.books.coins;

public final class R$plurals {
  public static int coins_account_title = 0x7f110005;

  public static int coins_account_title_frozen = 0x7f110006;

  public static int coins_burning_title = 0x7f110007;

  public static int coins_count_with_name = 0x7f110008;

  public static int coins_frozen_title = 0x7f110009;

  public static int coins_recieve_title = 0x7f11000a;
}
