/*
 * Takes a screen orientation and a downstream collector. It then streams every command from the
 * controller's UI command provider into that collector. Each command is paired with the
 * orientation converted by the controller's mapping.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.telvolin.books.epub.ppc.provider.ParallelReadingUiCommand
import ru.telvolin.books.parallel.reading.utils.ReaderOrientationState
import ru.telvolin.books.settings.EpubScreenOrientationType

/** Pairs every UI command with the reader orientation derived from the given screen orientation. */
internal class ParallelReadingCommandFlatMap(private val controller: ParallelReadingController) {
    suspend operator fun invoke(
        collector: FlowCollector<Pair<ParallelReadingUiCommand, ReaderOrientationState>>,
        orientation: EpubScreenOrientationType
    ) {
        // The provider's event flow is read again on each invocation, so each call starts a
        // separate collection of it.
        val upstream = controller.parallelReadingUiCommandObserveProvider.event
        val transformedFlow =
            object : Flow<Pair<ParallelReadingUiCommand, ReaderOrientationState>> {
                override suspend fun collect(
                    collector: FlowCollector<Pair<ParallelReadingUiCommand, ReaderOrientationState>>
                ) {
                    // Commands go downstream in the order the upstream emits them, and each emit
                    // suspends until the collector has taken the pair.
                    upstream.collect { upstreamValue ->
                        collector.emit(
                            upstreamValue to with(controller) { orientation.mapToParallelReadingOrientation() }
                        )
                    }
                }
            }

        // Suspends until the upstream flow completes or the coroutine is cancelled. If the
        // upstream never ends, this call never returns.
        collector.emitAll(transformedFlow)
    }
}
