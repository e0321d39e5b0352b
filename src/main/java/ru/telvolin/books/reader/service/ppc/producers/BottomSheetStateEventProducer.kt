/*
 * Write side of the bottom sheet state, where implementations publish each new state.
 */
package ru.telvolin.books.reader.service.ppc.producers

interface BottomSheetStateEventProducer {

    suspend fun emit(state: ReaderBottomSheetUiState)

}
