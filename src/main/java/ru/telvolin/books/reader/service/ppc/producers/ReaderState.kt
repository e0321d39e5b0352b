/*
 * Defines the reader's screen states: initial, loading with progress, rendering and showing the
 * PDF.
 */
package ru.telvolin.books.reader.service.ppc.producers

sealed class ReaderState {
    object Initial : ReaderState()
    data class Loading(val progress: Int, val fileSize: Long) : ReaderState()
    object Render : ReaderState()
    object ShowPdf : ReaderState()
}
