/*
 * Write side for pushing a new reader menu state.
 */
package ru.telvolin.books.reader.service.ppc.providers

import ru.telvolin.books.reader.entity.ReaderMenuUiState

interface MenuStateActionProvider {
    suspend fun emit(state: ReaderMenuUiState)
}
