/*
 * Maps layout resource names for child mode and school screens to integer Android resource
 * identifiers. Fields are not final, so any code can reassign them.
 */
package ru.telvolin.books.childmode;

public final class R$layout {
  public static int child_fragment_school_purchased_asset = 2131558485;

  public static int child_school_view_package = 2131558486;

  public static int fragment_child_school_book_list = 2131558523;

  public static int fragment_child_school_card_content = 2131558524;

  public static int fragment_school_subscription = 2131558533;

  public static int fragment_school_unsubscribe = 2131558534;

  public static int item_child_list_book = 2131558548;

  public static int item_school_subject_asset = 2131558554;
}
