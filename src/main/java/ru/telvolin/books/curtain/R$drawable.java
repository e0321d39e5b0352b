/*
 * Integer handles for the curtain drawables: one section icon plus a background image for each
 * section, every background with a base and a _night variant.
 */
package ru.telvolin.books.curtain;

public final class R$drawable {
  /**
   * Backgrounds come in base and _night pairs for audio, book, comics, exclusive, free, originals,
   * podcasts and press; adding a section here means adding both fields.
   */
  public static int curtain_audio_image_background = 0x7f0801b5;

  public static int curtain_audio_image_background_night = 0x7f0801b6;

  public static int curtain_book_image_background = 0x7f0801b7;

  public static int curtain_book_image_background_night = 0x7f0801b8;

  public static int curtain_comics_image_background = 0x7f0801b9;

  public static int curtain_comics_image_background_night = 0x7f0801ba;

  public static int curtain_exclusive_image_background = 0x7f0801bb;

  public static int curtain_exclusive_image_background_night = 0x7f0801bc;

  public static int curtain_free_image_background = 0x7f0801bd;

  public static int curtain_free_image_background_night = 0x7f0801be;

  /**
   * curtain_icon_section is the only entry without a _night partner.
   */
  public static int curtain_icon_section = 0x7f0801bf;

  public static int curtain_originals_image_background = 0x7f0801c2;

  public static int curtain_originals_image_background_night = 0x7f0801c3;

  public static int curtain_podcasts_image_background = 0x7f0801c4;

  public static int curtain_podcasts_image_background_night = 0x7f0801c5;

  public static int curtain_press_image_background = 0x7f0801c6;

  public static int curtain_press_image_background_night = 0x7f0801c7;
}
