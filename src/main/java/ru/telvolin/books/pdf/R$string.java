/*
 * Integer IDs of string resources, held in static fields that are not final, so each use reads the
 * field's current value.
 */
package ru.telvolin.books.pdf;

public final class R$string {
    public static int try_again = 2131953980;
    public static int error_file_not_opened = 2131952340;
    public static int pdf_error_io = 2131953435;
    public static int content_school_loading = 2131952118;
    public static int downloading = 2131952258;
}
