/*
 * Maps one drawable resource name to its integer Android resource identifier.
 */
package ru.telvolin.books.bottomsheets;

public final class R$drawable {
  public static int ic_file_downloaded = 2131231411;
}
