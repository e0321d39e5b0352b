/*
 * Lists int identifiers for drawable resources, one public static field each. Values ascend in the
 * order the fields are written, with gaps, and all differ, so an id met at run time maps back to
 * at most one field here.
 */
package ru.telvolin.paysdkuikit;

/** Drawable resource identifiers. */
public final class R$drawable {
  public static int pay_sdk_uikit_bg_gray_corner_12dp_inverted=0x7f080533;
  public static int pay_sdk_uikit_bg_gray_corner_24dp=0x7f080536;
  public static int pay_sdk_uikit_bg_gray_corner_8dp=0x7f080538;
  public static int pay_sdk_uikit_check_red=0x7f080542;
  public static int pay_sdk_uikit_ic_arrow_right=0x7f08054e;
  /**
   * The card icons form one block from american to visa; all carry a small suffix except
   * union_pay, so lookups must use the names exactly as written.
   */
  public static int pay_sdk_uikit_ic_card_american_small=0x7f080557;
  public static int pay_sdk_uikit_ic_card_jcb_small=0x7f080558;
  public static int pay_sdk_uikit_ic_card_maestro_small=0x7f080559;
  public static int pay_sdk_uikit_ic_card_mastercard_small=0x7f08055a;
  public static int pay_sdk_uikit_ic_card_mir_small=0x7f08055b;
  public static int pay_sdk_uikit_ic_card_union_pay=0x7f08055c;
  public static int pay_sdk_uikit_ic_card_unknown_small=0x7f08055d;
  public static int pay_sdk_uikit_ic_card_visa_small=0x7f08055e;
  public static int pay_sdk_uikit_ic_chevrone_down=0x7f080565;
  public static int pay_sdk_uikit_ic_chevrone_up=0x7f080566;
  public static int pay_sdk_uikit_ic_glass_hide=0x7f080571;
  public static int pay_sdk_uikit_ic_glass_show=0x7f080572;
  public static int pay_sdk_uikit_ic_lock=0x7f08057b;
  public static int pay_sdk_uikit_ic_pay_error=0x7f080581;
  public static int pay_sdk_uikit_ic_premium=0x7f080583;
  public static int pay_sdk_uikit_ic_service_home=0x7f08058f;
  public static int pay_sdk_uikit_ic_service_home_moscow=0x7f080590;
  public static int pay_sdk_uikit_ic_service_satillite=0x7f080592;
  public static int pay_sdk_uikit_ic_service_sim=0x7f080593;
  public static int pay_sdk_uikit_ic_service_tv=0x7f080594;
  /**
   * Each toast icon name ends in 2, and this class has no toast field without that suffix.
   */
  public static int pay_sdk_uikit_ic_toast_error2=0x7f080598;
  public static int pay_sdk_uikit_ic_toast_info2=0x7f08059a;
  public static int pay_sdk_uikit_ic_toast_success2=0x7f08059d;
  public static int pay_sdk_uikit_ic_toast_warning2=0x7f08059f;
  /**
   * The four input_bg fields are independent ids; this class records no link between the selector
   * and the plain, error and focused backgrounds.
   */
  public static int pay_sdk_uikit_input_bg=0x7f0805a9;
  public static int pay_sdk_uikit_input_bg_error=0x7f0805aa;
  public static int pay_sdk_uikit_input_bg_focused=0x7f0805ab;
  public static int pay_sdk_uikit_input_bg_selector=0x7f0805ac;
}
