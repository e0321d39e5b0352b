/*
 * Integer ids for the offer screen's string resources, one static field per string key, which
 * callers should refer to by name. The values rise by one per field, in declaration order, from
 * client_offer_btn_loading to client_offer_title_price.
 */
package ru.telvolin.books.offer;

public final class R$string {
  public static int client_offer_btn_loading = 2131952018;

  public static int client_offer_button_text_free_subscription = 2131952019;

  public static int client_offer_button_text_with_out_price = 2131952020;

  public static int client_offer_button_text_with_price = 2131952021;

  public static int client_offer_coin = 2131952022;

  public static int client_offer_not_selected = 2131952023;

  public static int client_offer_promocode_button_title = 2131952024;

  public static int client_offer_purchase = 2131952025;

  public static int client_offer_title = 2131952026;

  public static int client_offer_title_name = 2131952027;

  public static int client_offer_title_price = 2131952028;
}
