/*
 * Read-side contract exposing the current EPUB screen orientation type as a state flow.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.settings.EpubScreenOrientationType

interface CurrentOrientationObserveProducer {
    val currentOrientationState: StateFlow<EpubScreenOrientationType>
}
