/*
 * Holds the layout resource id that the toast binding inflates.
 */
package ru.telvolin.design.toast;

public final class R$layout {
  public static int layout_mts_toast = 2131558571;
}
