/*
 * Holds int identifiers for the kit's layout resources, one per layout, to be inflated by id.
 * Values ascend with the alphabetical order of the names and never repeat, and all share the
 * 0x7f0d high part, which keeps them apart from the ids in the other resource classes.
 */
package ru.telvolin.paysdkuikit;

/** Resource identifiers. */
public final class R$layout {
  public static int pay_sdk_uikit_amount_input_view=0x7f0d011f;
  public static int pay_sdk_uikit_auto_pay_result_view=0x7f0d0120;
  public static int pay_sdk_uikit_auto_payment_view=0x7f0d0121;
  public static int pay_sdk_uikit_banner=0x7f0d0122;
  public static int pay_sdk_uikit_banner_ad=0x7f0d0123;
  public static int pay_sdk_uikit_button_badge=0x7f0d0124;
  public static int pay_sdk_uikit_cashback_view=0x7f0d0125;
  public static int pay_sdk_uikit_cell=0x7f0d0126;
  public static int pay_sdk_uikit_cell_promo=0x7f0d0127;
  public static int pay_sdk_uikit_custom_tab_view=0x7f0d0129;
  public static int pay_sdk_uikit_divider=0x7f0d012a;
  public static int pay_sdk_uikit_edit_text_bill_input_view=0x7f0d012c;
  public static int pay_sdk_uikit_edit_text_contacts_input=0x7f0d012d;
  public static int pay_sdk_uikit_edit_text_date_input_view=0x7f0d012e;
  public static int pay_sdk_uikit_edit_text_email_input_view=0x7f0d012f;
  public static int pay_sdk_uikit_edit_text_otp_input_view=0x7f0d0131;
  public static int pay_sdk_uikit_edit_text_phone_input_view=0x7f0d0132;
  public static int pay_sdk_uikit_empty_view=0x7f0d0133;
  public static int pay_sdk_uikit_full_screen_error_view=0x7f0d0134;
  public static int pay_sdk_uikit_input_card=0x7f0d0135;
  public static int pay_sdk_uikit_message_view=0x7f0d0136;
  /**
   * The only OTP layout here is otp_view2; this class has no plain otp_view field.
   */
  public static int pay_sdk_uikit_otp_view2=0x7f0d0137;
  public static int pay_sdk_uikit_payment_tools=0x7f0d0138;
  /**
   * The recycler and recycler_item layouts have adjacent values but are separate resources, each
   * needing its own id.
   */
  public static int pay_sdk_uikit_prepared_amount_recycler=0x7f0d0139;
  public static int pay_sdk_uikit_prepared_amount_recycler_item=0x7f0d013a;
  public static int pay_sdk_uikit_round_button=0x7f0d013b;
  public static int pay_sdk_uikit_snackbar_view=0x7f0d013c;
  public static int pay_sdk_uikit_title=0x7f0d013e;
}
