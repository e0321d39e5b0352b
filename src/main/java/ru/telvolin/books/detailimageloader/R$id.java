/*
 * View IDs for the detail image dialog, which DetailImageDialogBinding.bind looks up when it finds
 * the dialog's child views.
 */
package ru.telvolin.books.detailimageloader;

/**
 * class contains constant identifiers
 */
public final class R$id {
  public static int detail_image_container = 0x7f0a01c3;

  public static int detail_progress_view = 0x7f0a01c4;

  public static int detail_warning = 0x7f0a01c5;
}
