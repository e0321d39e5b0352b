/*
 * Holds integer identifiers for string resources used by the reader settings and page progress,
 * one public static field per string.
 */
package ru.telvolin.books.common.reader.ui;

/**
 * A class referencing the application resources of type `string`.
 */
public final class R$string {
    /**
     * References to these fields go by name, so renaming or removing a field breaks every caller
     * that reads it.
     */
    public static int reader_floating_progress_page=2131953666;
    public static int reader_settings_orientation_auto=2131953667;
    public static int reader_settings_orientation_horizontal=2131953668;
    public static int reader_settings_orientation_title=2131953669;
    public static int reader_settings_orientation_vertical=2131953670;
    public static int reader_settings_original_style_description=2131953671;
    public static int reader_settings_original_style_title=2131953672;
    public static int reader_settings_reading_type_horizontal=2131953673;
    public static int reader_settings_reading_type_invert_description=2131953674;
    public static int reader_settings_reading_type_invert_title=2131953675;
    public static int reader_settings_reading_type_title=2131953676;
    public static int reader_settings_reading_type_vertical=2131953677;
    public static int reader_settings_system_brightness_title=2131953679;
}
