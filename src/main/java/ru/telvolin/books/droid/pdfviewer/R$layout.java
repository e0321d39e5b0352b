/*
 * Holds the layout resource id that ActivityPdfBinding.inflate passes to the LayoutInflater.
 */
package ru.telvolin.books.droid.pdfviewer;

public final class R$layout {
    public static int activity_pdf=2131558430;
}
