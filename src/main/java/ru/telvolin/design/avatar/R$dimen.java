/*
 * Holds static int dimension IDs for avatar corner radii and diameters, one pair for each size:
 * extra small, small, medium and large.
 */
package ru.telvolin.design.avatar;

public final class R$dimen {
    public static int mts_avatar_corner_radius_extra_small = 2131166170;
    public static int mts_avatar_corner_radius_large = 2131166171;
    public static int mts_avatar_corner_radius_medium = 2131166172;
    public static int mts_avatar_corner_radius_small = 2131166173;
    public static int mts_avatar_diameter_extra_small = 2131166174;
    public static int mts_avatar_diameter_large = 2131166175;
    public static int mts_avatar_diameter_medium = 2131166176;
    public static int mts_avatar_diameter_small = 2131166177;
}
