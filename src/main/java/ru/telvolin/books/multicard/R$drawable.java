/*
 * Holds Android drawable resource IDs as static int fields referenced by name; they are not final,
 * so they are not compile-time constants.
 */
package ru.telvolin.books.multicard;

public final class R$drawable {
  public static int ic_download_progress = 0x7f0802aa;

  public static int ic_headphones = 0x7f0802d7;

  public static int ic_loading = 0x7f0802e0;

  public static int ic_openbook = 0x7f0803eb;

  public static int ic_opt_button_tick_state = 0x7f0803ec;

  public static int ic_opt_button_undownload = 0x7f0803ed;
}
