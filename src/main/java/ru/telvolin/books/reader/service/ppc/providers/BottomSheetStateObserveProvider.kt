/*
 * Read side of the bottom sheet state, as a StateFlow that always holds a value.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.StateFlow

import ru.telvolin.books.reader.entity.BottomSheetState

interface BottomSheetStateObserveProvider {

    val state: StateFlow<BottomSheetState>
}
