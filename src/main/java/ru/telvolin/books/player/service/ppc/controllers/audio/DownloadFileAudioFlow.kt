/*
 * Narrows an untyped flow to its ContentData.Audio values, dropping nulls and every other value
 * before they reach the collector.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.entity.ContentData

/**
 * Flow of the [ContentData.Audio] values of [flow].
 * */
internal class DownloadFileAudioFlow(private val flow: Flow<*>) : Flow<ContentData.Audio> {

    override suspend fun collect(collector: FlowCollector<ContentData.Audio>) {
        // Each collect call collects the wrapped flow anew.
        flow.collect(DownloadFileAudioCollector(collector))
    }
}
