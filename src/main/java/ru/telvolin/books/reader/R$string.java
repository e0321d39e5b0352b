/*
 * Holds int identifiers for the reader's text strings, one public static field per name. Code
 * passes these ints where a string resource id is expected instead of passing the text itself. The
 * fields are not final, so each read returns whatever value the field holds at that moment.
 */
package ru.telvolin.books.reader;

public final class R$string {
  /**
   * This is the only name in the class without the pdf_reader_ prefix.
   */
  public static int pdf_content_info=2131953434;

  public static int pdf_reader_app_error_description=2131953436;

  public static int pdf_reader_bookmark_item_title=2131953437;

  public static int pdf_reader_bookmarks_empty_description=2131953438;

  public static int pdf_reader_bookmarks_empty_title=2131953439;

  public static int pdf_reader_bookmarks_no_full_description=2131953440;

  public static int pdf_reader_bookmarks_tab=2131953441;

  public static int pdf_reader_bookmarks_unauthorized_description=2131953442;

  public static int pdf_reader_buy_subscription=2131953443;

  public static int pdf_reader_cancel_download_notification=2131953444;

  public static int pdf_reader_catalog_page=2131953445;

  public static int pdf_reader_chapters_tab=2131953446;

  public static int pdf_reader_download_screen_description=2131953447;

  public static int pdf_reader_download_screen_file_size=2131953448;

  public static int pdf_reader_go_to_bookmarks=2131953449;

  public static int pdf_reader_measure_screen_description=2131953450;

  public static int pdf_reader_onboard_description=2131953451;

  public static int pdf_reader_onboard_read_button=2131953452;

  public static int pdf_reader_onboard_title=2131953453;

  public static int pdf_reader_page=2131953454;

  /**
   * The three progress_status names have separate ids, so choosing among them is left to the code
   * that reads these fields.
   */
  public static int pdf_reader_progress_status_by_percent=2131953455;

  public static int pdf_reader_progress_status_pages_from_all=2131953456;

  public static int pdf_reader_progress_status_until_chapter_end=2131953457;

  public static int pdf_reader_progress_title=2131953458;

  public static int pdf_reader_quote_action_delete=2131953459;

  public static int pdf_reader_quote_action_show=2131953460;

  public static int pdf_reader_settings=2131953461;
}
