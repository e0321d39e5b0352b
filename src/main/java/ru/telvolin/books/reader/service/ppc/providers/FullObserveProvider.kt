/*
 * Read side that exposes the current full flag as a StateFlow.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.StateFlow

interface FullObserveProvider {
    val state: StateFlow<Boolean>
}
