/*
 * Layout resource IDs, each inflated by the inflate method of the binding class with the matching
 * name.
 */
package ru.telvolin.books.pdf;

public final class R$layout {
    public static int pdf_reader_activity = 2131558720;
    public static int pdf_reader_settings = 2131558721;
}
