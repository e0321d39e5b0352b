/*
 * Gates player errors on the state held by the controller's playerStateProvider, passing each
 * allowed error downstream unchanged.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.service.ppc.providers.PlayerErrorType
import ru.telvolin.books.player.service.ppc.providers.PlayerState

class ErrorFilterCollector(
    private val downstream: FlowCollector<PlayerErrorType>,
    private val controller: NotificationController,
) : FlowCollector<PlayerErrorType> {

    // Errors pass only while the player is open
    override suspend fun emit(value: PlayerErrorType) {
        with(controller) {
            // The state is read once for each error as it arrives, so an error raised before the
            // state becomes OPEN is dropped, not held back for later.
            val state = playerStateProvider.state.value
            if (state == PlayerState.OPEN) {
                downstream.emit(value = value)
            }
        }
    }

}
