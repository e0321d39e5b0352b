/*
 * Holds int identifiers for four drawables, as dark and light pairs; the fields are static but not
 * final, so readers load them at runtime instead of inlining them.
 */
package ru.telvolin.books.parallel.reading;

public final class R$drawable {
    public static int ic_access_info_painter_dark = 2131231337;

    public static int ic_access_info_painter_light = 2131231338;

    public static int ic_parallel_reading_dialog_bg_dark = 2131231726;

    public static int ic_parallel_reading_dialog_bg_light = 2131231727;
}
