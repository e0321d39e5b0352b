/*
 * Write-side contract through which loading state changes are emitted.
 */
package ru.telvolin.books.epub.ppc.producer

interface UiLoadingStateEventProducer {
    suspend fun emit(epubLoadingState: EpubLoadingState)
}
