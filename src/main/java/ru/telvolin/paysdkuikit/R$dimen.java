/*
 * Maps each dimension resource name to an int identifier; the values ascend in the same order as
 * the names, and none repeat. Because the fields are not final, they are not constant expressions
 * and cannot serve as switch case labels.
 */
package ru.telvolin.paysdkuikit;

/** Dimension resource identifiers. */
public final class R$dimen {
  public static int pay_sdk_uikit_badge_corner_radius=0x7f0704d3;
  public static int pay_sdk_uikit_badge_drawable_padding=0x7f0704d4;
  public static int pay_sdk_uikit_badge_horizontal_padding=0x7f0704d5;
  public static int pay_sdk_uikit_badge_vertical_padding=0x7f0704d6;
  public static int pay_sdk_uikit_banned_ad_shake_offset=0x7f0704d7;
  public static int pay_sdk_uikit_banner_ad_corner_radius=0x7f0704d8;
  public static int pay_sdk_uikit_banner_ad_horizontal_padding=0x7f0704d9;
  public static int pay_sdk_uikit_banner_ad_large_min_height=0x7f0704da;
  public static int pay_sdk_uikit_banner_ad_max_height=0x7f0704db;
  public static int pay_sdk_uikit_banner_ad_small_default_min_height=0x7f0704dd;
  public static int pay_sdk_uikit_banner_ad_small_image_min_height=0x7f0704de;
  public static int pay_sdk_uikit_banner_ad_vertical_padding=0x7f0704df;
  public static int pay_sdk_uikit_button_badge_drawable_padding=0x7f0704e0;
  public static int pay_sdk_uikit_card_padding_horizontal=0x7f0704e3;
  public static int pay_sdk_uikit_card_padding_vertical=0x7f0704e4;
  public static int pay_sdk_uikit_input_money_cell_ruble_symbol_margin_start=0x7f0704ee;
  public static int pay_sdk_uikit_snackbar_view_bottom_margin=0x7f0704f2;
  public static int pay_sdk_uikit_snackbar_view_corner_radius=0x7f0704f3;
  /**
   * zero_dimens is an identifier like the rest: the field holds a nonzero id, not the size of the
   * dimension.
   */
  public static int pay_sdk_uikit_zero_dimens=0x7f0704f6;
}
