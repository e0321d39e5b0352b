/*
 * Keeps the read buttons state in one MutableStateFlow that is written through emit and read
 * through the read-only state.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.telvolin.books.multicard.entity.extension.ButtonsState

/**
 * Хранит состояние кнопок чтения
 */
class ReadButtonsProvider : ReadButtonsObserveProvider, ReadButtonsEventProvider {

    /**
     * Starts at Loading; a value equal to the current one is not redelivered, and slow collectors
     * see only the latest.
     */
    private val privateState = MutableStateFlow<ButtonsState>(ButtonsState.Loading)

    override val state: StateFlow<ButtonsState> = privateState.asStateFlow()

    override fun emit(data: ButtonsState) {
        privateState.value = data
    }
}
