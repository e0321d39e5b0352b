/*
 * Keeps the current EpubPart list in a MutableStateFlow that starts empty. emit swaps in a whole
 * new list, and readers see it through partsState.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.favorites.EpubPart

class PartsStateProvider : PartsStateEventProvider, PartsStateObserveProvider {
    private val partsMutableState = MutableStateFlow(emptyList<EpubPart>())
    override val partsState: StateFlow<List<EpubPart>> = partsMutableState.asStateFlow()
    /**
     * Lists compare by content, so emitting a list equal to the current one does not notify
     * collectors.
     */
    override suspend fun emit(parts: List<EpubPart>) {
        partsMutableState.emit(parts)
    }
}
