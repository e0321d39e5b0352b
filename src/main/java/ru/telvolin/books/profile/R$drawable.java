/*
 * Holds one int identifier per named profile drawable, as public static fields that callers read
 * when they ask for an image by ID.
 */
package ru.telvolin.books.profile;

public final class R$drawable {
  /**
   * The fields are not final, so they are not compile-time constants and each use reads the
   * field's current value at run time.
   */
  public static int profile_ic_about_adult = 0x7f0805cc;

  public static int profile_ic_about_app = 0x7f0805cd;

  public static int profile_ic_all_services = 0x7f0805ce;

  public static int profile_ic_child_mode = 0x7f0805cf;

  public static int profile_ic_clear_audio = 0x7f0805d0;

  public static int profile_ic_clear_books = 0x7f0805d1;

  public static int profile_ic_clear_comics = 0x7f0805d2;

  public static int profile_ic_clear_own = 0x7f0805d3;

  public static int profile_ic_clear_press = 0x7f0805d4;

  public static int profile_ic_clear_school = 0x7f0805d5;

  public static int profile_ic_clear_summary = 0x7f0805d6;

  public static int profile_ic_coins_policy = 0x7f0805d7;

  public static int profile_ic_dark_theme = 0x7f0805d8;

  public static int profile_ic_delete = 0x7f0805d9;

  public static int profile_ic_ethics_policy = 0x7f0805da;

  public static int profile_ic_gallery = 0x7f0805db;

  public static int profile_ic_help = 0x7f0805dc;

  /**
   * Values rise with field order but skip numbers, as they do just before this one, so code must
   * not derive one ID from another by offset.
   */
  public static int profile_ic_lock = 0x7f0805df;

  public static int profile_ic_photo = 0x7f0805e0;

  public static int profile_ic_private_policy = 0x7f0805e1;

  public static int profile_ic_promo_codes = 0x7f0805e2;

  public static int profile_ic_recommend_policy = 0x7f0805e3;

  public static int profile_ic_software_policy = 0x7f0805e4;

  public static int profile_ic_support = 0x7f0805e5;

  public static int profile_ic_user_agreement = 0x7f0805e8;

  public static int profile_ic_write_to_us = 0x7f0805e9;

  /**
   * Distinct from profile_ic_write_to_us above despite the similar name; each holds its own value.
   */
  public static int profile_ic_write_us = 0x7f0805ea;

  public static int profile_subscriptions_banner_image = 0x7f0805ec;
}
