/*
 * Holds int identifiers for three plural string resources as non-final public static fields.
 */
package ru.telvolin.books.profile;

public final class R$plurals {
  public static int profile_books_from_catalog = 0x7f11003e;

  public static int profile_subscriptions_available_books = 0x7f110041;

  public static int profile_subscriptions_frozen_books = 0x7f110042;
}
