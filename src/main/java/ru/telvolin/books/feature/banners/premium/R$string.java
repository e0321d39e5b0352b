/*
 * Holds integer resource identifiers for the premium banner's text, one public static field per
 * string resource. Code passes these values to string lookups such as Context.getString to get the
 * displayed text.
 */
package ru.telvolin.books.feature.banners.premium;

public final class R$string {
  public static int premium_fine = 2131953536;

  /**
   * premium_info and the four fields ending in _new each name their own resource, so changing one
   * field's text leaves the others unchanged.
   */
  public static int premium_info = 2131953537;

  public static int premium_info_also_available_new = 2131953538;

  public static int premium_info_available_new = 2131953539;

  public static int premium_info_description_new = 2131953540;

  public static int premium_info_title_new = 2131953541;

  public static int premium_name = 2131953542;

  public static int premium_text_book = 2131953543;

  public static int premium_text_kion = 2131953544;

  public static int premium_text_light = 2131953545;

  public static int premium_text_music = 2131953546;

  public static int premium_text_net = 2131953547;

  public static int premium_text_offline = 2131953548;

  public static int premium_text_spam = 2131953549;

  public static int premium_text_star = 2131953550;
}
