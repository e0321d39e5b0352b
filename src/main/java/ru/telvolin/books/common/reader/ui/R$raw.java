/*
 * Holds integer identifiers for raw resources, one public static field per resource. Code refers
 * to each resource by its field name.
 */
package ru.telvolin.books.common.reader.ui;

/**
 * A class referencing the application resources of type `raw`.
 */
public final class R$raw {
    public static int ivan_kupala_logo=2131886083;
    public static int ivan_kupala_woman_and_fire=2131886084;
    /**
     * Each entry ending in _night is a separate field from its base entry, so code must pick
     * between the two itself.
     */
    public static int pdf_reader_manga_loading=2131886097;
    public static int pdf_reader_manga_loading_night=2131886098;
    public static int pdf_reader_manga_logo=2131886099;
    public static int pdf_reader_manga_logo_night=2131886100;
    public static int reader_loading_logo=2131886101;
    public static int reader_loading_logo_night=2131886102;
}
