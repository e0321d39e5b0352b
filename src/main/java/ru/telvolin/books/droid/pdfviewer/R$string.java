/*
 * Holds one string resource id, for the file-not-opened error text.
 */
package ru.telvolin.books.droid.pdfviewer;

public final class R$string {
    public static int error_file_not_opened=2131952340;
}
