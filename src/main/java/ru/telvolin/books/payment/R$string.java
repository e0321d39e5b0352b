/*
 * Holds static int identifiers for this package's string resources, one field per resource name.
 * The fields are not final, so Java treats them as ordinary static fields rather than compile-time
 * constants and reads them at run time instead of inlining them. The values are not consecutive;
 * for example, 2131953882 is followed by 2131953886, so code must refer to each field by name
 * rather than compute an identifier from a neighbouring one.
 */
package ru.telvolin.books.payment;

public final class R$string {
  public static int subscription_base_cancel_description = 2131953880;

  public static int subscription_base_cancel_description_inactive = 2131953881;

  public static int subscription_base_valid_until = 2131953882;

  public static int subscription_button_add_card_title = 2131953886;

  public static int subscription_button_change_billing_title = 2131953887;

  public static int subscription_button_free = 2131953888;

  public static int subscription_button_no_price = 2131953889;

  public static int subscription_button_price = 2131953890;

  public static int subscription_button_resume = 2131953891;

  public static int subscription_button_retry = 2131953892;

  public static int subscription_cancel_dialog_cancel_btn_text = 2131953894;

  public static int subscription_cancel_dialog_primary_btn_text = 2131953895;

  public static int subscription_cancel_dialog_title = 2131953896;

  public static int subscription_cancel_subscription = 2131953897;

  public static int subscription_inactive_subscription_error = 2131953927;

  public static int subscription_offert = 2131953934;

  public static int subscription_page_title = 2131953935;

  public static int subscription_title_name = 2131953950;

  public static int subscription_title_price = 2131953951;

  public static int subscriptions_change_billing_dialog_cancel = 2131953953;

  public static int subscriptions_change_billing_dialog_change_billing_description = 2131953954;

  public static int subscriptions_change_billing_dialog_change_billing_title = 2131953955;
}
