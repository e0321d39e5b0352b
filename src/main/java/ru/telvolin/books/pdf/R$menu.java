/*
 * Integer resource ID of the PDF reader menu, held in a static field that is not final.
 */
package ru.telvolin.books.pdf;

public final class R$menu {
    public static int pdf_menu = 2131689474;
}
