/*
 * Holds three string resource identifiers in mutable public static int fields, one per name below.
 */
package ru.telvolin.books.remote.downloader;

public final class R$string {
  public static int downloader_cancel = 2131952251;

  public static int downloader_notification_text = 2131952255;

  public static int downloader_notification_title = 2131952256;
}
