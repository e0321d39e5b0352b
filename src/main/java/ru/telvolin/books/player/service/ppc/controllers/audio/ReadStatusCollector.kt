/*
 * Terminal collector that marks each received MediaContentWithAuthors as read through
 * controller.contentReadService.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

internal class ReadStatusCollector(
    private val controller: ReadServiceController
) : FlowCollector<MediaContentWithAuthors> {

    /**
     * Сохраняем признак "книга прочитана"
     */
    override suspend fun emit(value: MediaContentWithAuthors) {
        // Runs once per emitted value, so repeated emissions of the same content call setRead
        // repeatedly.
        controller.contentReadService.setRead(value)
    }
}
