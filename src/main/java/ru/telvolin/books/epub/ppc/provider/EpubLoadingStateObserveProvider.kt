/*
 * Read side of the loading state as a state flow with a current value.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.epub.ppc.producer.EpubLoadingState

interface EpubLoadingStateObserveProvider {
    val loadingState: StateFlow<EpubLoadingState>
}
