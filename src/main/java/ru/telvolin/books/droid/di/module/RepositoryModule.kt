/*
 * Declares a Dagger module that tells the dependency graph how to build the app's repositories,
 * plus a few helpers such as an API manager and a certificate manager. Each provider calls a
 * constructor with dependencies that Dagger resolves by type. Interactors, storages, proxies,
 * settings objects and the shared AppCoroutineScope come in as parameters and are passed on
 * unchanged, so the module holds no state of its own. Most providers are scoped @Singleton, so the
 * component builds each of those objects once and reuses it, while the two unscoped providers
 * create a fresh instance for every injection. A few inputs arrive as dagger.Lazy, which defers
 * building those dependencies until the repository first asks for them.
 */
package ru.telvolin.books.droid.di.module

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.dispatcher.DispatcherProvider
import ru.telvolin.books.droid.source.manager.CommonApiManager
import ru.telvolin.books.droid.source.manager.ProcessDelayer
import ru.telvolin.books.droid.source.mediastorage.BookStorage
import ru.telvolin.books.droid.source.mediastorage.PressStorage
import ru.telvolin.books.droid.source.mediastorage.SummaryStorage
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.proxy.ChildContentReadProxy
import ru.telvolin.books.droid.source.proxy.ChildWishBooksProxy
import ru.telvolin.books.droid.source.proxy.ContentReadProxy
import ru.telvolin.books.droid.source.proxy.CurrentBookProxy
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy
import ru.telvolin.books.droid.source.proxy.WishBooksProxy
import ru.telvolin.books.droid.source.repository.AdultRepository
import ru.telvolin.books.droid.source.repository.ArticlesRepository
import ru.telvolin.books.droid.source.repository.BadgesRepository
import ru.telvolin.books.droid.source.repository.CardsRepository
import ru.telvolin.books.droid.source.repository.ClientStatisticsFavoriteRepository
import ru.telvolin.books.droid.source.repository.CollectionRepository
import ru.telvolin.books.droid.source.repository.ContentFilesRepository
import ru.telvolin.books.droid.source.repository.DivinationRepository
import ru.telvolin.books.droid.source.repository.FeedRepository
import ru.telvolin.books.droid.source.repository.FeedbackRepository
import ru.telvolin.books.droid.source.repository.IdTokenRepository
import ru.telvolin.books.droid.source.repository.MultiCardRepository
import ru.telvolin.books.droid.source.repository.NotificationRepository
import ru.telvolin.books.droid.source.repository.ParallelReadingRepository
import ru.telvolin.books.droid.source.repository.ProfileRepository
import ru.telvolin.books.droid.source.repository.ReaderErrorsRepository
import ru.telvolin.books.droid.source.repository.SchoolCatalogRepository
import ru.telvolin.books.droid.source.repository.SchoolRepository
import ru.telvolin.books.droid.source.repository.SearchRepository
import ru.telvolin.books.droid.source.repository.SettingsRepository
import ru.telvolin.books.droid.source.repository.TopGenresRepository
import ru.telvolin.books.droid.source.repository.UserCountersRepository
import ru.telvolin.books.droid.source.repository.WalletRepository
import ru.telvolin.books.droid.source.repository.WebReaderRepository
import ru.telvolin.books.droid.source.repository.coins.CoinsRepository
import ru.telvolin.books.droid.source.repository.kids.KidsRepository
import ru.telvolin.books.droid.source.repository.payment.ClientOfferRepository
import ru.telvolin.books.droid.source.repository.payment.PaymentPartnersRepository
import ru.telvolin.books.droid.source.repository.payment.PromoCodeRepository
import ru.telvolin.books.droid.source.repository.payment.PurchasedContentRepository
import ru.telvolin.books.droid.source.repository.payment.SubscriptionRepository
import ru.telvolin.books.droid.source.repository.timer.StatisticsTimeRepository
import ru.telvolin.books.droid.utils.defaultServerHost
import ru.telvolin.books.droid.utils.toServerHost
import ru.telvolin.books.interactors.BadgesInteractor
import ru.telvolin.books.interactors.CardsInteractor
import ru.telvolin.books.interactors.CollectionInteractor
import ru.telvolin.books.interactors.CommonInteractor
import ru.telvolin.books.interactors.ContentFilesInteractor
import ru.telvolin.books.interactors.KidsInteractor
import ru.telvolin.books.interactors.ProfileInteractor
import ru.telvolin.books.interactors.SearchInteractor
import ru.telvolin.books.interactors.SettingsInteractor
import ru.telvolin.books.interactors.UserCountersInteractor
import ru.telvolin.books.interactors.article.ArticlesInteractor
import ru.telvolin.books.interactors.coins.CoinsInteractor
import ru.telvolin.books.interactors.divination.DivinationInteractor
import ru.telvolin.books.interactors.favorites.ClientStatisticsFavoriteInteractor
import ru.telvolin.books.interactors.feed.FeedInteractor
import ru.telvolin.books.interactors.feedback.FeedbackInteractor
import ru.telvolin.books.interactors.multicard.MultiCardInteractor
import ru.telvolin.books.interactors.parallel.reading.ParallelReadingInteractor
import ru.telvolin.books.interactors.payment.PaymentInteractor
import ru.telvolin.books.interactors.payment.PaymentPartnersInteractor
import ru.telvolin.books.interactors.payment.WalletInteractor
import ru.telvolin.books.interactors.promocode.PromoCodeInteractor
import ru.telvolin.books.interactors.purchased.content.PurchasedContentInteractor
import ru.telvolin.books.interactors.reader.ReaderErrorsInteractor
import ru.telvolin.books.interactors.school.SchoolInteractor
import ru.telvolin.books.interactors.subscriptions.time.StatisticsTimeInteractor
import ru.telvolin.books.interactors.topgenre.TopGenresInteractor
import ru.telvolin.books.player.service.PlayerDownloadManager
import ru.telvolin.books.room.storage.ChildSettingsStorage
import ru.telvolin.books.room.storage.ContentRatingStorage
import ru.telvolin.books.room.storage.PaymentStorage
import ru.telvolin.books.room.storage.ReaderErrorsStorage
import ru.telvolin.books.room.storage.SchoolPositionStorage
import ru.telvolin.books.room.storage.purchased.PurchasedContentStorage
import ru.telvolin.books.room.storage.timer.StatisticsTimeStorage
import ru.telvolin.books.settings.AppCommonSettings
import ru.telvolin.books.settings.AppDebugSettings
import ru.telvolin.books.settings.AppUserSettings
import ru.telvolin.certificates.CertificateManager

/**
 * Dagger chooses a provider by its return type, not its method name, so each type here may have
 * only one unqualified provider in the component. Adding a second provider for the same type fails
 * at compile time.
 */
@Module
class RepositoryModule {

    /**
     * settingsInteractor and settingsDataProvider stay Lazy, so neither is built until the
     * repository calls get() on it, and later get() calls return that same instance. The two
     * lambdas hand the repository functions rather than values: defaultServerHost is read again on
     * every call, and serverHostByType converts whatever argument it receives with toServerHost.
     */
    @[Provides Singleton]
    fun provideSettingsRepository(
        settingsInteractor: dagger.Lazy<SettingsInteractor>,
        appScope: AppCoroutineScope,
        settingsDataProvider: dagger.Lazy<SettingsDataProvider>,
        appDebugSettings: AppDebugSettings
    ): SettingsRepository = SettingsRepository(
        interactor = settingsInteractor,
        settingsDataProvider = settingsDataProvider,
        appScope = appScope,
        appDebugSettings = appDebugSettings,
        defaultServerHost = { defaultServerHost },
        serverHostByType = { it.toServerHost() }
    )

    /**
     * This provider takes no dependencies, so all it adds is Singleton scope: every injection site
     * shares one NotificationRepository.
     */
    @[Provides Singleton]
    fun provideNotificationRepository(): NotificationRepository = NotificationRepository()

    /**
     * authProxy is wrapped in Lazy, so creating IdTokenRepository does not build AuthProxy; that
     * happens on the repository's first get(). The school, feedback and purchased-content
     * providers below take AuthProxy directly instead.
     */
    @[Provides Singleton]
    fun provideIdTokenRepository(
        context: Context,
        authProxy: dagger.Lazy<AuthProxy>
    ): IdTokenRepository = IdTokenRepository(context, authProxy)

    /**
     * CommonApiManager is built here alongside the repositories, and Singleton scope makes it wrap
     * one CommonInteractor for the lifetime of the component.
     */
    @[Provides Singleton]
    fun provideCommonApiManager(interactor: CommonInteractor): CommonApiManager =
        CommonApiManager(interactor)

    /**
     * Like most providers below, this one passes a single interactor through. The Singleton scope
     * is what makes every consumer see the same WalletRepository and any state it keeps.
     */
    @[Provides Singleton]
    fun provideWalletRepository(walletInteractor: WalletInteractor): WalletRepository {
        return WalletRepository(walletInteractor)
    }

    @[Provides Singleton]
    fun provideContentFilesRepository(interactor: ContentFilesInteractor): ContentFilesRepository {
        return ContentFilesRepository(interactor)
    }

    /**
     * CertificateManager needs only a Context. It is not a repository, but this module still
     * supplies it as one app-wide instance.
     */
    @[Provides Singleton]
    fun provideCertificateManager(context: Context): CertificateManager {
        return CertificateManager(context)
    }

    @[Provides Singleton]
    fun provideCollectionRepository(interactor: CollectionInteractor): CollectionRepository {
        return CollectionRepository(interactor)
    }

    /**
     * WebReaderRepository depends on Context alone, with no interactor.
     */
    @[Provides Singleton]
    fun provideWebReaderRepository(context: Context): WebReaderRepository {
        return WebReaderRepository(context)
    }

    /**
     * SchoolCatalogRepository and the SchoolRepository below both request SchoolInteractor, so
     * both are fed from the single SchoolInteractor binding.
     */
    @[Provides Singleton]
    fun provideSchoolCatalogRepository(interactor: SchoolInteractor): SchoolCatalogRepository =
        SchoolCatalogRepository(interactor)

    /**
     * Besides the shared SchoolInteractor, this provider takes AuthProxy directly rather than as
     * Lazy, so building SchoolRepository also builds AuthProxy.
     */
    @[Provides Singleton]
    fun provideSchoolRepository(
        interactor: SchoolInteractor,
        authProxy: AuthProxy,
        schoolPositionStorage: SchoolPositionStorage
    ): SchoolRepository = SchoolRepository(interactor, authProxy, schoolPositionStorage)

    /**
     * Named arguments keep the mapping explicit. The scope passed here is the AppCoroutineScope
     * binding, the same one given to the settings, feed, multicard, statistics-time, client-offer,
     * subscription and profile repositories.
     */
    @[Provides Singleton]
    fun provideCardsRepository(
        cardsInteractor: CardsInteractor,
        appCoroutineScope: AppCoroutineScope
    ): CardsRepository {
        return CardsRepository(
            appCoroutineScope = appCoroutineScope,
            cardsInteractor = cardsInteractor
        )
    }

    /**
     * This follows the same shape as the cards provider: an interactor plus the app-wide coroutine
     * scope, passed by name.
     */
    @[Provides Singleton]
    fun provideFeedRepository(
        feedInteractor: FeedInteractor,
        appCoroutineScope: AppCoroutineScope
    ): FeedRepository {
        return FeedRepository(
            appCoroutineScope = appCoroutineScope,
            feedInteractor = feedInteractor
        )
    }

    @[Provides Singleton]
    fun providePromoCodeRepository(interactor: PromoCodeInteractor): PromoCodeRepository {
        return PromoCodeRepository(interactor)
    }

    @[Provides Singleton]
    fun provideSearchRepository(interactor: SearchInteractor): SearchRepository =
        SearchRepository(interactor)

    @[Provides Singleton]
    fun provideBadgesRepository(interactor: BadgesInteractor): BadgesRepository =
        BadgesRepository(interactor)

    @[Provides Singleton]
    fun provideUserCountersRepository(interactor: UserCountersInteractor): UserCountersRepository =
        UserCountersRepository(interactor)

    /**
     * This provider is not scoped, so Dagger calls it for every injection and each consumer gets
     * its own MultiCardRepository. Its OfflineContentProxy, ContentRatingStorage and scope still
     * come from their own bindings. The ContentRatingStorage is passed under the name
     * bookRatingStorage.
     */
    @Provides
    fun provideMultiCardRepository(
        interactor: MultiCardInteractor,
        bookRatingStorage: ContentRatingStorage,
        offlineContentProxy: OfflineContentProxy,
        appCoroutineScope: AppCoroutineScope
    ): MultiCardRepository = MultiCardRepository(
        offlineContentProxy = offlineContentProxy,
        bookRatingStorage = bookRatingStorage,
        multiCardInteractor = interactor,
        appCoroutineScope = appCoroutineScope
    )

    /**
     * The child-specific ChildWishBooksProxy and ChildContentReadProxy go in under the generic
     * names wishBooksProxy and contentReadProxy, and the interactor becomes childInteractor. The
     * feedback provider below asks for WishBooksProxy and ContentReadProxy instead, so the two
     * repositories are wired to different proxy types.
     */
    @[Provides Singleton]
    fun provideKidsRepository(
        appCommonSettings: AppCommonSettings,
        offlineContentProxy: OfflineContentProxy,
        childSettingsStorage: ChildSettingsStorage,
        interactor: KidsInteractor,
        wishBooksProxy: ChildWishBooksProxy,
        contentReadProxy: ChildContentReadProxy
    ): KidsRepository = KidsRepository(
        appCommonSettings = appCommonSettings,
        offlineContentProxy = offlineContentProxy,
        childSettingsStorage = childSettingsStorage,
        childInteractor = interactor,
        wishBooksProxy = wishBooksProxy,
        contentReadProxy = contentReadProxy
    )

    /**
     * AdultRepository reads the same AppCommonSettings binding that KidsRepository receives above.
     */
    @[Provides Singleton]
    fun provideAdultRepository(appCommonSettings: AppCommonSettings): AdultRepository =
        AdultRepository(appCommonSettings)

    @[Provides Singleton]
    fun provideTopGenresRepository(interactor: TopGenresInteractor): TopGenresRepository =
        TopGenresRepository(interactor)

    /**
     * This provider takes twelve dependencies, all requested directly and none Lazy. Creating
     * FeedbackRepository therefore requires every one of them to exist first, including AuthProxy,
     * PlayerDownloadManager and the three media storages.
     */
    @[Provides Singleton]
    fun provideFeedbackRepository(
        context: Context,
        feedbackInteractor: FeedbackInteractor,
        wishBooksProxy: WishBooksProxy,
        contentReadProxy: ContentReadProxy,
        playerDownloadManager: PlayerDownloadManager,
        paymentStorage: PaymentStorage,
        authProxy: AuthProxy,
        pressStorage: PressStorage,
        bookStorage: BookStorage,
        summaryStorage: SummaryStorage,
        currentBookProxy: CurrentBookProxy,
        offlineContentProxy: OfflineContentProxy
    ): FeedbackRepository {
        // Arguments are passed by name, so their order can differ from the parameter list without
        // any effect.
        return FeedbackRepository(
            context = context,
            feedbackInteractor = feedbackInteractor,
            wishBooksProxy = wishBooksProxy,
            contentReadProxy = contentReadProxy,
            playerDownloadManager = playerDownloadManager,
            paymentStorage = paymentStorage,
            currentBookProxy = currentBookProxy,
            authProxy = authProxy,
            offlineContentProxy = offlineContentProxy,
            pressStorage = pressStorage,
            bookStorage = bookStorage,
            summaryStorage = summaryStorage
        )
    }

    @[Provides Singleton]
    fun provideDivinationRepository(divinationInteractor: DivinationInteractor): DivinationRepository =
        DivinationRepository(divinationInteractor)

    /**
     * The method name differs from the returned StatisticsTimeRepository, but only the return type
     * matters when Dagger resolves the binding.
     */
    @[Provides Singleton]
    fun provideStatisticTimerRepository(
        statisticsTimeStorage: StatisticsTimeStorage,
        statisticsTimeInteractor: StatisticsTimeInteractor,
        appScope: AppCoroutineScope
    ): StatisticsTimeRepository {
        return StatisticsTimeRepository(
            statisticsTimeStorage = statisticsTimeStorage,
            statisticsTimeInteractor = statisticsTimeInteractor,
            appScope = appScope
        )
    }

    /**
     * PaymentPartnersRepository wraps only its interactor; the other payment repositories further
     * down also take storages, proxies or the coroutine scope.
     */
    @[Provides Singleton]
    fun providePaymentPartnersRepository(
        paymentPartnersInteractor: PaymentPartnersInteractor
    ): PaymentPartnersRepository {
        return PaymentPartnersRepository(paymentPartnersInteractor)
    }

    @[Provides Singleton]
    fun provideCoinsRepository(coinsInteractor: CoinsInteractor): CoinsRepository =
        CoinsRepository(coinsInteractor)

    /**
     * The method is named for client statistics, but the bound type is
     * ClientStatisticsFavoriteRepository.
     */
    @[Provides Singleton]
    fun provideClientStatisticRepository(
        clientStatisticsFavoriteInteractor: ClientStatisticsFavoriteInteractor
    ): ClientStatisticsFavoriteRepository {
        return ClientStatisticsFavoriteRepository(clientStatisticsFavoriteInteractor)
    }

    /**
     * PaymentInteractor is requested here and by the client-offer and subscription providers
     * below. Whether the three repositories share one interactor instance depends on how
     * PaymentInteractor itself is scoped.
     */
    @[Provides Singleton]
    fun providePurchasedContentRepository(
        paymentInteractor: PaymentInteractor,
        purchasedInteractor: PurchasedContentInteractor,
        purchasedContentStorage: PurchasedContentStorage,
        authProxy: AuthProxy
    ): PurchasedContentRepository {
        return PurchasedContentRepository(
            paymentInteractor = paymentInteractor,
            purchasedInteractor = purchasedInteractor,
            purchasedContentStorage = purchasedContentStorage,
            authProxy = authProxy
        )
    }

    /**
     * This call is positional: the scope goes first and the interactor second, the reverse of this
     * method's parameters. Dagger ignores parameter order but the constructor does not, so this
     * call must stay in step with the constructor signature.
     */
    @[Provides Singleton]
    fun provideClientOfferRepository(
        paymentInteractor: PaymentInteractor,
        appCoroutineScope: AppCoroutineScope
    ): ClientOfferRepository {
        return ClientOfferRepository(appCoroutineScope, paymentInteractor)
    }

    /**
     * PaymentStorage here is the same type FeedbackRepository receives, and ProcessDelayer is
     * requested only by this provider.
     */
    @[Provides Singleton]
    fun provideSubscriptionRepository(
        paymentInteractor: PaymentInteractor,
        paymentStorage: PaymentStorage,
        processDelayer: ProcessDelayer,
        appCoroutineScope: AppCoroutineScope
    ): SubscriptionRepository {
        // The positional order is scope, interactor, storage, delayer, which differs from the
        // parameter list above.
        return SubscriptionRepository(appCoroutineScope, paymentInteractor, paymentStorage, processDelayer)
    }

    /**
     * The positional arguments follow this method's parameter order exactly: context, scope,
     * dispatcher provider, interactor, user settings.
     */
    @[Provides Singleton]
    fun provideProfileRepository(
        context: Context,
        appScope: AppCoroutineScope,
        dispatcherProvider: DispatcherProvider,
        profileInteractor: ProfileInteractor,
        appUserSettings: AppUserSettings
    ): ProfileRepository {
        return ProfileRepository(context, appScope, dispatcherProvider, profileInteractor, appUserSettings)
    }

    /**
     * In the constructor call, storage comes before the interactor, opposite to this method's
     * parameters.
     */
    @[Provides Singleton]
    fun provideReaderErrorsRepository(
        interactor: ReaderErrorsInteractor,
        storage: ReaderErrorsStorage
    ): ReaderErrorsRepository {
        return ReaderErrorsRepository(storage, interactor)
    }

    /**
     * This provider is unscoped like the multicard one, so each injection builds a new
     * ArticlesRepository. The method name mentions article cards, but the bound type is
     * ArticlesRepository.
     */
    @Provides
    fun provideArticleCardRepository(articlesInteractor: ArticlesInteractor): ArticlesRepository {
        return ArticlesRepository(articlesInteractor)
    }

    /**
     * Context is passed first and the interactor second, reversed from the parameters.
     */
    @[Provides Singleton]
    fun provideParallelReadingRepository(
        interactor: ParallelReadingInteractor,
        context: Context
    ): ParallelReadingRepository = ParallelReadingRepository(context, interactor)
}
