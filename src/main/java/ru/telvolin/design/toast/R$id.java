/*
 * Holds the view ids that LayoutMtsToastBinding.bind looks up in the toast layout.
 */
package ru.telvolin.design.toast;

public final class R$id {
  public static int icon = 2131362453;

  public static int message = 2131362586;

  public static int title = 2131363324;

  public static int titlesBlock = 2131363333;
}
