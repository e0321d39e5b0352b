package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.StateFlow

/**
 * Starts false, so the series list applies until catalog mode is emitted.
 */
interface CatalogStateObserveProvider {

    /**
     * Подписчик на состояние список подкастов катагога(тру),
     * список подкастов в серии(фолс)
     */
    val state: StateFlow<Boolean>
}
