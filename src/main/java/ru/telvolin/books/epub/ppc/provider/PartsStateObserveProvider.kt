/*
 * Read contract exposing the current EpubPart list as a StateFlow.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.favorites.EpubPart

interface PartsStateObserveProvider {
    val partsState: StateFlow<List<EpubPart>>
}
