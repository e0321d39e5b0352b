/*
 * Holds int identifiers for drawables, one per field name. The fields are static but not final, so
 * their values can be reassigned at runtime.
 */
package ru.telvolin.books.reader;

public final class R$drawable {
  public static int pdf_reader_ic_bookmark_empty=2131232186;

  public static int pdf_reader_ic_catalog=2131232187;

  public static int pdf_reader_ic_empty_bookmarks=2131232188;

  public static int pdf_reader_ic_eye=2131232189;

  public static int pdf_reader_ic_settings=2131232192;
}
