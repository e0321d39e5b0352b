package ru.telvolin.books.droid.di.module

import ru.telvolin.books.droid.source.proxy.PdfPositionProxy

/**
 * Same pass-through as updateLocalPosition, but calls the proxy's updatePosition.
 */
suspend fun updatePosition(
    pdfPositionsProxy: PdfPositionProxy,
    contentId: Int,
    isFull: Boolean,
    currentPage: Int,
    progress: Float
) {
    pdfPositionsProxy.updatePosition(contentId, isFull, currentPage, progress)
}
