/*
 * Holds the integer view ids that LayoutMtsSnackbarBinding.bind looks up inside the snackbar
 * layout.
 */
package ru.telvolin.design.snackbar;

public final class R$id {
  public static int button = 2131362018;

  public static int divider = 2131362264;

  public static int icon = 2131362453;

  public static int iconContainer = 2131362455;

  public static int message = 2131362586;
}
