/*
 * Forwards only ContentData.Episode values to the downstream collector, dropping null and other
 * kinds; DownloadFileEpisodeFlow wraps upstream collection with it.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.books.player.entity.ContentData

internal class DownloadFileEpisodeCollector(
    private val downstream: FlowCollector<ContentData?>,
) : FlowCollector<ContentData?> {
    override suspend fun emit(value: ContentData?) {
        if (value is ContentData.Episode) {
            downstream.emit(value)
        }
    }
}
