/*
 * Maps one raw resource name to its integer Android resource identifier.
 */
package ru.telvolin.books.bottomsheets;

public final class R$raw {
  public static int streaming_onboard_lottie = 2131886103;
}
