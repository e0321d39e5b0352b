/*
 * Maps view id names in the child mode package to integer Android resource identifiers. Several
 * names differ only in camelCase versus snake_case yet hold different values, so each pair refers
 * to distinct ids and picking the wrong spelling targets another view. Fields are not final and
 * can be reassigned by any code.
 */
package ru.telvolin.books.childmode;

public final class R$id {
  public static int barrierHeader = 2131361952;

  public static int btnClose = 2131361991;

  public static int child_authors = 2131362127;

  public static int child_authors_skeleton = 2131362128;

  public static int child_content_image_skeleton = 2131362129;

  public static int child_title = 2131362130;

  public static int child_title_skeleton = 2131362131;

  public static int child_vg_content_image = 2131362132;

  public static int container = 2131362165;

  public static int contentAbout = 2131362170;

  public static int contentAboutTitle = 2131362171;

  public static int contentAuthor = 2131362172;

  /**
   * contentContainer (2131362173) and content_container (2131362190) are separate ids, not
   * aliases.
   */
  public static int contentContainer = 2131362173;

  public static int contentOpen = 2131362178;

  public static int contentTitle = 2131362180;

  public static int content_container = 2131362190;

  public static int divider = 2131362264;

  public static int image = 2131362467;

  public static int mProgressBar = 2131362550;

  public static int progressView = 2131363072;

  /**
   * schoolProgressView (2131363126) and school_progress_view (2131363130) are separate ids.
   */
  public static int schoolProgressView = 2131363126;

  public static int school_progress_view = 2131363130;

  public static int scrollView = 2131363137;

  /**
   * swipeRefresh (2131363265) and swipe_refresh (2131363266) differ by one and are distinct ids.
   */
  public static int swipeRefresh = 2131363265;

  public static int swipe_refresh = 2131363266;

  public static int toolbar = 2131363336;

  public static int tvDescription = 2131363368;

  public static int tvSchoolBookCount = 2131363378;

  public static int tvSubject = 2131363385;

  /**
   * tvTitle (2131363388) and tv_title (2131363410) are separate ids.
   */
  public static int tvTitle = 2131363388;

  public static int tvToolbarTitle = 2131363389;

  public static int tv_class = 2131363391;

  public static int tv_date = 2131363393;

  public static int tv_screen_subtitle = 2131363407;

  public static int tv_screen_title = 2131363408;

  public static int tv_title = 2131363410;

  /**
   * vgConnectionError (2131363430) and vg_connection_error (2131363435) are separate ids.
   */
  public static int vgConnectionError = 2131363430;

  public static int vgContentAbout = 2131363432;

  public static int vgContentDescription = 2131363433;

  public static int vgContentImage = 2131363434;

  public static int vg_connection_error = 2131363435;
}
