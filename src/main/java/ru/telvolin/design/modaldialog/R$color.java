/*
 * Public static int values for the overlay and primary background colors.
 */
package ru.telvolin.design.modaldialog;

public final class R$color {
  public static int background_overlay = 2131099713;

  public static int background_primary = 2131099714;
}
