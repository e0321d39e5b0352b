package ru.telvolin.books.common.reader.ui;

/**
 * A class referencing the application resources of type `drawable`.
 */
public final class R$drawable {
    /**
     * These ids are not final, so code that uses them reads the value at run time instead of
     * copying it in.
     */
    public static int reader_ic_brightness=2131232288;
    public static int reader_ic_system_brightness=2131232289;
    public static int reader_ic_type_selected=2131232290;
}
