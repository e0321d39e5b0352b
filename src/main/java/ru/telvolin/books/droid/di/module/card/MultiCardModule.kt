/*
 * Builds the implementations behind the multi-card feature's API interfaces from the repositories,
 * proxies, managers, analytics event objects and Android Context passed in as parameters. Each
 * provide method returns a new Impl instance on every call and caches nothing, so the caller
 * decides how long an instance lives and whether it is shared. The module keeps no state, and the
 * provide methods can be called in any order. The provide methods share nothing except that the
 * analytic API receives the module itself, which gives it access to the mapping from multi-card UI
 * event content to login tap places.
 */
package ru.telvolin.books.droid.di.module.card

import android.content.Context

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.ContentAccessManager
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.proxy.ModalDialogsProxy
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy
import ru.telvolin.books.droid.source.repository.AdultRepository
import ru.telvolin.books.droid.source.repository.CollectionRepository
import ru.telvolin.books.droid.source.repository.MultiCardRepository
import ru.telvolin.books.droid.source.repository.NotificationRepository
import ru.telvolin.books.droid.source.repository.SearchRepository
import ru.telvolin.books.droid.source.repository.payment.PurchasedContentRepository
import ru.telvolin.books.droid.source.usecase.DownloadUseCase
import ru.telvolin.books.droid.source.usecase.PaymentUseCase
import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.login.constants.public_.LoginTapPlace
import ru.telvolin.books.metrics.events.common.category.player.PlayerAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.reader.ReaderAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.subscription.SubscriptionAnalyticEvents
import ru.telvolin.books.multicard.analytic.MultiCardUiEventContent
import ru.telvolin.books.multicard.di.api.AnalyticMultiCardApi
import ru.telvolin.books.multicard.di.api.InputMultiCardApi
import ru.telvolin.books.multicard.di.api.KionStateApi
import ru.telvolin.books.multicard.di.api.OutputMultiCardApi
import ru.telvolin.books.multicard.di.api.RateStateApi
import ru.telvolin.books.multicard.entity.extension.ReadButtonStateApi
import ru.telvolin.books.multicard.ui.multicard.payment.ClientOfferApi
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.player.service.PlayerDownloadManager
import ru.telvolin.books.player.service.PlayerServiceStateManager
import ru.telvolin.books.settings.AppCommonSettings

class MultiCardModule {

    /**
     * Takes thirteen dependencies and forwards all of them unchanged to InputMultiCardApiImpl.
     */
    fun provideInputMultiCardApi(
        purchasedContentRepository: PurchasedContentRepository,
        multiCardsRepository: MultiCardRepository,
        collectionRepository: CollectionRepository,
        searchRepository: SearchRepository,
        downloadUsecase: DownloadUseCase,
        authProxy: AuthProxy,
        contentAccessManager: ContentAccessManager,
        playerDownloadManager: PlayerDownloadManager,
        offlineContentProxy: OfflineContentProxy,
        modalDialogsProxy: ModalDialogsProxy,
        adultRepository: AdultRepository,
        appCommonSettings: AppCommonSettings,
        octopus: Octopus,
    ): InputMultiCardApi {
        // The arguments are positional and follow the order of the Impl constructor, not this
        // method's parameter list. For example, authProxy is the sixth parameter here but the
        // fourth argument. When adding a dependency, insert it where the constructor expects it,
        // not where it sits above.
        return InputMultiCardApiImpl(
            purchasedContentRepository,
            multiCardsRepository,
            collectionRepository,
            authProxy,
            searchRepository,
            offlineContentProxy,
            playerDownloadManager,
            downloadUsecase,
            contentAccessManager,
            octopus,
            adultRepository,
            appCommonSettings,
            modalDialogsProxy,
        )
    }

    /**
     * Pairs the payment use case with the auth proxy, in the same order as this method's
     * parameters.
     */
    fun provideClientOfferApi(
        paymentUseCase: PaymentUseCase,
        authProxy: AuthProxy,
    ): ClientOfferApi {
        return ClientOfferApiImpl(paymentUseCase, authProxy)
    }

    /**
     * Both this API and provideRateStateApi and provideKionStateApi read from MultiCardRepository.
     * Each call builds a fresh Impl around whichever repository instance the caller supplies.
     */
    fun provideReadButtonStateApi(
        multiCardsRepository: MultiCardRepository,
        contentAccessManager: ContentAccessManager,
    ): ReadButtonStateApi {
        return ReadButtonStateApiImpl(multiCardsRepository, contentAccessManager)
    }

    fun provideRateStateApi(
        multiCardsRepository: MultiCardRepository,
        authProxy: AuthProxy,
    ): RateStateApi {
        return RateStateApiImpl(multiCardsRepository, authProxy)
    }

    fun provideKionStateApi(
        multiCardsRepository: MultiCardRepository,
    ): KionStateApi {
        return KionStateApiImpl(multiCardsRepository)
    }

    /**
     * The constructor arguments are reordered relative to this method's parameters:
     * contentAccessManager comes before clew, and settingsDataProvider comes before
     * notificationRepository.
     */
    fun provideOutputMultiCardApi(
        clew: ComposeClew,
        contentAccessManager: ContentAccessManager,
        playerServiceStateManager: PlayerServiceStateManager,
        notificationRepository: NotificationRepository,
        settingsDataProvider: SettingsDataProvider,
    ): OutputMultiCardApi {
        return OutputMultiCardApiImpl(
            contentAccessManager,
            clew,
            playerServiceStateManager,
            settingsDataProvider,
            notificationRepository,
        )
    }

    fun provideAnalyticMultiCardApi(
        loginAnalyticEvents: LoginAnalyticEvents,
        subscriptionAnalyticEvents: SubscriptionAnalyticEvents,
        readerAnalyticEvents: ReaderAnalyticEvents,
        playerAnalyticEvents: PlayerAnalyticEvents,
        appsFlyerAnalyticEvents: AppsFlyerAnalyticEvents,
        contentAnalyticEvents: ContentAnalyticEvents,
        context: Context,
    ): AnalyticMultiCardApi {
        // Passing this hands over the module instance itself. The toAnalyticEvent member extension
        // below can only be called where a MultiCardModule is available as a receiver, for example
        // inside with(module).
        return AnalyticMultiCardApiImpl(
            loginAnalyticEvents,
            this,
            subscriptionAnalyticEvents,
            contentAnalyticEvents,
            appsFlyerAnalyticEvents,
            playerAnalyticEvents,
            readerAnalyticEvents,
            context,
        )
    }

    /**
     * Maps a multi-card UI event to the LoginTapPlace used by login analytics, one constant to one
     * constant. The when is an expression with no else branch, so it must cover every
     * MultiCardUiEventContent value. Adding a new value stops compilation until it is mapped here.
     * Being internal, it is only visible within the same module.
     */
    internal fun MultiCardUiEventContent.toAnalyticEvent(): LoginTapPlace {
        return when (this) {
            MultiCardUiEventContent.WHISH -> LoginTapPlace.WISH
            MultiCardUiEventContent.ADD_TO_FAVORITES -> LoginTapPlace.ADD_TO_FAVORITE
            MultiCardUiEventContent.DONE -> LoginTapPlace.DONE
            MultiCardUiEventContent.RATE -> LoginTapPlace.RATE
            MultiCardUiEventContent.DOWNLOAD -> LoginTapPlace.DOWNLOAD
        }
    }
}
