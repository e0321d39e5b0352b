/*
 * Public static int view IDs named for the modal card's cancel, primary and secondary buttons, its
 * drawable, text, title and root layout.
 */
package ru.telvolin.design.modalcard;

public final class R$id {
  public static int mtsModalCardCancelButton = 2131362676;

  public static int mtsModalCardDrawable = 2131362678;

  public static int mtsModalCardPrimaryButton = 2131362681;

  public static int mtsModalCardSecondaryButton = 2131362682;

  public static int mtsModalCardText = 2131362684;

  public static int mtsModalCardTitle = 2131362686;

  public static int mtsRootLayout = 2131362687;
}
