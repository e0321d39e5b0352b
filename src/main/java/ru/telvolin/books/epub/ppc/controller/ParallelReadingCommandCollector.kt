package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.epub.ppc.provider.ParallelReadingCommand
import ru.telvolin.books.epub.ppc.provider.ParallelReadingState
import ru.telvolin.books.parallel.reading.utils.ReaderOrientationState

internal class ParallelReadingCommandCollector(private val controller: ParallelReadingController) :
    FlowCollector<Pair<ParallelReadingCommand, ReaderOrientationState>> {
    override suspend fun emit(value: Pair<ParallelReadingCommand, ReaderOrientationState>) {
        val (command, state) = value
        when (command) {
            // Only START has an effect; every other command is dropped.
            ParallelReadingCommand.START -> {
                controller.analyticsApi.parallelReadingClick(controller.content, controller.fullProvider.isFullState().value)
                controller.parallelReadingRoadMap.startParallelReading(state, controller.orientation)
                // VISIBLE is emitted only after the analytics call and startParallelReading have
                // both returned.
                controller.parallelReadingStateEventProvider.emit(ParallelReadingState.VISIBLE)
            }
            else -> Unit
        }
    }
}
