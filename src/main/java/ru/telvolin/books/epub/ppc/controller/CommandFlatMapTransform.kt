/*
 * Pairs the parallel reading command stream with an orientation: for the given orientation type,
 * it re-emits every command from the controller's command provider into the supplied collector,
 * each with a reader orientation state.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.telvolin.books.epub.ppc.provider.ParallelReadingCommand
import ru.telvolin.books.parallel.reading.utils.ReaderOrientationState
import ru.telvolin.books.settings.EpubScreenOrientationType

internal class CommandFlatMapTransform(private val controller: ParallelReadingController) :
    suspend (FlowCollector<Pair<ParallelReadingCommand, ReaderOrientationState>>, EpubScreenOrientationType) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Pair<ParallelReadingCommand, ReaderOrientationState>>,
        type: EpubScreenOrientationType,
    ) {
        // emitAll suspends until the command flow completes, so this call does not return while
        // that flow stays open.
        collector.emitAll(
            CommandPairFlow(
                controller.parallelReadingCommandObserveProvider.commandFlow,
                controller,
                type,
            )
        )
    }
}
