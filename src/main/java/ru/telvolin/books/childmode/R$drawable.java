/*
 * Maps drawable resource names used by the child mode package to integer Android resource
 * identifiers. Fields are public, static and not final, so any code can reassign them.
 */
package ru.telvolin.books.childmode;

public final class R$drawable {
  public static int child_ic_arrow_right = 2131231115;

  public static int child_ic_exit = 2131231116;

  public static int child_ic_person = 2131231117;

  public static int ic_child_done = 2131231379;

  public static int ic_child_logged_out = 2131231380;

  public static int ic_child_offline = 2131231381;

  public static int ic_child_wish = 2131231382;

  public static int ic_drop_down = 2131231403;

  public static int ui_ic_warning_forgot_dialog = 2131232530;
}
