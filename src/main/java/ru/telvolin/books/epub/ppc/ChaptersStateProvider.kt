/*
 * Backs both chapter interfaces with one MutableStateFlow that starts as Loading. Observers see
 * the read-only view of the same value.
 */
package ru.telvolin.books.epub.ppc

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.favorites.ChaptersData

class ChaptersStateProvider : ChapterStateEventProvider, ChapterStateObserveProvider {
    private val chaptersMutableState = MutableStateFlow<ChaptersData>(ChaptersData.Loading)

    override val chaptersState: StateFlow<ChaptersData> = chaptersMutableState.asStateFlow()

    override suspend fun emit(chapterData: ChaptersData) {
        // MutableStateFlow.emit never suspends, and it skips a value that equals the current one.
        chaptersMutableState.emit(chapterData)
    }
}
