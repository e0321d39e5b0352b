/*
 * Holds non-final static int color ids for the reader themes: a background and text pair for
 * black, grey, sepia and white, plus link colors for dark and light.
 */
package ru.telvolin.books.epub;

public final class R$color {
    public static int black_theme_bg_color = 2131099725;
    public static int black_theme_text_color = 2131099726;
    public static int dark_theme_link_color = 2131099853;
    public static int grey_theme_bg_color = 2131099934;
    public static int grey_theme_text_color = 2131099935;
    public static int light_theme_link_color = 2131099974;
    public static int sepia_theme_bg_color = 2131100824;
    public static int sepia_theme_text_color = 2131100825;
    public static int white_theme_bg_color = 2131100918;
    public static int white_theme_text_color = 2131100919;
}
