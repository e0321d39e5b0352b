/*
 * Relays RootMigrationCommand values from emit to commandFlow through a flow built with
 * FlowType.LISTENER.
 */
package ru.telvolin.books.epub.ppc.provider

import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.flow

class RootMigrationProvider : RootMigrationActionProvider, RootMigrationObserveProvider {

    private val privateState = flow<RootMigrationCommand>(FlowType.LISTENER)
    override val commandFlow = privateState.observe()

    /**
     * Suspends the caller for as long as that flow's emit suspends.
     */
    override suspend fun emit(command: RootMigrationCommand) {
        privateState.emit(command)
    }
}
