/*
 * Relays ParallelReadingCommand values from emit to commandFlow through one flow built by the core
 * event helper with FlowType.LISTENER. Buffering and replay depend on that helper.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.flow

class ParallelReadingCommandProvider : ParallelReadingCommandEventProvider, ParallelReadingCommandObserveProvider {
    private val privateState = flow<ParallelReadingCommand>(FlowType.LISTENER)
    /**
     * Derived once from privateState at construction, so every collector reads from the same
     * source that emit writes to.
     */
    override val commandFlow: Flow<ParallelReadingCommand> = privateState.observe()

    override suspend fun emit(command: ParallelReadingCommand) {
        privateState.emit(command)
    }
}
