/*
 * One public static int for the simple modal card fragment layout.
 */
package ru.telvolin.design.modalcard;

public final class R$layout {
  public static int fragment_mts_modal_card_simple = 2131558530;
}
