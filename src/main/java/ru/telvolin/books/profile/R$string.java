/*
 * Holds one int identifier per named string resource, as non-final public static fields. Callers
 * pass these values to a resource lookup to get the text.
 */
package ru.telvolin.books.profile;

public final class R$string {
  /**
   * The three avatar fields have distinct values, so the added, changed and deleted cases each
   * resolve to their own text.
   */
  public static int avatar_added = 0x7f130072;

  public static int avatar_changed = 0x7f130073;

  public static int avatar_deleted = 0x7f130079;

  public static int delete_btn_text = 0x7f13025c;

  public static int from_galery = 0x7f1303b5;

  /**
   * Four fields share the log out naming across two spellings, log_out and logout. Each is a
   * separate ID, so changing one text leaves the others as they are.
   */
  public static int log_out_content_text = 0x7f1303e2;

  public static int log_out_title_text = 0x7f1303e3;

  public static int logout_agree_text = 0x7f1303e7;

  public static int logout_cancel_text = 0x7f1303e8;

  /**
   * A base entry plus turn_on and turn_off variants. Each is its own identifier, so a caller that
   * needs a different variant picks a different field.
   */
  public static int profile_about_adult = 0x7f130793;

  public static int profile_about_adult_turn_off = 0x7f130794;

  public static int profile_about_adult_turn_on = 0x7f130795;

  public static int profile_about_app = 0x7f130796;

  public static int profile_about_app_copyright = 0x7f130797;

  public static int profile_about_app_private_policy = 0x7f130798;

  public static int profile_about_app_rate_app = 0x7f130799;

  public static int profile_about_app_title = 0x7f13079b;

  public static int profile_about_app_user_agreement = 0x7f13079c;

  public static int profile_about_app_version = 0x7f13079d;

  public static int profile_about_coins_policy = 0x7f13079e;

  public static int profile_about_ethics_policy = 0x7f13079f;

  public static int profile_about_software_policy = 0x7f1307a0;

  public static int profile_adult_description = 0x7f1307a1;

  public static int profile_adult_switch_text = 0x7f1307a2;

  public static int profile_all_services = 0x7f1307a3;

  public static int profile_archive_subscription_active_before = 0x7f1307a4;

  public static int profile_cache_empty = 0x7f1307a5;

  public static int profile_child_mode = 0x7f1307a6;

  public static int profile_clear_all = 0x7f1307a7;

  public static int profile_clear_audio = 0x7f1307a8;

  public static int profile_clear_books = 0x7f1307a9;

  public static int profile_clear_cache = 0x7f1307aa;

  public static int profile_clear_comics_files = 0x7f1307ab;

  /**
   * Clear-dialog descriptions come as one field per content kind, next to the generic
   * profile_clear_dialog_description and profile_clear_dialog_title. Adding a new kind means
   * adding its own field.
   */
  public static int profile_clear_dialog_all_media_description = 0x7f1307ac;

  public static int profile_clear_dialog_audio_description = 0x7f1307ad;

  public static int profile_clear_dialog_books_description = 0x7f1307ae;

  public static int profile_clear_dialog_btn = 0x7f1307af;

  public static int profile_clear_dialog_comics_books_description = 0x7f1307b0;

  public static int profile_clear_dialog_description = 0x7f1307b1;

  public static int profile_clear_dialog_own_description = 0x7f1307b2;

  public static int profile_clear_dialog_press_description = 0x7f1307b3;

  public static int profile_clear_dialog_school_books_description = 0x7f1307b4;

  public static int profile_clear_dialog_summaries_description = 0x7f1307b5;

  public static int profile_clear_dialog_title = 0x7f1307b6;

  public static int profile_clear_done = 0x7f1307b7;

  public static int profile_clear_own_files = 0x7f1307b8;

  public static int profile_clear_press = 0x7f1307b9;

  public static int profile_clear_school_books = 0x7f1307ba;

  public static int profile_clear_summary = 0x7f1307bb;

  public static int profile_clear_title = 0x7f1307bc;

  /**
   * The three dark mode options, disable, enabled and system, each map to their own ID, and the
   * title field follows them.
   */
  public static int profile_dark_mode_disable = 0x7f1307bd;

  public static int profile_dark_mode_enabled = 0x7f1307be;

  public static int profile_dark_mode_system = 0x7f1307bf;

  public static int profile_dark_mode_title = 0x7f1307c0;

  public static int profile_dark_theme = 0x7f1307c1;

  public static int profile_exit = 0x7f1307c2;

  public static int profile_help = 0x7f1307c3;

  public static int profile_help_error_string = 0x7f1307c4;

  public static int profile_help_error_update = 0x7f1307c5;

  public static int profile_help_title = 0x7f1307c6;

  public static int profile_inactive_subscription_error = 0x7f1307c7;

  public static int profile_like_app = 0x7f1307c8;

  /**
   * The name error description, label and placeholder are separate IDs, so each text resolves on
   * its own.
   */
  public static int profile_name_error_description = 0x7f1307ca;

  public static int profile_name_label = 0x7f1307cb;

  public static int profile_name_placeholder = 0x7f1307cc;

  public static int profile_name_profile = 0x7f1307cd;

  public static int profile_no_authorize_title = 0x7f1307ce;

  public static int profile_not_really = 0x7f1307d1;

  public static int profile_of_course = 0x7f1307d2;

  public static int profile_phone_label = 0x7f1307d3;

  public static int profile_promo_codes = 0x7f1307d4;

  public static int profile_recommend_policy = 0x7f1307d5;

  public static int profile_sharing_app = 0x7f1307d6;

  /**
   * The subscription banner button text, description and title fields carry a default suffix, and
   * their values are consecutive.
   */
  public static int profile_subscription_banner_button_text_default = 0x7f1307d9;

  public static int profile_subscription_banner_description_default = 0x7f1307da;

  public static int profile_subscription_banner_title_default = 0x7f1307db;

  public static int profile_subscription_expand = 0x7f1307dd;

  public static int profile_subscription_manage = 0x7f1307de;

  public static int profile_subscription_repeat_button = 0x7f1307e0;

  public static int profile_subscription_resume_button = 0x7f1307e1;

  public static int profile_subscription_trial_free_before = 0x7f1307e2;

  public static int profile_support_online = 0x7f1307e3;

  public static int profile_user_info_add_avatar = 0x7f1307e8;

  public static int profile_write_to_us = 0x7f1307e9;

  /**
   * Most fields here carry the profile_ prefix, but take_a_shot and the first fields of the class
   * do not. They are still ordinary IDs of this same class.
   */
  public static int take_a_shot = 0x7f13092f;
}
