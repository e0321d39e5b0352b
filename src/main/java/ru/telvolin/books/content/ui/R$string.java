/*
 * Integer handles for the content UI module's strings, grouped by prefix into listen-duration
 * labels, item option labels, content type labels, a year label and multi-card read or listen
 * labels.
 */
package ru.telvolin.books.content.ui;

public final class R$string {
  /**
   * These fields are static but not final, so they are not compile-time constants and cannot serve
   * as switch case labels or annotation values.
   */
  public static int content_ui_listen_hour = 0x7f1301fa;

  public static int content_ui_listen_long_min = 0x7f1301fb;

  public static int content_ui_listen_short_min = 0x7f1301fc;

  public static int content_ui_option_download = 0x7f1301fd;

  public static int content_ui_option_download_progress = 0x7f1301fe;

  public static int content_ui_option_downloaded = 0x7f1301ff;

  public static int content_ui_option_listened = 0x7f130200;

  public static int content_ui_option_readed = 0x7f130201;

  public static int content_ui_option_wish = 0x7f130202;

  public static int content_ui_option_wish_remove = 0x7f130203;

  public static int content_ui_order_title = 0x7f130204;

  public static int content_ui_read_less_hour = 0x7f130206;

  public static int content_ui_type_audio = 0x7f130209;

  public static int content_ui_type_book = 0x7f13020a;

  public static int content_ui_type_comics = 0x7f13020b;

  public static int content_ui_type_podcast = 0x7f13020c;

  public static int content_ui_type_press = 0x7f13020d;

  public static int content_ui_type_summary = 0x7f13020e;

  public static int content_ui_year = 0x7f13020f;

  /**
   * The multi_card entries lack the content_ui_ prefix, so a search by that prefix will miss them.
   */
  public static int multi_card_listen = 0x7f1304a7;

  public static int multi_card_listen_fragment = 0x7f1304a8;

  public static int multi_card_read = 0x7f1304bb;

  public static int multi_card_read_fragment = 0x7f1304bc;
}
