/*
 * Maps plural resource names to integer Android resource identifiers; Android resolves plurals by
 * a quantity.
 */
package ru.telvolin.books.childmode;

public final class R$plurals {
  public static int child_school_amount_books_plural = 2131820547;

  public static int child_school_package_trial = 2131820548;

  public static int year = 2131820632;
}
