package ru.telvolin.books.lib.android.android.pdf.viewer.util

/**
 * How [ru.telvolin.books.lib.android.android.pdf.viewer.PDFView] scales a page into the view:
 * to the view's width, to its height, or whole inside it.
 */
enum class FitPolicy {
    WIDTH,
    HEIGHT,
    BOTH,
}
