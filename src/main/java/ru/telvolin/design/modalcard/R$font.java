/*
 * One public static int field for the compact regular font.
 */
package ru.telvolin.design.modalcard;

public final class R$font {
  public static int mts_compact_regular = 2131296262;
}
