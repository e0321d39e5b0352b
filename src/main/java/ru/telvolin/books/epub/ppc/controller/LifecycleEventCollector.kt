/*
 * Turns lifecycle events into save requests. On pause or destroy it builds position data for the
 * current page through the controller and emits it on the controller's save flow, which
 * PositionDataCollector consumes.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.epub.ppc.PositionData
import ru.telvolin.books.epub.ppc.provider.LifecycleEvent

internal class LifecycleEventCollector<T : PositionData>(
    private val controller: PositionController<T>,
) : FlowCollector<LifecycleEvent> {

    override suspend fun emit(value: LifecycleEvent) {
        // Returns without emitting if no page data is loaded yet. A destroy arriving then saves
        // nothing and does not trigger canDestroyEvent from here.
        val pageData = controller.pageDataObserveProvider.pageDataState.value ?: return
        when (value) {
            // The destroy flag makes the consumer signal canDestroyEvent after saving.
            LifecycleEvent.OnDestroy -> {
                controller.savePositionFlow.emit(
                    DataWithDestroyInfo(
                        data = controller.generateNewPositionData(pageData),
                        isFromDestroy = true
                    )
                )
            }
            // Pause saves the current position and leaves isFromDestroy at the constructor's
            // default.
            LifecycleEvent.OnPause -> {
                controller.savePositionFlow.emit(
                    DataWithDestroyInfo(
                        data = controller.generateNewPositionData(pageData)
                    )
                )
            }
            else -> {
                // do nothing
            }
        }
    }
}
