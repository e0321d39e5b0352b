/*
 * Consumes save requests from savePositionFlow. It saves the position first, then, for
 * destroy-triggered requests, signals that the controller may be destroyed.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.epub.ppc.PositionData

internal class PositionDataCollector<T : PositionData>(
    private val controller: PositionController<T>,
) : FlowCollector<DataWithDestroyInfo<T>> {

    override suspend fun emit(value: DataWithDestroyInfo<T>) {
        val (positionData, isLifecycleDestroyEvent) = value
        controller.savePosition(positionData)
        // The signal follows the save attempt even when savePosition skipped negative progress.
        if (isLifecycleDestroyEvent) {
            controller.canDestroyPrivateEvent.emit(Unit)
        }
    }
}
