/*
 * Read side that holds the current reader menu state as a StateFlow.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.reader.entity.ReaderMenuUiState

interface MenuStateObserveProvider {
    val state: StateFlow<ReaderMenuUiState>
}
