/*
 * Keeps the current chapter name in one state flow, written through emit and read through
 * chapterNameState.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class CurrentChapterNameProvider :
    CurrentChapterNameEventProvider,
    CurrentChapterNameObserveProvider {

    /**
     * A StateFlow ignores an emit equal to the current name, so collectors see each distinct
     * change only once.
     */
    private val privateState: MutableStateFlow<String> = MutableStateFlow("")
    override val chapterNameState: StateFlow<String> = privateState.asStateFlow()

    override suspend fun emit(chapterName: String) {
        privateState.emit(chapterName)
    }
}
