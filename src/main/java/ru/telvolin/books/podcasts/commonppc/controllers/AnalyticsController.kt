/*
 * Forwards podcast analytics events to the analytics API. AnalyticsController suspends in create
 * and collects the provider's event flow. It maps each recognised event to one API call, passing
 * along its id, content, rate or collection title. For opened content it also works out whether
 * the content is available to the user before reporting it.
 */
package ru.telvolin.books.podcasts.commonppc.controllers

import ru.telvolin.books.entity.pojo.common.isAvailableForUser
import ru.telvolin.books.podcasts.commonppc.MainPodcastsController
import ru.telvolin.books.podcasts.di.api.AnalyticsPodcastApi
import ru.telvolin.books.podcasts.parent.ppc.providers.AnalyticsEvent
import ru.telvolin.books.podcasts.parent.ppc.providers.AnalyticsObserveProvider

internal class AnalyticsController(
    private val analyticsObserveProvider: AnalyticsObserveProvider,
    private val analyticsPodcastApi: AnalyticsPodcastApi
) : MainPodcastsController {

    override suspend fun create() {
        // create returns only when this flow completes. Events are handled one at a time, each API
        // call finishing before the next event is taken.
        analyticsObserveProvider.state.collect {
            // Any other AnalyticsEvent subtype falls through to the else branch and is dropped
            // without an API call.
            when (it) {
                is AnalyticsEvent.AboutPodcast -> {
                    analyticsPodcastApi.onAboutPodcastOpen(it.id)
                }

                is AnalyticsEvent.EpisodesListEvent -> {
                    analyticsPodcastApi.onEpisodesListOpen(it.id)
                }

                is AnalyticsEvent.ShareEvent ->
                    analyticsPodcastApi.onShareClick(it.content)

                is AnalyticsEvent.OpenContent ->
                    analyticsPodcastApi.onOpenContent(
                        collectionTitle = it.collectionTitle,
                        isAvailableForUser = it.content.isAvailableForUser(),
                        content = it.content
                    )

                is AnalyticsEvent.RateContent ->
                    analyticsPodcastApi.onContentRate(it.content, it.rate)

                is AnalyticsEvent.OpenSerialCard ->
                    analyticsPodcastApi.onOpenSerialContent(it.content)

                else -> Unit
            }
        }
    }
}
