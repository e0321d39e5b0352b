/*
 * Integer handles for curtain strings: a title and a _description entry for each section, plus a
 * new-badge label and a sections heading.
 */
package ru.telvolin.books.curtain;

public final class R$string {
  /**
   * Sections here are audio, books, comics, exclusives, free, originals, podcasts and press, which
   * match the drawable names apart from books versus book and exclusives versus exclusive.
   */
  public static int curtain_audio = 0x7f130236;

  public static int curtain_audio_description = 0x7f130237;

  public static int curtain_books = 0x7f130238;

  public static int curtain_books_description = 0x7f130239;

  public static int curtain_comics = 0x7f13023a;

  public static int curtain_comics_description = 0x7f13023b;

  public static int curtain_exclusives = 0x7f13023c;

  public static int curtain_exclusives_description = 0x7f13023d;

  public static int curtain_free = 0x7f13023e;

  public static int curtain_free_description = 0x7f13023f;

  public static int curtain_new_badge = 0x7f130240;

  public static int curtain_originals = 0x7f130241;

  public static int curtain_originals_description = 0x7f130242;

  public static int curtain_podcasts = 0x7f130243;

  public static int curtain_podcasts_description = 0x7f130244;

  public static int curtain_press = 0x7f130245;

  public static int curtain_press_description = 0x7f130246;

  public static int curtain_sections = 0x7f130247;
}
