/*
 * Read side that holds the latest PositionDirection, or null, in a StateFlow.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.reader.entity.PositionDirection

interface PositionObserveProvider {

    val state: StateFlow<PositionDirection?>
}
