/*
 * Holds static int drawable IDs for avatar placeholder icons, one for each mix of four variants
 * (business, female, male, unknown) and four sizes (extra small, small, medium, large), sixteen in
 * all. Each variant has the same four size suffixes as the avatar dimension IDs, so a size picked
 * for the radius and diameter has a matching icon in every variant.
 */
package ru.telvolin.design.avatar;

public final class R$drawable {
    public static int ic_avatar_gender_business_extra_small = 2131231352;
    public static int ic_avatar_gender_business_large = 2131231353;
    public static int ic_avatar_gender_business_medium = 2131231354;
    public static int ic_avatar_gender_business_small = 2131231355;
    public static int ic_avatar_gender_female_extra_small = 2131231356;
    public static int ic_avatar_gender_female_large = 2131231357;
    public static int ic_avatar_gender_female_medium = 2131231358;
    public static int ic_avatar_gender_female_small = 2131231359;
    public static int ic_avatar_gender_male_extra_small = 2131231360;
    public static int ic_avatar_gender_male_large = 2131231361;
    public static int ic_avatar_gender_male_medium = 2131231362;
    public static int ic_avatar_gender_male_small = 2131231363;
    public static int ic_avatar_gender_unknown_extra_small = 2131231364;
    public static int ic_avatar_gender_unknown_large = 2131231365;
    public static int ic_avatar_gender_unknown_medium = 2131231366;
    public static int ic_avatar_gender_unknown_small = 2131231367;
}
