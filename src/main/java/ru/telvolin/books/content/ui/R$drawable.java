/*
 * Static int handles for three drawables: a download icon, an on-device icon and a share icon.
 */
package ru.telvolin.books.content.ui;

public final class R$drawable {
  public static int content_ui_ic_download = 0x7f0801b3;

  public static int content_ui_ic_on_device = 0x7f0801b4;

  public static int ic_share = 0x7f08041f;
}
