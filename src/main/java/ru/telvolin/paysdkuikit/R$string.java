/*
 * Supplies int identifiers for the kit's string resources; a field's value is passed to a string
 * lookup to get the text.
 */
package ru.telvolin.paysdkuikit;

/** String resource identifiers. */
public final class R$string {
  public static int pay_sdk_uikit_account_balance=0x7f1306e9;
  public static int pay_sdk_uikit_auto_payment_balance_limit_error=0x7f1306ea;
  public static int pay_sdk_uikit_auto_payment_commission=0x7f1306eb;
  public static int pay_sdk_uikit_cashback_button_allow_additional_text=0x7f1306f0;
  public static int pay_sdk_uikit_confirmation_description=0x7f1306fb;
  public static int pay_sdk_uikit_confirmation_resend_code2=0x7f1306fd;
  public static int pay_sdk_uikit_confirmation_timer_title2=0x7f1306ff;
  /**
   * The error fields cover amount, date (empty, format, min, max) and limits (min, max); each
   * message has its own id.
   */
  public static int pay_sdk_uikit_error_amount=0x7f130703;
  public static int pay_sdk_uikit_error_empty_date=0x7f130704;
  public static int pay_sdk_uikit_error_format_date=0x7f130705;
  public static int pay_sdk_uikit_error_max_date=0x7f130706;
  public static int pay_sdk_uikit_error_max_limits=0x7f130707;
  public static int pay_sdk_uikit_error_min_date=0x7f130708;
  public static int pay_sdk_uikit_error_min_limits=0x7f130709;
  public static int pay_sdk_uikit_input_cell_date_hint=0x7f13070d;
  public static int pay_sdk_uikit_title=0x7f130716;
  /**
   * The last three fields drop the pay_sdk_ prefix, so they sort after the rest and hold the
   * largest values in the class.
   */
  public static int uikit_input_cell_email_hint=0x7f1309c0;
  public static int uikit_input_cell_password_hint=0x7f1309c1;
  public static int uikit_input_cell_time_hint=0x7f1309c2;
}
