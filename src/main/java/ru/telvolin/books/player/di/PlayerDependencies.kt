/*
 * Defines everything the player feature takes from its host: content access, read-state and wish
 * services, timers, data sources, download and service-state managers, analytics, error mapping,
 * and APIs for dialogs, onboarding and payment flows. The host supplies one implementation through
 * PlayerDependenciesProvider. Context.dependencies reads that implementation from the application,
 * and NewPlayerComponent.Factory then takes it to build the player graph.
 */
package ru.telvolin.books.player.di

import ru.telvolin.books.core.manager.ContentAccessManager
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.timer.ContentTimer
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.bottomsheetapi.PodcastActionSheetApi
import ru.telvolin.books.entity.pojo.NotificationChannelCreator
import ru.telvolin.books.player.di.api.PlayerAnalyticsApi
import ru.telvolin.books.player.di.api.PlayerInputApi
import ru.telvolin.books.player.di.api.PlayerOutputApi
import ru.telvolin.books.player.service.PlayerDownloadManager
import ru.telvolin.books.player.service.PlayerServiceStateManager
import ru.telvolin.books.player.service.player.PlayerDataSourceProvider
import ru.telvolin.books.player.ui.EndDialogPlayerApi
import ru.telvolin.books.player.ui.PaymentRoadMapApi
import ru.telvolin.books.player.ui.PurchaseByCoinsRoadMapPlayerApi
import ru.telvolin.books.player.ui.StreamingOnboardingPlayerApi

interface PlayerDependencies {
    val podcastActionSheetApi: PodcastActionSheetApi
    val bookWishService: BookWishService
    val contentReadService: ContentReadService
    val notificationChannelCreator: NotificationChannelCreator
    /**
     * NewPlayerComponent exposes a PlayerAnalyticsApi through getAnalyticsApi.
     */
    val analyticsApi: PlayerAnalyticsApi
    val contentAccessManager: ContentAccessManager
    val inputApi: PlayerInputApi
    val outputApi: PlayerOutputApi
    /**
     * This is a factory rather than a single timer, so the player side decides when and how many
     * ContentTimer instances to create.
     */
    val contentTimerFactory: ContentTimer.Factory
    val playerDataSourceProvider: PlayerDataSourceProvider
    val playerServiceStateManager: PlayerServiceStateManager
    val playerDownloadManager: PlayerDownloadManager
    /**
     * These four members are the player's hooks into flows that live outside its own code.
     */
    val endDialogPlayerApi: EndDialogPlayerApi
    val streamingOnboardingPlayerApi: StreamingOnboardingPlayerApi
    val purchaseByCoinsRoadMapPlayerApi: PurchaseByCoinsRoadMapPlayerApi
    val payRoadMapPlayerApi: PaymentRoadMapApi
    val networkExceptionProvider: NetworkExceptionProvider
}
