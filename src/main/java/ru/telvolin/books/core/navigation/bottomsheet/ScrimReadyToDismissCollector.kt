/*
 * Flow collector that writes each emitted Boolean into the given mutable Compose state, so each
 * new value replaces the previous one and readers of that state see the latest value.
 */
package ru.telvolin.books.core.navigation.bottomsheet

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class ScrimReadyToDismissCollector(
    private val isReadyToDismiss: MutableState<Boolean>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        isReadyToDismiss.value = value
    }
}
