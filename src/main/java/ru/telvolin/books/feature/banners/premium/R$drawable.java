/*
 * Holds integer resource identifiers for the premium banner's drawables, one public static field
 * per image. Code passes these values to resource lookups to obtain the images.
 */
package ru.telvolin.books.feature.banners.premium;

public final class R$drawable {
  public static int ic_premium_airmode = 2131231757;

  public static int ic_premium_book = 2131231758;

  public static int ic_premium_calls = 2131231759;

  public static int ic_premium_close = 2131231760;

  public static int ic_premium_internet = 2131231761;

  public static int ic_premium_kion = 2131231762;

  public static int ic_premium_light = 2131231763;

  public static int ic_premium_mts_music = 2131231764;

  public static int ic_premium_star = 2131231765;

  /**
   * Unlike the icon fields above it, this identifier refers to the banner's logo image.
   */
  public static int premium_logo = 2131232202;
}
