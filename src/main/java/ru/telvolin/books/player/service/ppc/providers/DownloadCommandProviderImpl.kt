/*
 * Passes download commands from emitters to observers through the KotlinFlow helper, logging each
 * command before it is emitted.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.Flow

import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.logger.Logger

class DownloadCommandProviderImpl : DownloadCommandEventProvider, DownloadCommandObserveProvider {
    private val privateFlow: KotlinFlow<DownloadCommand> = flow(FlowType.LISTENER)
    /**
     * event is taken from observe() once, when the instance is built, so every collector reads
     * this same privateFlow.
     */
    override val event: Flow<DownloadCommand> = privateFlow.observe()

    override suspend fun emit(command: DownloadCommand) {
        Logger.debug("PLAYER_TAG", "emit download command event: $command")
        privateFlow.emit(command)
    }
}
