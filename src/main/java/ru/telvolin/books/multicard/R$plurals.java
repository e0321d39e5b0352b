/*
 * Holds one Android plurals resource ID, looked up by quantity rather than as a plain string.
 */
package ru.telvolin.books.multicard;

public final class R$plurals {
  public static int multi_card_audio_download_second_title = 0x7f11001a;
}
