/*
 * Watches the episode state together with a flow of adult-show flags and emits a boolean to the
 * adult event provider for each combined value. It also raises the adult dialog in the one case
 * where false is emitted.
 */
package ru.telvolin.books.podcasts.episode.ppc.controllers

import kotlinx.coroutines.flow.combine
import ru.telvolin.books.podcasts.commonppc.MainPodcastsController
import ru.telvolin.books.podcasts.di.api.InputPodcastsApi
import ru.telvolin.books.podcasts.episode.ppc.providers.PodcastEpisodeObserveProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.AdultEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogEventProvider
import ru.telvolin.books.podcasts.parent.ppc.providers.DialogType

/**
 * [AdultEpisodeController] combines the episode state with [InputPodcastsApi.adultShowState]
 * and emits adult-content events, showing the adult dialog when the episode is adult content.
 */
internal class AdultEpisodeController(
    private val inputPodcastsApi: InputPodcastsApi,
    private val adultEventProvider: AdultEventProvider,
    private val podcastsObserveProvider: PodcastEpisodeObserveProvider,
    private val dialogEventProvider: DialogEventProvider
) : MainPodcastsController {

    /**
     * Suspends for as long as the combined flow keeps collecting.
     */
    override suspend fun create() {
        // combine emits only after both flows have produced a first value, then again whenever
        // either one changes.
        podcastsObserveProvider
            .state
            .combine(inputPodcastsApi.adultShowState()) { state, isAdultShow -> AdultContentState(state.dataIfSuccess?.isAdult ?: false, isAdultShow) }
            .collect {
                // The order of the branches matters: false is emitted only when the adultShowState
                // member, the content flag and the show flag are all true.
                when {
                    !inputPodcastsApi.adultShowState || !it.isAdultContent -> adultEventProvider.emit(true)
                    !it.isAdultShow -> adultEventProvider.emit(true)
                    else -> {
                        // The dialog is requested before false is emitted.
                        dialogEventProvider.emit(DialogType.Adult)
                        adultEventProvider.emit(false)
                    }
                }
            }
    }

    /**
     * isAdultContent falls back to false while the episode state holds no success data.
     */
    private class AdultContentState(
        val isAdultContent: Boolean,
        val isAdultShow: Boolean
    )
}
