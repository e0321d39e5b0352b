/*
 * Holds static int string IDs for avatar descriptions: a general default, defaults for business,
 * female, male and no gender, a photo without description, and a text value.
 */
package ru.telvolin.design.avatar;

public final class R$string {
    public static int avatar_default_value_business_description = 2131951732;
    public static int avatar_default_value_description = 2131951733;
    public static int avatar_default_value_female_description = 2131951734;
    public static int avatar_default_value_male_description = 2131951735;
    public static int avatar_default_value_no_gender_description = 2131951736;
    public static int avatar_photo_without_description = 2131951738;
    public static int avatar_text_value_description = 2131951739;
}
