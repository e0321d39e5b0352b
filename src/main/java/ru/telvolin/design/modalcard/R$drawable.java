/*
 * Public static int values for the modal card's error, info, success and warning icons.
 */
package ru.telvolin.design.modalcard;

public final class R$drawable {
  public static int ic_mts_modal_card_error = 2131231664;

  public static int ic_mts_modal_card_info = 2131231665;

  public static int ic_mts_modal_card_success = 2131231666;

  public static int ic_mts_modal_card_warning = 2131231667;
}
