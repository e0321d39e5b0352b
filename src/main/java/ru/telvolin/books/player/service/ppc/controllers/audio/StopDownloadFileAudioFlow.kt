/*
 * Filters an untyped flow down to its ContentData.Audio values; nulls and values of other types
 * never reach the collector.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.entity.ContentData

/**
 * Flow of the [ContentData.Audio] values of [flow].
 * */
internal class StopDownloadFileAudioFlow(private val flow: Flow<*>) : Flow<ContentData.Audio> {

    override suspend fun collect(collector: FlowCollector<ContentData.Audio>) {
        // Each collection uses a fresh filtering collector.
        flow.collect(StopDownloadFileAudioCollector(collector))
    }
}
