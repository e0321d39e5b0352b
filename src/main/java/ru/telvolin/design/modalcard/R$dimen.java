/*
 * Public static int values for picker selector heights (large, medium, small, selected), the
 * selector's vertical margin and the side items margin.
 */
package ru.telvolin.design.modalcard;

public final class R$dimen {
  public static int mts_picker_selector_large_height = 2131166258;

  public static int mts_picker_selector_margin_vertical = 2131166259;

  public static int mts_picker_selector_medium_height = 2131166260;

  public static int mts_picker_selector_selected_height = 2131166261;

  public static int mts_picker_selector_small_height = 2131166262;

  public static int mts_picker_side_items_margin = 2131166263;
}
