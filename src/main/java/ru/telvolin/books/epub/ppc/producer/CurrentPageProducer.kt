/*
 * Holds the current page number in one state flow that starts at 0; emit sets it synchronously and
 * currentPageState exposes it read-only.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CurrentPageProducer : CurrentPageObserveProducer, CurrentPageEventProducer {
    private val privateState: MutableStateFlow<Int> = MutableStateFlow(0)
    override val currentPageState: StateFlow<Int> = privateState.asStateFlow()

    override fun emit(currentPage: Int) {
        // No range check is made: any Int, negative included, is stored as given.
        privateState.value = currentPage
    }
}
