/*
 * Write-side contract for replacing the parallel reading dialog state.
 */
package ru.telvolin.books.epub.ppc.producer

interface ParallelReadingDialogStateEventProducer {
    suspend fun emit(state: ParallelReadingUIState)
}
