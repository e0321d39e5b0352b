/*
 * Read side for the reader's rendered flag, as a StateFlow of Boolean.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.StateFlow

interface RenderedObserveProvider {
    val isReaderRenderedState: StateFlow<Boolean>
}
