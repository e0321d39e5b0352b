/*
 * Drives the chapters UI of a PodcastEpisodeListController: audio-info states, paired with the
 * latest podcast sort, go through the controller's paging setup and chapters UI mapping, and each
 * result reaches its chapters event producer.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance

import ru.telvolin.books.entity.pojo.cards.PodcastsSort
import ru.telvolin.books.player.entity.ContentData

internal class ChaptersObserver(private val controller: PodcastEpisodeListController) {
    // Re-emits the current audio info whenever it or the podcast sort order changes.
    suspend fun observe() {
        // combine emits only after both flows have produced a value, so nothing reaches paging
        // before a sort arrives; observe suspends while collecting.
        combine(
            controller.audioDataObserveProvider.state.filterIsInstance<ContentData.AudioInfo>(),
            controller.inputApi.observePodcastSort()
        ) { chunk: ContentData.AudioInfo, _: PodcastsSort ->
            chunk
        }
            .let { controller.initPagingService(it) }
            .let { controller.observeChaptersUiData(it) }
            .collect { controller.chaptersEventProducer.emit(it) }
    }
}
