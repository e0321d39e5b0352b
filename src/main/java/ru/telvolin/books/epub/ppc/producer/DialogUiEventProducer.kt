/*
 * Write-side contract for setting the current dialog UI state.
 */
package ru.telvolin.books.epub.ppc.producer

interface DialogUiEventProducer {
    fun emit(state: DialogUiState)
}
