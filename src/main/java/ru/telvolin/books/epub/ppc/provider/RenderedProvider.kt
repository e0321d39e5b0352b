/*
 * Keeps the reader's rendered flag in one StateFlow. setIsReaderRendered writes it, and
 * isReaderRenderedState shows it read-only.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class RenderedProvider : RenderedEventProvider, RenderedObserveProvider {

    /**
     * False until set. Setting the value it already holds notifies no collector.
     */
    private val isReaderRenderedMutableState = MutableStateFlow(false)
    override val isReaderRenderedState = isReaderRenderedMutableState.asStateFlow()

    override fun setIsReaderRendered(state: Boolean) {
        isReaderRenderedMutableState.value = state
    }
}
