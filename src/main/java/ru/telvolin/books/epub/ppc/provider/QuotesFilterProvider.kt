/*
 * Holds the selected quotes filter. emit sets it, and state shows it read-only.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class QuotesFilterProvider : QuotesFilterObserveProvider, QuotesFilterEventProvider {

    /**
     * Starts at ALL, so collectors see ALL until the first emit. Re-emitting the current filter
     * notifies no one.
     */
    private val privateState = MutableStateFlow(QuotesFilterType.ALL)
    override val state = privateState.asStateFlow()

    override suspend fun emit(event: QuotesFilterType) {
        privateState.emit(event)
    }
}
