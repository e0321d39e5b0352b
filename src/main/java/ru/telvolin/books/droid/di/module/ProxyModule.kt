/*
 * Dagger module that builds the app's proxy objects. Each provider takes its dependencies from the
 * graph and passes them to the matching constructor. Octopus goes to every proxy, and most of the
 * others also get AppCoroutineScope and analytics events. None of the providers carries a scope
 * annotation, so Dagger calls the provider again for each injection point. Parameter order in a
 * provider signature does not have to match the constructor, and it often does not. The
 * constructor call sets the argument order, so check it against the constructor whenever either
 * side changes.
 */
package ru.telvolin.books.droid.di.module

import android.content.Context
import dagger.Lazy
import dagger.Module
import dagger.Provides
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.ContentAccessManager
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.droid.source.mediastorage.SchoolStorage
import ru.telvolin.books.droid.source.proxy.AudioPositionProxy
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.proxy.ChildContentReadProxy
import ru.telvolin.books.droid.source.proxy.ChildWishBooksProxy
import ru.telvolin.books.droid.source.proxy.ContentReadProxy
import ru.telvolin.books.droid.source.proxy.CurrentBookProxy
import ru.telvolin.books.droid.source.proxy.EpubBookmarksProxy
import ru.telvolin.books.droid.source.proxy.EpubPositionProxy
import ru.telvolin.books.droid.source.proxy.ModalDialogsProxy
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy
import ru.telvolin.books.droid.source.proxy.PdfBookmarksProxy
import ru.telvolin.books.droid.source.proxy.PdfPositionProxy
import ru.telvolin.books.droid.source.proxy.PodcastProxy
import ru.telvolin.books.droid.source.proxy.UpdateOfflineProxy
import ru.telvolin.books.droid.source.proxy.WishAuthorProxy
import ru.telvolin.books.droid.source.proxy.WishBooksProxy
import ru.telvolin.books.droid.source.proxy.WishCollectionProxy
import ru.telvolin.books.droid.source.proxy.WishQuoteProxy
import ru.telvolin.books.droid.source.repository.IdTokenRepository
import ru.telvolin.books.droid.source.repository.NotificationRepository
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.login.IdentityTokenRepository
import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.quotes.QuotesAnalyticsEvents
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.player.service.PlayerDownloadManager
import ru.telvolin.books.settings.AppCommonSettings
import ru.telvolin.books.settings.AppUserSettings
import ru.telvolin.clew.modo.Clew

@Module
internal class ProxyModule {

    /**
     * This provider and several below need only Octopus, so each one is a single constructor call.
     */
    @Provides
    fun providePdfPositionProxy(octopus: Octopus) = PdfPositionProxy(octopus)

    @Provides
    fun provideAudioPositionProxy(octopus: Octopus) = AudioPositionProxy(octopus)

    @Provides
    fun provideEpubPositionProxy(octopus: Octopus) = EpubPositionProxy(octopus)

    @Provides
    fun provideEpubBookmarksProxy(octopus: Octopus) = EpubBookmarksProxy(octopus)

    /**
     * Among the wish proxies, only the quote proxy receives NotificationRepository, alongside
     * Octopus, analytics and the scope.
     */
    @Provides
    fun provideWishQuoteProxy(
        octopus: Octopus,
        quotesAnalyticsEvents: QuotesAnalyticsEvents,
        notificationRepository: NotificationRepository,
        scope: AppCoroutineScope
    ) = WishQuoteProxy(octopus, quotesAnalyticsEvents, notificationRepository, scope)

    /**
     * The parameters list octopus second, but the constructor takes it last after scope and
     * analytics. Keep the constructor order when adding arguments.
     */
    @Provides
    fun provideWishBooksProxy(
        context: Context,
        octopus: Octopus,
        scope: AppCoroutineScope,
        contentAnalytics: ContentAnalyticEvents
    ) = WishBooksProxy(context, scope, contentAnalytics, octopus)

    /**
     * Built the same way as the book proxy above, with Context first and Octopus last.
     */
    @Provides
    fun provideChildWishBooksProxy(
        context: Context,
        octopus: Octopus,
        scope: AppCoroutineScope,
        contentAnalytics: ContentAnalyticEvents
    ) = ChildWishBooksProxy(context, scope, contentAnalytics, octopus)

    /**
     * Same argument shape as the book proxies but without Context.
     */
    @Provides
    fun provideWishAuthorsProxy(
        octopus: Octopus,
        scope: AppCoroutineScope,
        contentAnalytics: ContentAnalyticEvents
    ) = WishAuthorProxy(scope, contentAnalytics, octopus)

    @Provides
    fun provideWishCollectionProxy(
        context: Context,
        octopus: Octopus,
        scope: AppCoroutineScope,
        contentAnalytics: ContentAnalyticEvents
    ) = WishCollectionProxy(context, scope, contentAnalytics, octopus)

    /**
     * ContentAccessManager is injected directly here, while the offline proxy below receives it
     * wrapped in Lazy.
     */
    @Provides
    fun provideContentReadProxy(
        octopus: Octopus,
        contentAccessManager: ContentAccessManager,
        scope: AppCoroutineScope,
        contentAnalytics: ContentAnalyticEvents
    ) = ContentReadProxy(scope, contentAccessManager, contentAnalytics, octopus)

    @Provides
    fun provideChildContentReadProxy(
        octopus: Octopus,
        contentAccessManager: ContentAccessManager,
        scope: AppCoroutineScope,
        contentAnalytics: ContentAnalyticEvents
    ) = ChildContentReadProxy(scope, contentAccessManager, contentAnalytics, octopus)

    /**
     * The constructor takes the settings before the token repositories, and it takes
     * idTokenRepository before identityTokenRepository, which is the reverse of the parameter
     * list. The two similarly named repositories are different types, so swapping them fails to
     * compile rather than misbehaving at runtime.
     */
    @Provides
    fun provideAuthProxy(
        scope: AppCoroutineScope,
        octopus: Octopus,
        composeClew: ComposeClew,
        clew: Clew,
        analyticEvents: AppsFlyerAnalyticEvents,
        identityTokenRepository: IdentityTokenRepository,
        appCommonSettings: AppCommonSettings,
        appUserSettings: AppUserSettings,
        loginAnalyticEvents: LoginAnalyticEvents,
        idTokenRepository: IdTokenRepository
    ) = AuthProxy(
        scope,
        octopus,
        composeClew,
        clew,
        analyticEvents,
        appCommonSettings,
        appUserSettings,
        idTokenRepository,
        identityTokenRepository,
        loginAnalyticEvents
    )

    @Provides
    fun provideCurrentBookProxy(octopus: Octopus) = CurrentBookProxy(octopus)

    @Provides
    fun provideUpdateOfflineProxy(octopus: Octopus) = UpdateOfflineProxy(octopus)

    @Provides
    fun providePdfBookmarksProxy(octopus: Octopus) = PdfBookmarksProxy(octopus)

    /**
     * ContentAccessManager arrives as dagger.Lazy, so Dagger creates it only when get() is first
     * called, not when this proxy is built.
     */
    @Provides
    fun provideOfflineContentProxy(
        octopus: Octopus,
        scope: AppCoroutineScope,
        playerDownloadManager: PlayerDownloadManager,
        contentAccessManager: Lazy<ContentAccessManager>,
        schoolStorage: SchoolStorage,
    ) = OfflineContentProxy(octopus, scope, playerDownloadManager, contentAccessManager, schoolStorage)

    @Provides
    fun providePodcastProxy(octopus: Octopus) = PodcastProxy(octopus)

    /**
     * ModalDialogsProxy is the only proxy in this module that is given the RemoteLogger.
     */
    @Provides
    fun provideModalDialogsProxy(
        octopus: Octopus,
        logger: RemoteLogger
    ) = ModalDialogsProxy(octopus, logger)
}
