/*
 * Read-only side of the read buttons state; as a StateFlow it always holds a value.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.StateFlow

import ru.telvolin.books.multicard.entity.extension.ButtonsState

/**
 * Предоставляет данные из [ReadButtonsProvider]
 */
interface ReadButtonsObserveProvider {

    val state: StateFlow<ButtonsState>
}
