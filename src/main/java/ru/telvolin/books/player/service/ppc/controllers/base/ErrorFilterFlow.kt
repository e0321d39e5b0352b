/*
 * Applies the player-state gate of ErrorFilterCollector to an upstream of errors. Nothing runs
 * until collect is called, and each collection builds its own collector sharing the same
 * controller.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.service.ppc.providers.PlayerErrorType

class ErrorFilterFlow(
    private val upstream: Flow<PlayerErrorType>,
    private val controller: NotificationController,
) :
    Flow<PlayerErrorType> {

    override suspend fun collect(collector: FlowCollector<PlayerErrorType>) {
        upstream.collect(
            collector = ErrorFilterCollector(
                downstream = collector,
                controller = controller
            )
        )
    }

}
