/*
 * Holds a dimension resource id that toast code passes to resource lookups.
 */
package ru.telvolin.design.toast;

public final class R$dimen {
  public static int mts_toast_margin_default = 2131166276;
}
