/*
 * Read contract exposing ParallelReadingCommand values as a plain Flow rather than a StateFlow.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.Flow

interface ParallelReadingCommandObserveProvider {
    val commandFlow: Flow<ParallelReadingCommand>
}
