/*
 * Adapter that pushes each chapter UI state it receives into the controller's
 * chaptersEventProducer, so a flow can be collected straight into it.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.entity.ChaptersUiData

internal class ChaptersEventCollector(private val controller: LinksController) :
    FlowCollector<ChaptersUiData.Audio> {
    override suspend fun emit(value: ChaptersUiData.Audio) {
        controller.chaptersEventProducer.emit(value)
    }
}
