/*
 * Cold flow: each collection collects the command flow and routes every command through a
 * CommandPairCollector. That collector pairs the command with an orientation state before handing
 * it to the downstream collector.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.epub.ppc.provider.ParallelReadingCommand
import ru.telvolin.books.parallel.reading.utils.ReaderOrientationState
import ru.telvolin.books.settings.EpubScreenOrientationType

internal class CommandPairFlow(
    private val flow: Flow<ParallelReadingCommand>,
    private val controller: ParallelReadingController,
    private val orientationType: EpubScreenOrientationType,
) : Flow<Pair<ParallelReadingCommand, ReaderOrientationState>> {
    override suspend fun collect(collector: FlowCollector<Pair<ParallelReadingCommand, ReaderOrientationState>>) {
        // Completes when the source flow completes, and exceptions from the source reach the
        // caller of collect.
        flow
            .collect(CommandPairCollector(collector, controller, orientationType))
    }
}
