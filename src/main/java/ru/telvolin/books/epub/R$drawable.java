/*
 * Holds non-final static int drawable ids used by the reader, its onboarding and its settings
 * controls; as the fields are not final, callers read each value at run time instead of having it
 * inlined.
 */
package ru.telvolin.books.epub;

public final class R$drawable {
    public static int bubble_shape = 2131230983;
    /**
     * Chapter error images come in a dark and a light variant, as do the empty quotes and
     * onboarding images, so a caller has to choose between the two.
     */
    public static int epub_reader_error_chapters_dark = 2131231193;
    public static int epub_reader_error_chapters_light = 2131231194;
    public static int epub_reader_ic_bookmark_empty = 2131231195;
    public static int epub_reader_ic_catalog = 2131231197;
    public static int epub_reader_ic_empty_bookmarks = 2131231198;
    public static int epub_reader_ic_empty_quotes_dark = 2131231199;
    public static int epub_reader_ic_empty_quotes_light = 2131231200;
    public static int epub_reader_ic_eye = 2131231201;
    /**
     * Font, line spacing and margin icons come as a minus and plus pair or in three sizes.
     */
    public static int epub_reader_ic_font_minus = 2131231202;
    public static int epub_reader_ic_font_plus = 2131231203;
    public static int epub_reader_ic_line_spacing_large = 2131231204;
    public static int epub_reader_ic_line_spacing_medium = 2131231205;
    public static int epub_reader_ic_line_spacing_small = 2131231206;
    public static int epub_reader_ic_margins_large = 2131231207;
    public static int epub_reader_ic_margins_medium = 2131231208;
    public static int epub_reader_ic_margins_small = 2131231209;
    public static int epub_reader_ic_measuring_logo = 2131231210;
    public static int epub_reader_ic_parallel_btn_image = 2131231211;
    public static int epub_reader_ic_quotebook = 2131231212;
    public static int epub_reader_ic_settings = 2131231213;
    public static int epub_reader_ic_type_selected = 2131231214;
    public static int epub_reader_underlined_top_image = 2131231215;
    public static int quotes_onboard_image = 2131232281;
    public static int quotes_onboard_image_dark = 2131232282;
}
