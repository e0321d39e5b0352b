/*
 * Integer handles for the core module's shared strings: content category names, error titles with
 * descriptions, sort-order labels, a rename and a show label, and notification messages, plus a
 * locale name entry.
 */
package ru.telvolin.books.core;

public final class R$string {
  public static int core_all_categories = 0x7f130213;

  public static int core_and_more_value = 0x7f130214;

  public static int core_audio = 0x7f130215;

  public static int core_books = 0x7f130216;

  /**
   * Error strings come as title and description pairs, one pair each for child-network, backend
   * and network errors, so a new error kind needs both entries.
   */
  public static int core_child_error_network_description = 0x7f130217;

  public static int core_child_error_network_title = 0x7f130218;

  public static int core_comics = 0x7f130219;

  public static int core_error_backend_description = 0x7f13021b;

  public static int core_error_backend_title = 0x7f13021c;

  public static int core_error_network_description = 0x7f13021d;

  public static int core_error_network_title = 0x7f13021e;

  public static int core_podcast = 0x7f130222;

  public static int core_podcast_episode = 0x7f130223;

  public static int core_press = 0x7f130224;

  public static int core_rename = 0x7f130225;

  public static int core_show = 0x7f130226;

  /**
   * The core_sort_by_* entries name sort keys, while core_sort_new, core_sort_old and
   * core_sort_title sit beside them without the by_ infix.
   */
  public static int core_sort_by_alphabet = 0x7f130227;

  public static int core_sort_by_created = 0x7f130228;

  public static int core_sort_by_default = 0x7f130229;

  public static int core_sort_by_last_opened = 0x7f13022a;

  public static int core_sort_by_load = 0x7f13022b;

  public static int core_sort_by_quotes_count = 0x7f13022c;

  public static int core_sort_by_rating = 0x7f13022d;

  public static int core_sort_by_title = 0x7f13022e;

  public static int core_sort_by_updated = 0x7f13022f;

  public static int core_sort_new = 0x7f130230;

  public static int core_sort_old = 0x7f130231;

  public static int core_sort_title = 0x7f130232;

  public static int core_summary = 0x7f130233;

  /**
   * locale_name lacks the core_ prefix, so searches by that prefix will miss it.
   */
  public static int locale_name = 0x7f1303e1;

  /**
   * Notification strings cover collection loading and removal from loading, download and file
   * errors, PDF download cancellation, rating success, and subscription cancellation as a message
   * with a separate title.
   */
  public static int notification_collection_delete_from_loading = 0x7f13051b;

  public static int notification_collection_loading = 0x7f13051c;

  public static int notification_collection_player_loading = 0x7f13051d;

  public static int notification_collection_podcast_episode_player_loading = 0x7f13051e;

  public static int notification_download_error = 0x7f13052f;

  public static int notification_error_network_collection = 0x7f130531;

  public static int notification_file_not_found = 0x7f130534;

  public static int notification_pdf_download_canceled_error = 0x7f130543;

  public static int notification_rating_success = 0x7f130548;

  public static int notification_subscription_canceled_error = 0x7f13054b;

  public static int notification_subscription_canceled_title_error = 0x7f13054c;
}
