/*
 * Holds int identifiers for color resources, one public static field per color; code passes a
 * field's value to a resource lookup to get the color itself.
 */
package ru.telvolin.paysdkuikit;

/** Color resource identifiers. */
public final class R$color {
  public static int pay_sdk_ui_kit_mts_pay_background_inverted=0x7f060422;
  public static int pay_sdk_ui_kit_mts_pay_background_lower=0x7f060423;
  public static int pay_sdk_ui_kit_mts_pay_text_inverted=0x7f060426;
  public static int pay_sdk_ui_kit_mts_pay_text_negative=0x7f060427;
  public static int pay_sdk_ui_kit_mts_pay_text_primary=0x7f060428;
  public static int pay_sdk_ui_kit_mts_pay_text_primary_link=0x7f060429;
  public static int pay_sdk_ui_kit_mts_pay_text_secondary=0x7f06042a;
  public static int pay_sdk_ui_kit_mts_pay_text_visited_link=0x7f06042c;
  /**
   * The four premium gradient parts, numbered 1 to 4, have consecutive values; each is a separate
   * identifier and must be looked up on its own.
   */
  public static int pay_sdk_uikit_premium_gradient_part_1=0x7f060445;
  public static int pay_sdk_uikit_premium_gradient_part_2=0x7f060446;
  public static int pay_sdk_uikit_premium_gradient_part_3=0x7f060447;
  public static int pay_sdk_uikit_premium_gradient_part_4=0x7f060448;
}
