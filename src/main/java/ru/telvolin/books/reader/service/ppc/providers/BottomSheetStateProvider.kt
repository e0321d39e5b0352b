/*
 * Keeps the bottom sheet state in one MutableStateFlow shared by the read and write interfaces, so
 * each emit is what collectors of state see next.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.telvolin.books.reader.entity.BottomSheetState

internal class BottomSheetStateProvider :
    BottomSheetStateObserveProvider,
    BottomSheetStateEventProvider {

    /**
     * Starts Hidden, so collectors see a hidden sheet until the first emit.
     */
    private val privateState = MutableStateFlow<BottomSheetState>(BottomSheetState.Hidden)

    override val state: StateFlow<BottomSheetState> = privateState.asStateFlow()

    override suspend fun emit(state: BottomSheetState) = privateState.emit(state)
}
