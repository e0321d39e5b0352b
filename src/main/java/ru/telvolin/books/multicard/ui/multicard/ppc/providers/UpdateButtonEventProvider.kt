package ru.telvolin.books.multicard.ui.multicard.ppc.providers

/**
 * Предназначен для обновления значений в [UpdateButtonProvider]
 */
interface UpdateButtonEventProvider {

    /**
     * Unit payload: each call is only a signal to refresh the buttons.
     */
    suspend fun emit(data: Unit)
}
