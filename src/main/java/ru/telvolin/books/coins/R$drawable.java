/*
 * Exposes the coins module's drawable resource ID as a static int field.
 */
package ru.telvolin.books.coins;

public final class R$drawable {
  public static int coins_ic_arrow = 0x7f080193;
}
