/*
 * Forwards each command downstream with a reader orientation state derived from the fixed
 * orientation type, which turns a command collector into a collector of pairs.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.epub.ppc.provider.ParallelReadingCommand
import ru.telvolin.books.parallel.reading.utils.ReaderOrientationState
import ru.telvolin.books.settings.EpubScreenOrientationType

internal class CommandPairCollector(
    private val collector: FlowCollector<Pair<ParallelReadingCommand, ReaderOrientationState>>,
    private val controller: ParallelReadingController,
    private val orientationType: EpubScreenOrientationType,
) : FlowCollector<ParallelReadingCommand> {
    override suspend fun emit(value: ParallelReadingCommand) {
        // The orientation state is computed again through the controller's mapping for every
        // command; it is not cached.
        collector.emit(value to with(controller) { orientationType.mapToParallelReadingOrientation() })
    }
}
