/*
 * Builds the objects the epub reader module needs from dependencies the caller supplies. It has
 * one provider for the metadata extractor and one for each of the reader's three API types: input,
 * output and analytics. Each API provider takes its dependencies as parameters and passes every
 * one on by name to the matching Impl, so the class keeps no state and has no required call order.
 * Some dependencies reach more than one API. The compose clew and app common settings go to both
 * input and output, and the context, app scope and epub style settings go to both input and
 * analytics.
 */
package ru.telvolin.books.droid.di.module

import android.content.Context

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.config.api.WaterBaseRemoteConfigApi
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.droid.source.mediastorage.OwnStorage
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.proxy.CurrentBookProxy
import ru.telvolin.books.droid.source.proxy.EpubPositionProxy
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy
import ru.telvolin.books.droid.source.proxy.WishQuoteProxy
import ru.telvolin.books.droid.source.repository.NotificationRepository
import ru.telvolin.books.droid.source.repository.ParallelReadingRepository
import ru.telvolin.books.droid.source.repository.ReaderErrorsRepository
import ru.telvolin.books.droid.source.repository.SettingsRepository
import ru.telvolin.books.droid.source.repository.WebReaderRepository
import ru.telvolin.books.droid.source.repository.payment.SubscriptionRepository
import ru.telvolin.books.droid.source.usecase.DownloadUseCase
import ru.telvolin.books.droid.source.usecase.PaymentUseCase
import ru.telvolin.books.droid.utils.deeplink.controller.MtsBooksDeepLinkController
import ru.telvolin.books.epub.UserContentMetadataExtractor
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi
import ru.telvolin.books.epub.di.api.EpubInputApi
import ru.telvolin.books.epub.di.api.EpubOutputApi
import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.parallelReading.ParallelReadingAnalyticsEvents
import ru.telvolin.books.metrics.events.common.category.quotes.QuotesAnalyticsEvents
import ru.telvolin.books.metrics.events.common.category.reader.ReaderAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.subscription.SubscriptionAnalyticEvents
import ru.telvolin.books.metrics.events.common.screen.ScreenAnalyticEvents
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.player.service.PlayerServiceStateManager
import ru.telvolin.books.settings.AppCommonSettings
import ru.telvolin.books.settings.EpubStylesSettings

/**
 * Holds no fields, so any number of instances behave the same and every value comes only from the
 * provider arguments.
 */
class EpubModule {

    /**
     * The name is used as a value here, so this returns the one object declared under that name
     * rather than creating one, and every caller gets the same extractor.
     */
    fun provideUserContentMetadataExtractor(): UserContentMetadataExtractor = UserContentMetadataExtractor

    /**
     * Arguments are matched by name, so their order differs from the parameter list without
     * changing which value goes where. When adding a dependency, add both the parameter and the
     * named argument, or the Impl constructor call fails to compile. The clew parameter is passed
     * as clew here but as composeClew in provideEpubOutputApi, because the two Impl classes name
     * it differently. Nothing is checked or transformed on the way through, so nulls and lifetimes
     * are whatever the caller provides.
     */
    fun provideEpubInputApi(
        context: Context,
        playerServiceStateManager: PlayerServiceStateManager,
        clew: ComposeClew,
        authProxy: AuthProxy,
        appScope: AppCoroutineScope,
        currentBookProxy: CurrentBookProxy,
        downloadUseCase: DownloadUseCase,
        offlineContentProxy: OfflineContentProxy,
        ownStorage: OwnStorage,
        positionsProxy: EpubPositionProxy,
        appCommonSettings: AppCommonSettings,
        readerErrorsRepository: ReaderErrorsRepository,
        octopus: Octopus,
        webReaderRepository: WebReaderRepository,
        subscriptionRepository: SubscriptionRepository,
        paymentUseCase: PaymentUseCase,
        notificationRepository: NotificationRepository,
        settingsDataProvider: SettingsDataProvider,
        settingsRepository: SettingsRepository,
        parallelReadingRepository: ParallelReadingRepository,
        epubStylesSettings: EpubStylesSettings,
        waterBaseRemoteConfigApi: WaterBaseRemoteConfigApi
    ): EpubInputApi = EpubInputApiImpl(
        octopus = octopus,
        appScope = appScope,
        currentBookProxy = currentBookProxy,
        settingsDataProvider = settingsDataProvider,
        clew = clew,
        context = context,
        authProxy = authProxy,
        appCommonSettings = appCommonSettings,
        downloadUseCase = downloadUseCase,
        offlineContentProxy = offlineContentProxy,
        ownStorage = ownStorage,
        positionsProxy = positionsProxy,
        playerServiceStateManager = playerServiceStateManager,
        readerErrorsRepository = readerErrorsRepository,
        webReaderRepository = webReaderRepository,
        subscriptionRepository = subscriptionRepository,
        paymentUseCase = paymentUseCase,
        notificationRepository = notificationRepository,
        settingsRepository = settingsRepository,
        parallelReadingRepository = parallelReadingRepository,
        epubStylesSettings = epubStylesSettings,
        waterBaseRemoteConfigApi = waterBaseRemoteConfigApi
    )

    /**
     * Needs only three dependencies: the clew for navigation-style work, the deep-link controller
     * and the common settings. All three are forwarded unchanged, with the clew renamed to the
     * Impl's composeClew parameter.
     */
    fun provideEpubOutputApi(
        clew: ComposeClew,
        mtsBooksDeepLinkController: MtsBooksDeepLinkController,
        appCommonSettings: AppCommonSettings
    ): EpubOutputApi = EpubOutputApiImpl(
        composeClew = clew,
        mtsBooksDeepLinkController = mtsBooksDeepLinkController,
        appCommonSettings = appCommonSettings
    )

    /**
     * Takes the analytics event groups plus the app scope, context, wish-quote proxy and epub
     * style settings. The scope and settings let the Impl send events asynchronously and include
     * reader style values, as reportOwnReaderOpened does with getEpubReaderAnalyticsSettings. The
     * trailing comma after wishQuoteProxy is allowed by Kotlin. As in the other providers, every
     * argument is passed by name, so the listed order does not matter.
     */
    fun provideEpubAnalyticsApi(
        loginAnalyticEvents: LoginAnalyticEvents,
        readerAnalyticEvents: ReaderAnalyticEvents,
        quotesAnalyticsEvents: QuotesAnalyticsEvents,
        screenAnalyticEvents: ScreenAnalyticEvents,
        appScope: AppCoroutineScope,
        epubStylesSettings: EpubStylesSettings,
        contentAnalyticEvents: ContentAnalyticEvents,
        subscriptionAnalyticEvents: SubscriptionAnalyticEvents,
        appsFlyerAnalyticEvents: AppsFlyerAnalyticEvents,
        context: Context,
        parallelReadingEvents: ParallelReadingAnalyticsEvents,
        wishQuoteProxy: WishQuoteProxy,
    ): EpubAnalyticsApi = EpubAnalyticsApiImpl(
        loginAnalyticEvents = loginAnalyticEvents,
        appScope = appScope,
        readerAnalyticEvents = readerAnalyticEvents,
        appsFlyerAnalyticEvents = appsFlyerAnalyticEvents,
        screenAnalyticEvents = screenAnalyticEvents,
        subscriptionAnalyticEvents = subscriptionAnalyticEvents,
        context = context,
        contentAnalyticEvents = contentAnalyticEvents,
        parallelReadingEvents = parallelReadingEvents,
        quotesAnalyticsEvents = quotesAnalyticsEvents,
        wishQuoteProxy = wishQuoteProxy,
        epubStylesSettings = epubStylesSettings
    )
}
