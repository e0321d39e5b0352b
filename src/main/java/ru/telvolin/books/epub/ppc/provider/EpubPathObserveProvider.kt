/*
 * Read side of the path as a state flow that may hold null.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.StateFlow

interface EpubPathObserveProvider {
    val pathState: StateFlow<String?>
}
