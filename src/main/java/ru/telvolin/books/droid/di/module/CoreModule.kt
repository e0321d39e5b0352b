/*
 * Declares the Dagger bindings that build the app's core singletons: content access, image
 * loading, action sheets, network helpers, wish, read and bookmark services, and the content
 * timers. Dagger keys each @Provides method by its return type, and @Singleton makes it call the
 * method at most once per component and reuse the result. Several bindings feed one another:
 * settings feed the image path API, which feeds the path manager, then the loader manager, then
 * LoadBookImage. Timer bindings are layered: each timer API becomes a provider, providers are
 * grouped into a container, and each container feeds a factory.
 */
package ru.telvolin.books.droid.di.module

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Provider
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.ContentAccessManager
import ru.telvolin.books.core.manager.ContentAccessManagerApi
import ru.telvolin.books.core.manager.ImageLoaderManager
import ru.telvolin.books.core.manager.ImagePathApi
import ru.telvolin.books.core.manager.ImagePathManager
import ru.telvolin.books.core.manager.PostalManagerCoroutine
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService
import ru.telvolin.books.core.manager.controllers.services.state.AuthorWishService
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService
import ru.telvolin.books.core.manager.controllers.services.state.EpubBookmarksService
import ru.telvolin.books.core.manager.controllers.services.state.PdfBookmarksService
import ru.telvolin.books.core.manager.controllers.services.state.QuotesService
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.core.manager.timer.AnalyticsMediaTimer
import ru.telvolin.books.core.manager.timer.AnalyticsMediaTimerFactoryImpl
import ru.telvolin.books.core.manager.timer.AnalyticsMediaTimerProviderContainer
import ru.telvolin.books.core.manager.timer.ContentTimer
import ru.telvolin.books.core.manager.timer.ContentTimerFactoryImpl
import ru.telvolin.books.core.manager.timer.ContentTimerProviderContainer
import ru.telvolin.books.core.manager.timer.OwnContentTimer
import ru.telvolin.books.core.manager.timer.OwnContentTimerFactoryImpl
import ru.telvolin.books.core.manager.timer.OwnTimerProviderContainer
import ru.telvolin.books.core.manager.timer.SchoolAnalyticsContentTimer
import ru.telvolin.books.core.manager.timer.SchoolAnalyticsContentTimerFactoryImpl
import ru.telvolin.books.core.manager.timer.SchoolAnalyticsContentTimerProviderContainer
import ru.telvolin.books.core.manager.timer.api.AnalyticsContentTimerApi
import ru.telvolin.books.core.manager.timer.api.AnalyticsMediaTimerApi
import ru.telvolin.books.core.manager.timer.api.OwnAnalyticsTimerApi
import ru.telvolin.books.core.manager.timer.api.PaymentPartnersTimerApi
import ru.telvolin.books.core.manager.timer.api.SchoolAnalyticsContentTimerApi
import ru.telvolin.books.core.manager.timer.api.StatisticsTimerApi
import ru.telvolin.books.core.manager.timer.provider.AnalyticsContentTimerProvider
import ru.telvolin.books.core.manager.timer.provider.AnalyticsMediaTimerProvider
import ru.telvolin.books.core.manager.timer.provider.AnalyticsOwnContentTimerProvider
import ru.telvolin.books.core.manager.timer.provider.PaymentPartnersTimerProvider
import ru.telvolin.books.core.manager.timer.provider.SchoolAnalyticsContentTimerProvider
import ru.telvolin.books.core.manager.timer.provider.StatisticsTimerProvider
import ru.telvolin.books.core.mvp.PresenterStore
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.core.utils.NetworkChecker
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi
import ru.telvolin.books.core.utils.bottomsheetapi.PodcastActionSheetApi
import ru.telvolin.books.dispatcher.DefaultDispatcherProvider
import ru.telvolin.books.dispatcher.DispatcherProvider
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.proxy.ChildContentReadProxy
import ru.telvolin.books.droid.source.proxy.ChildWishBooksProxy
import ru.telvolin.books.droid.source.proxy.ContentReadProxy
import ru.telvolin.books.droid.source.proxy.EpubBookmarksProxy
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy
import ru.telvolin.books.droid.source.proxy.PdfBookmarksProxy
import ru.telvolin.books.droid.source.proxy.WishAuthorProxy
import ru.telvolin.books.droid.source.proxy.WishBooksProxy
import ru.telvolin.books.droid.source.proxy.WishCollectionProxy
import ru.telvolin.books.droid.source.proxy.WishQuoteProxy
import ru.telvolin.books.droid.source.repository.payment.PurchasedContentRepository
import ru.telvolin.books.droid.source.usecase.PaymentUseCase
import ru.telvolin.books.droid.utils.AppNetworkExceptionProvider
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.player.service.PlayerDownloadManager
import ru.telvolin.books.settings.AppCommonSettings
import ru.telvolin.books.ui.utils.LoadBookImage

/**
 * Dagger ignores method names here and wires by return type, so two methods returning the same
 * type in one component would clash as a duplicate binding.
 */
@Module
class CoreModule {

    @Provides
    @Singleton
    fun provideBookAccessManagerApi(
        settingsDataProvider: SettingsDataProvider,
        purchasedContentRepository: PurchasedContentRepository,
        paymentUseCase: PaymentUseCase,
    ): ContentAccessManagerApi {
        // The arguments go in a different order from the parameters; they are passed by position,
        // so any change must follow the implementation's constructor order.
        return BookAccessManagerApiImpl(purchasedContentRepository, paymentUseCase, settingsDataProvider)
    }

    @Provides
    @Singleton
    fun provideLoadBookImage(
        imageLoaderManager: ImageLoaderManager,
    ): LoadBookImage {
        // Last link of the image chain: settings, then ImagePathApi, then ImagePathManager, then
        // ImageLoaderManager, then this wrapper.
        return LoadBookImageImpl(imageLoaderManager)
    }

    /**
     * SupervisorJob keeps a failing child coroutine from cancelling its siblings or the scope
     * itself, and Dispatchers.Default runs work off the main thread; nothing in this module ever
     * cancels this scope.
     */
    @Provides
    @Singleton
    fun provideAppScope(): AppCoroutineScope =
        AppCoroutineScope(
            CoroutineScope(SupervisorJob() + Dispatchers.Default)
        )

    /**
     * The wish and read services come in as javax.inject Providers, so they are only resolved when
     * the implementation calls get(); because those bindings are singletons, each get() returns
     * the same instance.
     */
    @Provides
    @Singleton
    fun providePodcastActionSheetApi(
        clew: ComposeClew,
        bookWishServiceProvider: Provider<BookWishService>,
        contentReadServiceProvider: Provider<ContentReadService>,
        playerDownloadManager: PlayerDownloadManager,
        appScope: AppCoroutineScope,
        contentActionSheetApi: ContentActionSheetApi,
        authProxy: AuthProxy,
        offlineContentProxy: OfflineContentProxy,
    ): PodcastActionSheetApi {
        // Positional arguments in an order different from the parameter list; keep them matched to
        // the implementation's constructor when editing.
        return PodcastActionSheetApiImpl(
            contentActionSheetApi, playerDownloadManager, bookWishServiceProvider, contentReadServiceProvider, appScope, authProxy, offlineContentProxy, clew
        )
    }

    /**
     * This sheet is also a dependency of the podcast sheet above, so both share this single
     * instance.
     */
    @Provides
    @Singleton
    fun provideContentActionSheetApi(
        clew: ComposeClew,
        settingsDataProvider: SettingsDataProvider,
        loginAnalyticEvents: LoginAnalyticEvents,
        bookWishServiceProvider: Provider<BookWishService>,
        contentReadServiceProvider: Provider<ContentReadService>,
        appCommonSettings: AppCommonSettings,
        octopus: Octopus,
        appScope: AppCoroutineScope,
    ): ContentActionSheetApi {
        // The trailing comma is allowed by Kotlin; arguments are still positional and follow the
        // constructor, not the parameter list.
        return ContentActionSheetApiImpl(
            contentReadServiceProvider, bookWishServiceProvider, appCommonSettings, loginAnalyticEvents, clew, octopus, appScope, settingsDataProvider,
        )
    }

    @Provides
    @Singleton
    fun provideSettingsDataProvider(
        octopus: Octopus,
    ): SettingsDataProvider {
        // The root of the settings-based bindings; content access and image paths both depend on
        // this instance.
        return SettingsDataProviderImpl(octopus)
    }

    @Provides
    @Singleton
    fun provideImagePathApi(
        settingsDataProvider: SettingsDataProvider,
    ): ImagePathApi {
        return ImagePathApiImpl(settingsDataProvider)
    }

    /**
     * The checker receives the application-wide scope, so anything it launches there is not tied
     * to a screen's lifecycle.
     */
    @Provides
    @Singleton
    fun provideNetworkChecker(
        context: Context,
        appScope: AppCoroutineScope,
    ): NetworkChecker {
        return CoreNetworkChecker(context, appScope)
    }

    @Provides
    @Singleton
    fun providePostalManagerCoroutine(): PostalManagerCoroutine {
        // Built with no dependencies; as a singleton, any state it holds is shared by everyone who
        // injects it from this component.
        return PostalManagerCoroutine()
    }

    @Provides
    @Singleton
    fun providePresenterStore(): PresenterStore {
        // One store for the whole component, so whatever it keeps lives as long as the component.
        return PresenterStore()
    }

    @Provides
    @Singleton
    fun provideNetworkExceptionProvider(): NetworkExceptionProvider {
        return AppNetworkExceptionProvider()
    }

    /**
     * Middle step of the image chain; it depends only on the ImagePathApi binding.
     */
    @Provides
    @Singleton
    fun provideImagePathManager(
        imagePathApi: ImagePathApi,
    ): ImagePathManager {
        return ImagePathManager(imagePathApi)
    }

    @Provides
    @Singleton
    fun provideImageLoaderManager(
        imagePathManager: ImagePathManager,
    ): ImageLoaderManager {
        return ImageLoaderManager(imagePathManager)
    }

    @Provides
    @Singleton
    fun provideBookAccessManager(
        contentAccessManagerApi: ContentAccessManagerApi,
    ): ContentAccessManager {
        // Consumers that ask for the manager get a wrapper around the singleton API from
        // provideBookAccessManagerApi.
        return ContentAccessManager(contentAccessManagerApi)
    }

    /**
     * Dagger must build both proxies before it can call this method, even though only one is
     * returned.
     */
    @Provides
    @Singleton
    fun provideBookWishService(
        appCommonSettings: AppCommonSettings,
        childBookWishProxy: ChildWishBooksProxy,
        appBookWishProxy: WishBooksProxy,
    ): BookWishService {
        // isChildMode is read only once, at first injection; since the result is cached as a
        // singleton, a later switch of mode does not swap the proxy in this component.
        return if (!appCommonSettings.isChildMode) appBookWishProxy else childBookWishProxy
    }

    @Provides
    @Singleton
    fun provideContentReadService(
        appCommonSettings: AppCommonSettings,
        childContentReadProxy: ChildContentReadProxy,
        appContentReadProxy: ContentReadProxy,
    ): ContentReadService {
        // Same one-time child-mode choice as for BookWishService: false gives the app proxy, true
        // gives the child proxy.
        return if (!appCommonSettings.isChildMode) appContentReadProxy else childContentReadProxy
    }

    /**
     * First layer of the timer chain: each timer API is wrapped in its own provider, and the
     * provider methods that follow repeat this pattern.
     */
    @Provides
    @Singleton
    fun provideStatisticsTimerManager(
        statisticsTimerApi: StatisticsTimerApi,
    ): StatisticsTimerProvider {
        return StatisticsTimerProvider(statisticsTimerApi)
    }

    @Provides
    @Singleton
    fun provideAnalyticTimerManager(
        analyticsContentTimerApi: AnalyticsContentTimerApi,
    ): AnalyticsContentTimerProvider {
        return AnalyticsContentTimerProvider(analyticsContentTimerApi)
    }

    @Provides
    @Singleton
    fun provideSchoolAnalyticTimerManager(
        analyticsContentTimerApi: SchoolAnalyticsContentTimerApi,
    ): SchoolAnalyticsContentTimerProvider {
        // The parameter is named analyticsContentTimerApi but its type is the school API, and
        // Dagger matches by type.
        return SchoolAnalyticsContentTimerProvider(analyticsContentTimerApi)
    }


    @Provides
    @Singleton
    fun provideOwnAnalyticTimerManager(
        ownAnalyticsTimerApi: OwnAnalyticsTimerApi,
    ): AnalyticsOwnContentTimerProvider {
        return AnalyticsOwnContentTimerProvider(ownAnalyticsTimerApi)
    }

    @Provides
    @Singleton
    fun providePaymentPartnersTimerManager(
        paymentPartnersTimerApi: PaymentPartnersTimerApi,
    ): PaymentPartnersTimerProvider {
        return PaymentPartnersTimerProvider(paymentPartnersTimerApi)
    }

    @Provides
    @Singleton
    fun provideAnalyticMediaTimerManager(
        analyticsMediaTimerApi: AnalyticsMediaTimerApi,
    ): AnalyticsMediaTimerProvider {
        return AnalyticsMediaTimerProvider(analyticsMediaTimerApi)
    }

    /**
     * The only container with more than one provider; adding a provider here means adding both a
     * parameter and a list entry.
     */
    @Provides
    @Singleton
    fun provideTimerManagers(
        statisticsTimerProvider: StatisticsTimerProvider,
        analyticsContentTimerProvider: AnalyticsContentTimerProvider,
        paymentPartnersTimerProvider: PaymentPartnersTimerProvider,
    ): ContentTimerProviderContainer {
        // Providers are listed as statistics, analytics, then payment partners.
        return ContentTimerProviderContainer(
            listOf(
                statisticsTimerProvider,
                analyticsContentTimerProvider,
                paymentPartnersTimerProvider,
            )
        )
    }

    /**
     * A single-element list, so this container holds just the school analytics provider.
     */
    @Provides
    @Singleton
    fun provideSchoolAnalyticTimerManagers(
        analyticsContentTimerProvider: SchoolAnalyticsContentTimerProvider,
    ): SchoolAnalyticsContentTimerProviderContainer {
        return SchoolAnalyticsContentTimerProviderContainer(
            listOf(
                analyticsContentTimerProvider,
            )
        )
    }

    @Provides
    @Singleton
    fun provideOwnTimerManagers(
        analyticsOwnContentTimerProvider: AnalyticsOwnContentTimerProvider,
    ): OwnTimerProviderContainer {
        return OwnTimerProviderContainer(
            listOf(
                analyticsOwnContentTimerProvider,
            )
        )
    }

    @Provides
    @Singleton
    fun provideMediaTimerManagers(
        analyticsMediaTimerProvider: AnalyticsMediaTimerProvider,
    ): AnalyticsMediaTimerProviderContainer {
        return AnalyticsMediaTimerProviderContainer(
            listOf(
                analyticsMediaTimerProvider,
            )
        )
    }

    /**
     * Unlike the other factories, this one gets the container through a Provider, so the container
     * is only built when the factory first calls get().
     */
    @Provides
    @Singleton
    fun provideContentTimerFactory(
        contentTimerProviderContainer: Provider<ContentTimerProviderContainer>,
    ): ContentTimer.Factory {
        return ContentTimerFactoryImpl(contentTimerProviderContainer)
    }

    /**
     * Despite its name, this method returns the school analytics timer factory; the return type
     * alone decides which binding it supplies.
     */
    @Provides
    @Singleton
    fun provideSchoolAnalyticsContentTimerProviderContainer(
        contentTimerProviderContainer: SchoolAnalyticsContentTimerProviderContainer,
    ): SchoolAnalyticsContentTimer.Factory {
        return SchoolAnalyticsContentTimerFactoryImpl(contentTimerProviderContainer)
    }

    @Provides
    @Singleton
    fun provideAnalyticsMediaTimerProviderFactory(
        mediaTimerProviderContainer: AnalyticsMediaTimerProviderContainer,
    ): AnalyticsMediaTimer.Factory {
        return AnalyticsMediaTimerFactoryImpl(mediaTimerProviderContainer)
    }

    @Provides
    @Singleton
    fun provideOwnContentTimerFactory(
        timerProviderContainer: OwnTimerProviderContainer,
    ): OwnContentTimer.Factory {
        // End of the own-content chain: OwnAnalyticsTimerApi to AnalyticsOwnContentTimerProvider
        // to OwnTimerProviderContainer to this factory.
        return OwnContentTimerFactoryImpl(timerProviderContainer)
    }

    @Provides
    @Singleton
    fun provideDispatcherProvider(): DispatcherProvider {
        // Returns the existing DefaultDispatcherProvider object instead of constructing a new one.
        return DefaultDispatcherProvider
    }

    /**
     * This and the following service bindings return the injected proxy itself, so consumers of
     * the interface get the proxy instance Dagger supplies.
     */
    @Provides
    @Singleton
    fun provideAuthorWishService(
        wishAuthorProxy: WishAuthorProxy,
    ): AuthorWishService {
        return wishAuthorProxy
    }

    /**
     * The annotation order is reversed compared with the methods above; Dagger treats both orders
     * the same.
     */
    @Singleton
    @Provides
    fun provideBookmarksService(
        epubBookmarksProxy: EpubBookmarksProxy,
    ): EpubBookmarksService {
        return epubBookmarksProxy
    }

    @Singleton
    @Provides
    fun provideCollectionWishService(
        wishCollectionProxy: WishCollectionProxy,
    ): CollectionWishService {
        return wishCollectionProxy
    }

    @Singleton
    @Provides
    fun providePdfBookmarksService(
        pdfBookmarksProxy: PdfBookmarksProxy,
    ): PdfBookmarksService {
        return pdfBookmarksProxy
    }

    /**
     * QuotesService is bound to a proxy named WishQuoteProxy; the binding depends only on the
     * types, not on the names.
     */
    @Singleton
    @Provides
    fun provideQuotesService(
        quotesProxy: WishQuoteProxy,
    ): QuotesService {
        return quotesProxy
    }
}
