/*
 * Exposes only the ContentData.Audio values of a flow of unknown element type; nulls and other
 * values are skipped.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.entity.ContentData

/**
 * Flow of the [ContentData.Audio] values of [flow].
 * */
internal class RemoveFileAudioFlow(private val flow: Flow<*>) : Flow<ContentData.Audio> {

    override suspend fun collect(collector: FlowCollector<ContentData.Audio>) {
        // Every collect call restarts collection of the source flow.
        flow.collect(RemoveFileAudioCollector(collector))
    }
}
