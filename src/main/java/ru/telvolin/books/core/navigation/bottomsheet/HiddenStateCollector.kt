/*
 * Passes true to the wrapped collector only for Hidden sheet values and drops every other value.
 */
package ru.telvolin.books.core.navigation.bottomsheet

import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор [Flow], который проверяет скрыто ли "модальное окно".
 */
internal class HiddenStateCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<ModalBottomSheetValue> {

    override suspend fun emit(value: ModalBottomSheetValue) {
        // Each Hidden value sends its own true, and repeated Hidden values are not filtered out.
        if (value == ModalBottomSheetValue.Hidden) collector.emit(true)
    }
}
