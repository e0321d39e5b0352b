/*
 * Wraps a downstream collector and forwards only ContentData.Episode values, dropping null and any
 * other ContentData kind; ChangePlayerContentEpisodeFlow collects through it.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.books.player.entity.ContentData

internal class ChangePlayerContentEpisodeCollector(
    private val downstream: FlowCollector<ContentData?>
) : FlowCollector<ContentData?> {

    override suspend fun emit(value: ContentData?) {
        if (value is ContentData.Episode) {
            downstream.emit(value)
        }
    }
}
