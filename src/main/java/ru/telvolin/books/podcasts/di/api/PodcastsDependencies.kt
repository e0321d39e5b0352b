/*
 * All services the podcasts Dagger component gets from outside the feature. The app supplies one
 * instance through PodcastsDependenciesProvider, and Dagger exposes each property for injection
 * into the view models.
 */
package ru.telvolin.books.podcasts.di.api

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi
import ru.telvolin.books.core.utils.bottomsheetapi.PodcastActionSheetApi
import ru.telvolin.books.logger.RemoteLogger

interface PodcastsDependencies {
    val remoteLogger: RemoteLogger
    val composeClew: ComposeClew
    val inputPodcastsApi: InputPodcastsApi
    val outputPodcastsApi: OutputPodcastsApi
    val contentReadService: ContentReadService
    val bookWishService: BookWishService
    val networkExceptionProvider: NetworkExceptionProvider
    /**
     * Two action-sheet types sit side by side, a general content sheet and the podcast one below,
     * so each injection site must ask for its exact type.
     */
    val actionSheetApi: ContentActionSheetApi
    val analyticsPodcastApi: AnalyticsPodcastApi
    val podcastRateStateApi: RateStateApi
    val podcastActionSheetApi: PodcastActionSheetApi
}
