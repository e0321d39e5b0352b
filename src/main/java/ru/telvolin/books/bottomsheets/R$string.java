/*
 * Maps string resource names for delete prompts and streaming onboarding texts to integer Android
 * resource identifiers. Fields are static but not final, so reassigning one changes what every
 * reader sees.
 */
package ru.telvolin.books.bottomsheets;

public final class R$string {
  public static int bottom_sheets_delete = 2131951747;

  public static int bottom_sheets_delete_file = 2131951748;

  public static int bottom_sheets_read_delete = 2131951749;

  public static int ui_streaming_onboarding_button_title = 2131954075;

  public static int ui_streaming_onboarding_description = 2131954076;

  public static int ui_streaming_onboarding_title = 2131954077;
}
