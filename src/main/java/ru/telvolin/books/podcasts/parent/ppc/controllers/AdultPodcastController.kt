/*
 * Watches the loaded podcast together with the adult-content setting and, on each change, emits to
 * AdultEventProvider whether the podcast may be shown, requesting the Adult dialog when it may
 * not. create suspends while collecting, so it returns only after both flows complete.
 */
package ru.telvolin.books.podcasts.parent.ppc.controllers

import kotlinx.coroutines.flow.combine
import ru.telvolin.books.podcasts.commonppc.MainPodcastsController
import ru.telvolin.books.podcasts.di.api.InputPodcastsApi
import ru.telvolin.books.podcasts.parent.ppc.providers.AdultEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogType
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsObserveProvider

internal class AdultPodcastController(
    private val inputPodcastsApi: InputPodcastsApi,
    private val adultEventProvider: AdultEventProvider,
    private val podcastsObserveProvider: PodcastsObserveProvider,
    private val dialogEventProvider: DialogEventProvider
) : MainPodcastsController {
    override suspend fun create() {
        // Emits only once both flows have produced a value; a state that is not a success counts
        // as not adult.
        combine(
            podcastsObserveProvider.state,
            inputPodcastsApi.adultShowState()
        ) { state, isAdultShow ->
            Pair(state.dataIfSuccess?.isAdult ?: false, isAdultShow)
        }
            .collect { (isAdultPodcast, isAdultShow) ->
                when {
                    // If either of these flags is false, the podcast is let through without any
                    // dialog.
                    !inputPodcastsApi.adultShowState || !isAdultPodcast -> adultEventProvider.emit(true)
                    !isAdultShow -> adultEventProvider.emit(true)
                    else -> {
                        dialogEventProvider.emit(DialogType.Adult)
                        adultEventProvider.emit(false)
                    }
                }
            }
    }
}
