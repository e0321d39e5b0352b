/*
 * Holds the drawable resource ids the toast module refers to, four icon fields and two background
 * fields, each an integer resolved through the app's resources.
 */
package ru.telvolin.design.toast;

public final class R$drawable {
  public static int ic_mts_toast_error = 2131231704;

  public static int ic_mts_toast_info = 2131231705;

  public static int ic_mts_toast_success = 2131231706;

  public static int ic_mts_toast_warning = 2131231707;

  public static int mts_toast_background = 2131231987;

  public static int mts_toast_background_title_off = 2131231988;
}
