package ru.telvolin.books.player.service.ppc.producers

import kotlinx.coroutines.flow.StateFlow

/**
 * Read side exposing the screen state as a StateFlow.
 */
interface PlayerScreenStateObserveProducer {
    val state: StateFlow<PlayerScreenState>
}
