/*
 * Holds the latest maximum page number in a state flow that starts at 0. Writers call emit, and
 * readers collect maxPageState.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class MaxPageProducer : MaxPageEventProducer, MaxPageObserveProducer {
    private val privateState = MutableStateFlow(0)
    override val maxPageState: StateFlow<Int> = privateState.asStateFlow()
    override suspend fun emit(maxPage: Int) {
        privateState.emit(maxPage)
    }
}
