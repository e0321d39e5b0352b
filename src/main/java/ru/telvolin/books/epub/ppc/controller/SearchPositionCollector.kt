/*
 * Forwards every LoadSearchPosition event to the controller's epub UI notifier unchanged, one send
 * for each value.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.epub.ppc.producer.UiEvent

internal class SearchPositionCollector(private val controller: ParallelReadingController) :
    FlowCollector<UiEvent.LoadSearchPosition> {
    override suspend fun emit(value: UiEvent.LoadSearchPosition) {
        controller.epubUiNotifier.sendEvent(value)
    }
}
