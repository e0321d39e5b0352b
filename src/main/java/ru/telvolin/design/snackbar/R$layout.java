/*
 * Holds the layout resource id that the snackbar binding inflates.
 */
package ru.telvolin.design.snackbar;

public final class R$layout {
  public static int layout_mts_snackbar = 2131558568;
}
