/*
 * Read-side contract exposing the current chapter name as a state flow.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.StateFlow

interface CurrentChapterNameObserveProducer {
    val chapterNameFlow: StateFlow<String>
}
