/*
 * Gives seven onboarding string resources their integer ids. The fields are static and not final,
 * so any code in the process can reassign them.
 */
package ru.telvolin.books.subscription.onboarding;

public final class R$string {
  public static int onboarding_button_text = 2131952992;

  public static int onboarding_first_screen_title = 2131952993;

  public static int onboarding_fourth_screen_subtitle = 2131952994;

  public static int onboarding_fourth_screen_title = 2131952995;

  public static int onboarding_second_screen_subtitle = 2131952996;

  public static int onboarding_third_screen_description = 2131952997;

  public static int onboarding_third_screen_subtitle = 2131952998;
}
