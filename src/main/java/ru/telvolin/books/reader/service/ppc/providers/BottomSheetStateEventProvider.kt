/*
 * Write side for BottomSheetState; producers change the sheet state through emit.
 */
package ru.telvolin.books.reader.service.ppc.providers

import ru.telvolin.books.reader.entity.BottomSheetState

internal interface BottomSheetStateEventProvider {

    suspend fun emit(state: BottomSheetState)
}
