/*
 * Read contract exposing the current ParallelReadingState as a StateFlow, which always holds a
 * value.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.StateFlow

interface ParallelReadingStateObserveProvider {
    val state: StateFlow<ParallelReadingState>
}
