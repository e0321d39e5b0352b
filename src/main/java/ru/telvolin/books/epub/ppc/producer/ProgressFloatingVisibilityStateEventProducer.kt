/*
 * Write-side contract for changing the floating progress indicator state.
 */
package ru.telvolin.books.epub.ppc.producer

import ru.telvolin.books.common.reader.ui.progress.ProgressFloatingState

interface ProgressFloatingVisibilityStateEventProducer {
    suspend fun emit(state: ProgressFloatingState)
}
