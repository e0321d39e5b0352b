package ru.telvolin.books.droid.di.module

import ru.telvolin.books.droid.source.proxy.PdfPositionProxy

/**
 * Passes every value to the proxy unchanged; page and progress are not range-checked here.
 */
suspend fun updateLocalPosition(
    pdfPositionsProxy: PdfPositionProxy,
    contentId: Int,
    isFull: Boolean,
    currentPage: Int,
    progress: Float
) {
    pdfPositionsProxy.updateLocalPosition(contentId, isFull, currentPage, progress)
}
