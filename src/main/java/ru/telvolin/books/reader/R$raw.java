/*
 * Holds two mutable static int identifiers for raw resources, one per field name.
 */
package ru.telvolin.books.reader;

public final class R$raw {
  public static int manga_onboard_lottie_dark=2131886085;

  public static int manga_onboard_lottie_light=2131886086;
}
