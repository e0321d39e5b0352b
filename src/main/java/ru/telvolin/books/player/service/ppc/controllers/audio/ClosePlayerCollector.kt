/*
 * Closes the player on lifecycle events by emitting PlayerState.CLOSE through the controller's
 * player state provider.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.service.ppc.providers.LifecycleEvent
import ru.telvolin.books.player.service.ppc.providers.PlayerState

/**
 * При получении события жизненного цикла закрываем плеер
 */
internal class ClosePlayerCollector(private val controller: PlayerOpenController) : FlowCollector<LifecycleEvent> {
    /**
     * The event value is never checked, so every event closes the player, and any narrowing must
     * be done by the source flow.
     */
    override suspend fun emit(value: LifecycleEvent) {
        controller.playerStateProvider.emit(PlayerState.CLOSE)
    }
}
