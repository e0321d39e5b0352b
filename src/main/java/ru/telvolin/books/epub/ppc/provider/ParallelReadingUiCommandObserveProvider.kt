/*
 * Read contract exposing ParallelReadingUiCommand values as a Flow.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.Flow

interface ParallelReadingUiCommandObserveProvider {
    val event: Flow<ParallelReadingUiCommand>
}
