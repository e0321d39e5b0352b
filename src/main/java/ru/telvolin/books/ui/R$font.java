/*
 * Font resource IDs, loaded as Typeface objects, for example through ResourcesCompat.getFont; each
 * weight or italic cut of a family has its own ID, so switching from mts_wide_regular to
 * mts_wide_bold means loading a different resource.
 */
package ru.telvolin.books.ui;

public final class R$font {
    public static int mts_compact_black = 2131296259;
    public static int mts_compact_bold = 2131296260;
    public static int mts_compact_medium = 2131296261;
    public static int mts_compact_regular = 2131296262;
    public static int mts_wide_black = 2131296285;
    public static int mts_wide_bold = 2131296286;
    public static int mts_wide_light = 2131296287;
    public static int mts_wide_medium = 2131296288;
    public static int mts_wide_regular = 2131296289;
    public static int noto_sans_italic = 2131296290;
    public static int playfair_display = 2131296291;
    public static int playfair_display_italic = 2131296292;
}
