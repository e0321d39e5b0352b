/*
 * Read side of the current position as a state flow that may hold null.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.StateFlow

interface CurrentPositionObserveProvider {
    val currentPositionState: StateFlow<CurrentEpubPosition?>
}
