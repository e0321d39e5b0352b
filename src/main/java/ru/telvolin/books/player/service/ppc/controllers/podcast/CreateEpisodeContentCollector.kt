/*
 * Unwraps each upstream value into its EpisodeContent and emits that to the downstream collector.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.common.EpisodeContent
import ru.telvolin.books.player.entity.ContentData

internal class CreateEpisodeContentCollector<T>(private val downstream: FlowCollector<EpisodeContent>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The unchecked cast requires every value to be a ContentData.Episode; any other value,
        // null included, throws out of emit.
        downstream.emit((value as ContentData.Episode).content)
    }
}
