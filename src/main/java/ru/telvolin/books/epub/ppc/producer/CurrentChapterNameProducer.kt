/*
 * Keeps the current chapter name in one state flow that starts empty, which observers see before
 * the first emit; emit replaces it.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CurrentChapterNameProducer : CurrentChapterNameEventProducer, CurrentChapterNameObserveProducer {
    private val privateState: MutableStateFlow<String> = MutableStateFlow("")
    override val chapterNameFlow: StateFlow<String> = privateState.asStateFlow()

    override suspend fun emit(state: String) {
        privateState.emit(state)
    }
}
