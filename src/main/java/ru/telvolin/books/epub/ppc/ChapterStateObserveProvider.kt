/*
 * Read side of the chapter state, exposing the current ChaptersData as a StateFlow.
 */
package ru.telvolin.books.epub.ppc

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.favorites.ChaptersData

interface ChapterStateObserveProvider {
    val chaptersState: StateFlow<ChaptersData>
}
