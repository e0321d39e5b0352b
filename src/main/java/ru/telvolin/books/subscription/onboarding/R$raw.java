/*
 * Holds the integer ids of four raw resources, numbered one to four, that code refers to by field
 * name.
 */
package ru.telvolin.books.subscription.onboarding;

public final class R$raw {
  public static int on_boarding_lottie_1 = 2131886090;

  public static int on_boarding_lottie_2 = 2131886091;

  public static int on_boarding_lottie_3 = 2131886092;

  public static int on_boarding_lottie_4 = 2131886093;
}
