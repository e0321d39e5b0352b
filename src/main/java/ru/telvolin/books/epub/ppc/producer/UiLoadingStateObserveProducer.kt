/*
 * Module-internal read side that exposes the current loading state as a state flow.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.StateFlow

internal interface UiLoadingStateObserveProducer {
    val loadingState: StateFlow<EpubLoadingState>
}
