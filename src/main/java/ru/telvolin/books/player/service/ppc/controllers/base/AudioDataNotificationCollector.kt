/*
 * Maps each non-null ContentData arriving from the audio data flow to a START_FOREGROUND
 * notification event, ignoring the content itself.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.service.ppc.producers.NotificationEvent

class AudioDataNotificationCollector(private val downstream: FlowCollector<NotificationEvent>) :
    FlowCollector<ContentData> {

    override suspend fun emit(value: ContentData) {
        downstream.emit(value = NotificationEvent.START_FOREGROUND)
    }

}
