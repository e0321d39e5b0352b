/*
 * Passes PDF UI commands from emitters to a collector through one channel, so each command is
 * delivered once instead of being replayed like state.
 */
package ru.telvolin.books.reader.service.ppc.producers

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import ru.telvolin.books.reader.service.ppc.controllers.PdfUiCommands

internal class PdfCommandsProducer : PdfCommandsObserveProducer, PdfCommandsEventProducer {
    /**
     * Rendezvous channel with no buffer, so each send suspends until a collector receives it.
     */
    private val privateState = Channel<PdfUiCommands>()

    /**
     * With receiveAsFlow, several collectors share the channel, and each command goes to only one
     * of them.
     */
    override val state: Flow<PdfUiCommands> =
        privateState.receiveAsFlow()

    override suspend fun emit(commands: PdfUiCommands) {
        privateState.send(commands)
    }
}
