/*
 * Read side of the full flag, exposed as a StateFlow that always holds a current value.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.StateFlow

interface FullObserveProvider {
    val isFullState: StateFlow<Boolean>
}
