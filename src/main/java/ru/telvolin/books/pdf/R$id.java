/*
 * Holds the integer resource IDs of the PDF reader's views in public static fields that are not
 * final. Java therefore does not treat them as compile-time constants: each use reads the field's
 * current value, and none of them can serve as a switch case label.
 */
package ru.telvolin.books.pdf;

public final class R$id {
    public static int pdf_view = 2131363035;
    public static int pdf_horizontal_progress_container = 2131363019;
    public static int pdf_reload = 2131363023;
    public static int progress_bar = 2131363074;
    public static int pdf_seekbar_title_vertical = 2131363026;
    public static int pdf_seekbar_vertical = 2131363027;
    public static int pdf_progress_views = 2131363022;
    public static int book_cover_group = 2131361970;
    public static int pdf_seekbar_title = 2131363025;
    /**
     * Every ID here is looked up by one of the two binding classes below. The eight brightness,
     * gesture, direction and pdf_settings entries go to PdfReaderSettingsBinding, and the other
     * twenty-two go to PdfReaderActivityBinding.
     */
    public static int brightnessDisabler = 2131361983;
    public static int gestureDisabler = 2131362416;
    public static int pdf_progress = 2131363020;
    public static int pdf_settings_br_change = 2131363028;
    public static int vg_connection_error = 2131363435;
    public static int systemBrightness = 2131363273;
    public static int pdf_settings_br_high = 2131363029;
    public static int content_holder = 2131362195;
    public static int tv_loading = 2131363400;
    public static int pdf_settings_br_progress = 2131363031;
    public static int toolbar = 2131363336;
    public static int pdf_progress_text = 2131363021;
    public static int pdf_settings_br_low = 2131363030;
    public static int iv_book_cover = 2131362511;
    public static int pdf_vertical_progress_container = 2131363034;
    public static int brightnessLayout = 2131361984;
    public static int pdf_settings_direction = 2131363032;
    public static int pdf_subscription = 2131363033;
    public static int compose_view = 2131362157;
    public static int timeLeftDialog = 2131363320;
    public static int pdf_seekbar = 2131363024;
}
