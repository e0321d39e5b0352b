/*
 * Groups public static int values under named fields for the publisher card. Each field holds a
 * fixed hexadecimal value that can be read without an instance.
 */
package ru.telvolin.books.publisher;

public final class R$string {
  public static int publisher_card_about_publisher=0x7f1307ef;

  public static int publisher_card_authors_audiobooks=0x7f1307f0;

  public static int publisher_card_authors_books=0x7f1307f1;

  public static int publisher_card_authors_comics=0x7f1307f2;

  public static int publisher_card_authors_podcasts=0x7f1307f3;

  public static int publisher_card_empty_screen=0x7f1307f4;

  public static int publisher_card_genres=0x7f1307f5;

  public static int publisher_card_series=0x7f1307f8;
}
