/*
 * Passes ParallelReadingUiCommand values from emit to event through one helper-built flow of
 * FlowType.EVENT, so each command is delivered as an event and not held as state.
 */
package ru.telvolin.books.epub.ppc.provider

import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.flow

class ParallelReadingUiCommandProvider : ParallelReadingUiCommandObserveProvider, ParallelReadingUiCommandEventProvider {
    // use flow for event, not state
    private val privateState = flow<ParallelReadingUiCommand>(FlowType.EVENT)
    /**
     * The type is inferred from observe() and must be a subtype of Flow<ParallelReadingUiCommand>
     * to satisfy the interface.
     */
    override val event = privateState.observe()

    override suspend fun emit(command: ParallelReadingUiCommand) {
        privateState.emit(command)
    }
}
