package ru.telvolin.design.modalcard;

/**
 * text_primary holds 2131100878, the same ID as ru.telvolin.design.colors uses.
 */
public final class R$color {
  public static int text_primary = 2131100878;

  public static int text_tertiary = 2131100886;
}
