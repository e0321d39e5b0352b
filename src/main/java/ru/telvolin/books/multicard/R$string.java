/*
 * Lists Android string resource IDs for the multi-card screens as public static int fields.
 * Because the fields are not final, they are not compile-time constants: the compiler cannot
 * inline them and they cannot serve as switch case labels. Code therefore reads the current field
 * value each time. The values rise in declaration order but with gaps, so no ID should be computed
 * from a neighbouring one.
 */
package ru.telvolin.books.multicard;

public final class R$string {
  /**
   * Two prefixes coexist in this class, multi_card_ and multicard_. A reference must use the exact
   * spelling, since the two forms are distinct fields.
   */
  public static int multi_card_about_author = 0x7f13048d;

  /**
   * These three fields differ only by the suffixes init, progress and loaded; choosing among them
   * is left to the caller.
   */
  public static int multi_card_audio_download_button_title_init = 0x7f13048e;

  public static int multi_card_audio_download_button_title_loaded = 0x7f13048f;

  public static int multi_card_audio_download_button_title_progress = 0x7f130490;

  public static int multi_card_audio_download_info = 0x7f130491;

  public static int multi_card_audio_download_info_loaded = 0x7f130492;

  /**
   * Here the sequence skips from 0x7f130492 to 0x7f130494, one of the gaps in the range.
   */
  public static int multi_card_audio_download_main_title = 0x7f130494;

  /**
   * The second title without the loaded suffix is not in this class but in R$plurals, so its text
   * is fetched by quantity. Only this loaded variant is a plain string.
   */
  public static int multi_card_audio_download_second_title_loaded = 0x7f130495;

  public static int multi_card_audio_download_title = 0x7f130496;

  public static int multi_card_audio_downloaded_title = 0x7f130497;

  public static int multi_card_author_screen_title = 0x7f130498;

  public static int multi_card_client_offer_coin = 0x7f13049c;

  public static int multi_card_client_offer_purchase = 0x7f13049d;

  public static int multi_card_client_offer_subscribe = 0x7f13049e;

  public static int multi_card_client_offer_title_name = 0x7f13049f;

  public static int multi_card_client_offer_title_price = 0x7f1304a0;

  /**
   * The download_auth and subscription_dialog groups use the same four suffixes: cancel, issue,
   * text and title. Code handling one group can address the other with the same suffix set.
   */
  public static int multi_card_download_auth_cancel = 0x7f1304a2;

  public static int multi_card_download_auth_issue = 0x7f1304a3;

  public static int multi_card_download_auth_text = 0x7f1304a4;

  public static int multi_card_download_auth_title = 0x7f1304a5;

  public static int multi_card_genre_screen_title = 0x7f1304a6;

  /**
   * The six person_list titles are separate fields, one per role named in the suffix, so a new
   * role needs its own field here.
   */
  public static int multi_card_person_list_author_title = 0x7f1304b3;

  public static int multi_card_person_list_genres_title = 0x7f1304b4;

  public static int multi_card_person_list_publisher_title = 0x7f1304b5;

  public static int multi_card_person_list_reader_title = 0x7f1304b6;

  public static int multi_card_person_list_sequences_title = 0x7f1304b7;

  public static int multi_card_person_list_translator_title = 0x7f1304b8;

  public static int multi_card_similar_screen_title = 0x7f1304c6;

  public static int multi_card_subscription_all_button_title = 0x7f1304c8;

  public static int multi_card_subscription_btn_loading = 0x7f1304c9;

  public static int multi_card_subscription_dialog_cancel = 0x7f1304cc;

  public static int multi_card_subscription_dialog_issue = 0x7f1304cd;

  public static int multi_card_subscription_dialog_text = 0x7f1304ce;

  public static int multi_card_subscription_dialog_title = 0x7f1304cf;

  public static int multi_card_summary_listen_origin_title = 0x7f1304d3;

  public static int multi_card_summary_read_origin_title = 0x7f1304d4;

  public static int multi_card_summary_read_subtitle = 0x7f1304d5;

  public static int multi_card_summary_read_title = 0x7f1304d6;

  public static int multi_card_tag_screen_title = 0x7f1304d7;

  /**
   * multicard_ISBN keeps an upper-case suffix, and the field name must be written exactly so.
   */
  public static int multicard_ISBN = 0x7f1304de;

  public static int multicard_about_book = 0x7f1304df;

  public static int multicard_about_comics = 0x7f1304e0;

  public static int multicard_about_press = 0x7f1304e1;

  public static int multicard_age = 0x7f1304e2;

  public static int multicard_audio_duration_title = 0x7f1304e3;

  public static int multicard_author_another_comics = 0x7f1304e4;

  public static int multicard_author_books = 0x7f1304e5;

  public static int multicard_author_comics = 0x7f1304e6;

  public static int multicard_book_duration_title = 0x7f1304e7;

  public static int multicard_client_offer_awaiting_description = 0x7f1304e8;

  public static int multicard_client_offer_awaiting_title = 0x7f1304e9;

  public static int multicard_collections = 0x7f1304ea;

  public static int multicard_information = 0x7f1304eb;

  public static int multicard_language = 0x7f1304ec;

  public static int multicard_loading_offer_error_description = 0x7f1304ed;

  public static int multicard_loading_offer_error_title = 0x7f1304ee;

  public static int multicard_loading_offer_text = 0x7f1304ef;

  public static int multicard_more = 0x7f1304f3;

  public static int multicard_no_internet = 0x7f1304f4;

  public static int multicard_original_name = 0x7f1304f5;

  public static int multicard_quote_from_book = 0x7f1304f6;

  public static int multicard_release_label = 0x7f1304f9;

  public static int multicard_tags = 0x7f1304fb;

  public static int multicard_translator = 0x7f1304fc;

  public static int multicard_unavailable_content_information_title = 0x7f1304fd;

  /**
   * The last two IDs carry neither prefix, and remove_content_description sits well above the rest
   * of the range.
   */
  public static int no_exist_access_for_content = 0x7f130506;

  public static int remove_content_description = 0x7f130812;
}
