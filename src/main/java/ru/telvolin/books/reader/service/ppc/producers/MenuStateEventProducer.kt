/*
 * Write side of the reader menu state, where emit publishes a new state.
 */
package ru.telvolin.books.reader.service.ppc.producers

import ru.telvolin.books.reader.entity.ReaderMenuUiState

interface MenuStateEventProducer {

    suspend fun emit(state: ReaderMenuUiState)

}
