/*
 * Watches the current tab index and, for each index, sends an analytics event for tab 0 or tab 1
 * when the podcast state holds successful data, then republishes the index through the state event
 * producer. Analytics is emitted before the index, and any other index is only republished.
 */
package ru.telvolin.books.podcasts.parent.ppc.controllers

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.flow.first
import ru.telvolin.books.podcasts.commonppc.MainPodcastsController
import ru.telvolin.books.podcasts.parent.ppc.producers.CurrentTabIndexStateEventProducer
import ru.telvolin.books.podcasts.parent.ppc.providers.AnalyticsEvent
import ru.telvolin.books.podcasts.parent.ppc.providers.AnalyticsEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.CurrentTabIndexObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsObserveProvider

@StabilityInferred(parameters = 1)
internal class CurrentTabIndexController(
    private val analyticsEventProvider: AnalyticsEventProvider,
    private val currentTabIndexObserveProvider: CurrentTabIndexObserveProvider,
    private val currentTabIndexStateEventProducer: CurrentTabIndexStateEventProducer,
    private val podcastObserveProvider: PodcastsObserveProvider,
) : MainPodcastsController {

    override suspend fun create() {
        // collect suspends while the index flow runs, so create does not return during that time,
        // and each index is fully handled before the next one.
        currentTabIndexObserveProvider.state.collect { index ->
            when (index) {
                //вкладка с эпизодами
                0 -> {
                    // first() reads the podcast state as it is now rather than waiting for an
                    // update; if it is not a success, dataIfSuccess is null and no event is sent,
                    // but the index is still emitted.
                    podcastObserveProvider.state.first().dataIfSuccess?.let {
                        analyticsEventProvider.emit(AnalyticsEvent.EpisodesListEvent(it.id))
                    }

                    currentTabIndexStateEventProducer.emit(index)

                }
                //вкладка с инфой о подкасте
                1 -> {

                    podcastObserveProvider.state.first().dataIfSuccess?.let {
                        analyticsEventProvider.emit(AnalyticsEvent.AboutPodcast(it.id))

                    }
                    currentTabIndexStateEventProducer.emit(index)

                }

                else -> {
                    currentTabIndexStateEventProducer.emit(index)
                }
            }


        }
    }


}
