/*
 * Read side of the reader menu state, exposed as a state flow.
 */
package ru.telvolin.books.reader.service.ppc.producers

import kotlinx.coroutines.flow.StateFlow

import ru.telvolin.books.reader.entity.ReaderMenuUiState

interface MenuStateObserveProducer {
    val state: StateFlow<ReaderMenuUiState>
}
