package ru.telvolin.books.core.navigation.bottomsheet

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState

/**
 * Получение последнего состояния шторки.
 */
internal class LastStateGetter(
    private val lastState: MutableState<ModalBottomSheetValue>,
) : () -> ModalBottomSheetValue {
    /**
     * Вызов поведения.
     */
    override fun invoke(): ModalBottomSheetValue = lastState.value
}
