/*
 * Holds one static int field with a plurals resource identifier for this package.
 */
package ru.telvolin.books.payment;

public final class R$plurals {
  public static int subscription_books = 2131820626;
}
