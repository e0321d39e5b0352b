/*
 * One public static int for the modal dialog's dim background drawable.
 */
package ru.telvolin.design.modaldialog;

public final class R$drawable {
  public static int bg_mts_modal_dialog_dim = 2131230960;
}
