/*
 * Turns a flow of ContentData.AudioData into a flow of their content values. Each collect call
 * collects the upstream again, wrapping the caller's collector in an AudioContentCollector.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.player.entity.ContentData

internal class AudioContentFlow(
    private val upstream: Flow<ContentData.AudioData>,
) : Flow<MediaContentWithAuthors> {
    override suspend fun collect(collector: FlowCollector<MediaContentWithAuthors>) {
        upstream.collect(AudioContentCollector(collector))
    }
}
