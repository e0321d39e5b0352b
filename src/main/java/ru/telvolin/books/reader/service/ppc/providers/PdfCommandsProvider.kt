/*
 * One rendezvous Channel backs both sides. Each emit suspends until a collector takes the command.
 * Each command goes to exactly one collector, not to all of them.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import ru.telvolin.books.reader.service.ppc.controllers.PdfCommands

internal class PdfCommandsProvider : PdfCommandsEventProvider, PdfCommandsObserveProvider {

    private val privateState = Channel<PdfCommands>()
    override val state: Flow<PdfCommands> = privateState.receiveAsFlow()

    override suspend fun emit(command: PdfCommands) {
        privateState.send(command)
    }
}
