/*
 * Holds two static int fields with drawable resource identifiers for this package.
 */
package ru.telvolin.books.payment;

public final class R$drawable {
  public static int subscription_ic_change_billing = 2131232449;

  public static int subscriptions_ic_card = 2131232455;
}
