package ru.telvolin.books.core.navigation.bottomsheet

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.State

/**
 * Адаптер на текущее значение состояния из [ModalBottomSheetState] переданного через [sheetState].
 */
internal class SheetValueProvider(private val sheetState: State<ModalBottomSheetState>) : () -> ModalBottomSheetValue {

    /**
     * Reads state.value on every call, so it returns the current sheet value rather than the one
     * present at construction.
     */
    override fun invoke() = sheetState.value.currentValue
}
