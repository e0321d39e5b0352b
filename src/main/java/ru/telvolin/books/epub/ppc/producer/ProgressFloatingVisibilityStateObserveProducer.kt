/*
 * Read-side contract that exposes the floating progress state; the producer in this package starts
 * it Hidden.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.common.reader.ui.progress.ProgressFloatingState

interface ProgressFloatingVisibilityStateObserveProducer {
    val floatingState: StateFlow<ProgressFloatingState>
}
