/*
 * Holds a single raw resource identifier, the one named part_playing_anim.
 */
package ru.telvolin.books.player;

public final class R$raw {
  public static int part_playing_anim = 2131886096;

}
