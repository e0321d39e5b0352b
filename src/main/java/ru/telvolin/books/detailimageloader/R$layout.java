/*
 * Integer handle for the detail image dialog layout.
 */
package ru.telvolin.books.detailimageloader;

public final class R$layout {
  public static int detail_image_dialog = 0x7f0d006a;
}
