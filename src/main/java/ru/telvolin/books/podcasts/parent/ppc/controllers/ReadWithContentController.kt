/*
 * Each time the observed podcasts state changes, this loads the first page of content similar to
 * the podcast and sends it to the read-with-content event provider. If the state holds no
 * successful data, it sends an empty result instead.
 */
package ru.telvolin.books.podcasts.parent.ppc.controllers

import ru.telvolin.books.entity.pojo.search.SearchNamedOutputModel
import ru.telvolin.books.podcasts.commonppc.MainPodcastsController
import ru.telvolin.books.podcasts.di.api.InputPodcastsApi
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.ReadWithContentEventProvider

internal class ReadWithContentController(
    private val inputPodcastsApi: InputPodcastsApi,
    private val podcastsObserveProvider: PodcastsObserveProvider,
    private val readWithContentEventProvider: ReadWithContentEventProvider,
) : MainPodcastsController {

    override suspend fun create() {
        // Collecting a StateFlow never completes, so create keeps suspending here until its
        // coroutine is cancelled.
        podcastsObserveProvider.state.collect {
            // When dataIfSuccess is null, an empty model with zero total count is still emitted,
            // so every state change produces a value.
            val contentList = it.dataIfSuccess?.let { model ->
                inputPodcastsApi.getSimilarContent(
                    id = model.id,
                    page = 0
                )
            } ?: SearchNamedOutputModel(name = "", items = emptyList(), totalCount = 0)
            readWithContentEventProvider.emit(contentList)
        }
    }
}
