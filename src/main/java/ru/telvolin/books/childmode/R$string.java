/*
 * Maps string resource names used by child mode, password, notification and search screens to
 * integer Android resource identifiers. Fields are public, static and not final, so a reassignment
 * is visible to every reader. The values are not contiguous, so an id cannot be derived from a
 * neighbour by offset.
 */
package ru.telvolin.books.childmode;

public final class R$string {
  public static int child_about_book = 2131951941;

  public static int child_about_comics = 2131951942;

  public static int child_author = 2131951943;

  public static int child_choosen_genre = 2131951944;

  /**
   * The values skip numbers: 2131951945 and 2131951950 appear nowhere in this class, so adding 1
   * to child_about_comics or child_mode_age_text does not yield the next field here.
   */
  public static int child_mode_action_description = 2131951946;

  public static int child_mode_age_description = 2131951947;

  public static int child_mode_age_ok = 2131951948;

  public static int child_mode_age_text = 2131951949;

  public static int child_mode_banner_description = 2131951951;

  public static int child_mode_banner_title = 2131951952;

  public static int child_mode_done = 2131951953;

  public static int child_mode_done_problem_on_list = 2131951954;

  public static int child_mode_done_title = 2131951955;

  public static int child_mode_feed_title = 2131951957;

  public static int child_mode_forgot_notification_description = 2131951961;

  public static int child_mode_forgot_notification_title = 2131951962;

  public static int child_mode_lock_description = 2131951965;

  public static int child_mode_lock_title = 2131951966;

  public static int child_mode_logout_description = 2131951967;

  public static int child_mode_logout_forgot_password = 2131951968;

  /**
   * child_mode_logout_forgot_password is 2131951968 and child_mode_logout_title is 2131951971, a
   * gap of three, another case where neighbouring names are not neighbouring numbers.
   */
  public static int child_mode_logout_title = 2131951971;

  public static int child_mode_logout_wrong_password = 2131951972;

  public static int child_mode_not_found_title = 2131951974;

  public static int child_mode_offline = 2131951976;

  public static int child_mode_offline_problem_on_list = 2131951977;

  public static int child_mode_offline_title = 2131951978;

  public static int child_mode_password_description = 2131951979;

  public static int child_mode_password_text = 2131951980;

  public static int child_mode_read_problem_on_list = 2131951981;

  public static int child_mode_read_title = 2131951982;

  public static int child_mode_search_hint = 2131951983;

  public static int child_mode_subTitle = 2131951984;

  public static int child_mode_title = 2131951985;

  public static int child_mode_unauthrized_title = 2131951986;

  public static int child_mode_user_collection_action = 2131951987;

  public static int child_mode_wish = 2131951994;

  public static int child_mode_wish_problem_on_list = 2131951995;

  public static int child_mode_wish_title = 2131951996;

  public static int child_school_authors_title = 2131951998;

  public static int child_school_content_card_btn_open_title = 2131952001;

  public static int child_school_subjects_title = 2131952004;

  public static int child_school_subjects_toolbar_subtitle = 2131952005;

  /**
   * Not every name here carries the child_ prefix; content_card_*, search_filter_* and password_*
   * entries sit in this same class.
   */
  public static int content_card_audio = 2131952091;

  public static int content_card_open_book = 2131952105;

  public static int delete_from_child_offline_description = 2131952221;

  public static int exit_description = 2131952343;

  public static int exit_message = 2131952344;

  public static int go_to_child_mode = 2131952575;

  public static int login_btn = 2131952612;

  public static int login_description = 2131952613;

  /**
   * The numbering jumps widely between entries, for example from 2131952613 to 2131952902, so
   * ordering by value gives no grouping by feature.
   */
  public static int no_exist_access_for_content = 2131952902;

  public static int not_found_search_message = 2131952905;

  public static int notification_child_mode_reset = 2131952918;

  public static int notification_child_mode_reset_start = 2131952919;

  public static int notification_info_query = 2131952952;

  public static int notification_password_reset = 2131952958;

  public static int notification_password_set = 2131952959;

  public static int number_piker_title = 2131952986;

  public static int password_apply_btn = 2131953035;

  public static int password_description = 2131953036;

  public static int password_description_tablet = 2131953037;

  public static int password_reset = 2131953038;

  public static int password_title = 2131953039;

  /**
   * search_filter_audio, search_filter_book and search_filter_description hold the consecutive
   * values 2131953811 to 2131953813; that adjacency is not relied on anywhere in this class.
   */
  public static int search_filter_audio = 2131953811;

  public static int search_filter_book = 2131953812;

  public static int search_filter_description = 2131953813;

  public static int search_result_description = 2131953842;

  public static int up_to_year_text = 2131954130;
}
