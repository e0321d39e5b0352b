/*
 * Holds integer view ids. ActivityPdfBinding.bind looks each one up in the inflated layout and
 * reports its resource name when a view is absent.
 */
package ru.telvolin.books.droid.pdfviewer;

public final class R$id {
    public static int compose_view=2131362157;
    public static int contentHolder=2131362175;
    public static int pdfView=2131363018;
    public static int progressBar=2131363069;
    public static int toolbar=2131363336;
    public static int vgConnectionError=2131363430;
}
