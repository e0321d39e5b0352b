/*
 * Public static int values named for the brand and text colors.
 */
package ru.telvolin.design.colors;

public final class R$color {
  public static int brand = 2131099729;

  public static int text_inverted = 2131100875;

  public static int text_primary = 2131100878;
}
