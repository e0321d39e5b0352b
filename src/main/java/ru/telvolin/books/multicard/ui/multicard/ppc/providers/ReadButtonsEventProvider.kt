package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import ru.telvolin.books.multicard.entity.extension.ButtonsState

/**
 * Предназначен для обновления значений в [ReadButtonsProvider]
 */
interface ReadButtonsEventProvider {

    /**
     * Pushes a new button state to observers of the provider.
     */
    fun emit(data: ButtonsState)
}
