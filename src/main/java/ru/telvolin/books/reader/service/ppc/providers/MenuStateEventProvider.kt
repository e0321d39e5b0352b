/*
 * Second write side, with the same emit signature as MenuStateActionProvider.
 */
package ru.telvolin.books.reader.service.ppc.providers

import ru.telvolin.books.reader.entity.ReaderMenuUiState

interface MenuStateEventProvider {
    suspend fun emit(state: ReaderMenuUiState)
}
