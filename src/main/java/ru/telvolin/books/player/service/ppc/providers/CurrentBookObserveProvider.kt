/*
 * Read side of current-book events: collectors receive each emitted CurrentBookEvent.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.Flow

interface CurrentBookObserveProvider {
    val event: Flow<CurrentBookEvent>
}
