/*
 * Public static int values for the modal dialog's animation and dialog styles.
 */
package ru.telvolin.design.modaldialog;

public final class R$style {
  public static int MTS_ModalDialog_Animation = 2132017657;

  public static int MTS_ModalDialog_Dialog = 2132017661;
}
