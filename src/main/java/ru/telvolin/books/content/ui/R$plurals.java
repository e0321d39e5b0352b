/*
 * Holds one integer handle for a plural-form string resource.
 */
package ru.telvolin.books.content.ui;

public final class R$plurals {
  public static int multi_card_read_hour = 0x7f11001b;
}
