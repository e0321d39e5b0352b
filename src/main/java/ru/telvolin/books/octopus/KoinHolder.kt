/*
 * Exposes the app's shared dependencies as properties of one global object, and starts the
 * dependency container they come from. Those dependencies are a settings storage and sets of
 * gateways, repositories, connectors and use cases. start must run first: it hands the platform
 * module, logging flags, network settings and runtime callbacks to startKoin through
 * KoinStartAction, and returns the started KoinApplication. After that, each property looks up its
 * type in the global Koin context on first read and keeps that instance from then on. Callers can
 * reach any dependency this way without having it passed in through a constructor.
 */
package ru.telvolin.books.octopus

import org.koin.core.KoinApplication
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import ru.telvolin.books.octopus.connector.ChildReadStatusContentConnector
import ru.telvolin.books.octopus.connector.ChildWishContentConnector
import ru.telvolin.books.octopus.connector.EpubBookmarksConnector
import ru.telvolin.books.octopus.connector.PdfBookmarksConnector
import ru.telvolin.books.octopus.connector.ReadStatusContentConnector
import ru.telvolin.books.octopus.connector.WishAuthorConnector
import ru.telvolin.books.octopus.connector.WishCollectionConnector
import ru.telvolin.books.octopus.connector.WishContentConnector
import ru.telvolin.books.octopus.connector.WishQuoteConnector
import ru.telvolin.books.octopus.gateway.ArticleGateway
import ru.telvolin.books.octopus.gateway.BadgesGateway
import ru.telvolin.books.octopus.gateway.CardsGateway
import ru.telvolin.books.octopus.gateway.ChangedGateway
import ru.telvolin.books.octopus.gateway.CoinsGateway
import ru.telvolin.books.octopus.gateway.CollectionGateway
import ru.telvolin.books.octopus.gateway.CommonGateway
import ru.telvolin.books.octopus.gateway.ContentFilesGateway
import ru.telvolin.books.octopus.gateway.ContentRatingGateway
import ru.telvolin.books.octopus.gateway.CookieGateway
import ru.telvolin.books.octopus.gateway.DivinationGateway
import ru.telvolin.books.octopus.gateway.FeedGateway
import ru.telvolin.books.octopus.gateway.FeedbackGateway
import ru.telvolin.books.octopus.gateway.KidsGateway
import ru.telvolin.books.octopus.gateway.KionGateway
import ru.telvolin.books.octopus.gateway.LoginGateway
import ru.telvolin.books.octopus.gateway.ModalDialogGateway
import ru.telvolin.books.octopus.gateway.MultiButtonsGateway
import ru.telvolin.books.octopus.gateway.PositionGateway
import ru.telvolin.books.octopus.gateway.ProfileGateway
import ru.telvolin.books.octopus.gateway.PromoCodeGateway
import ru.telvolin.books.octopus.gateway.ReaderGateway
import ru.telvolin.books.octopus.gateway.RecognizeGateway
import ru.telvolin.books.octopus.gateway.SchoolGateway
import ru.telvolin.books.octopus.gateway.SearchGateway
import ru.telvolin.books.octopus.gateway.TopGenresGateway
import ru.telvolin.books.octopus.gateway.UpdateGateway
import ru.telvolin.books.octopus.gateway.UserBookmarksGateway
import ru.telvolin.books.octopus.gateway.UserBooksGateway
import ru.telvolin.books.octopus.gateway.UserCollectionsGateway
import ru.telvolin.books.octopus.gateway.UserCountsGateway
import ru.telvolin.books.octopus.gateway.UserNotesGateway
import ru.telvolin.books.octopus.gateway.UserPersonsGateway
import ru.telvolin.books.octopus.gateway.UserReadBooksGateway
import ru.telvolin.books.octopus.gateway.UserStatisticsGateway
import ru.telvolin.books.octopus.gateway.WalletGateway
import ru.telvolin.books.octopus.gateway.payments.PaymentGateway
import ru.telvolin.books.octopus.gateway.payments.PaymentPartnersGateway
import ru.telvolin.books.octopus.repository.AudioPositionRepository
import ru.telvolin.books.octopus.repository.AuthRepository
import ru.telvolin.books.octopus.repository.CurrentBookRepository
import ru.telvolin.books.octopus.repository.EpubPositionsRepository
import ru.telvolin.books.octopus.repository.ModalDialogsRepository
import ru.telvolin.books.octopus.repository.PdfPositionsRepository
import ru.telvolin.books.octopus.repository.PodcastRepository
import ru.telvolin.books.octopus.repository.PurchasedContentRepository
import ru.telvolin.books.octopus.repository.UserBookRepository
import ru.telvolin.books.octopus.repository.WishNotificationRepository
import ru.telvolin.books.octopus.repository.offline.UpdateContentRepository
import ru.telvolin.books.octopus.storage.SettingsStorage
import ru.telvolin.books.octopus.usecase.WishTempUseCase
import ru.telvolin.books.octopus.usecase.offline.OfflineUseCase

/**
 * Being a KoinComponent lets each by inject() delegate look up the global Koin context. Loading
 * the object builds nothing; an instance is created only when its property is first read. Reading
 * any property before start has run fails, because no Koin application exists yet to resolve from.
 */
object KoinHolder : KoinComponent {
    //storage
    val settingsStorage: SettingsStorage by inject()

    //gateway
    val loginGateway: LoginGateway by inject()
    /**
     * Each gateway is resolved by its type alone, with no qualifier, so the modules passed to
     * start need one matching definition per type, or the first read throws. The Lazy delegate
     * caches whatever the first lookup returns, so even a type declared as a factory hands out one
     * shared instance through this object.
     */
    val commonGateway: CommonGateway by inject()
    val schoolGateway: SchoolGateway by inject()
    val cardsGateway: CardsGateway by inject()
    val searchGateway: SearchGateway by inject()
    val badgesGateway: BadgesGateway by inject()
    val feedGateway: FeedGateway by inject()
    val readerGateway: ReaderGateway by inject()
    val collectionGateway: CollectionGateway by inject()
    val userPersonsGateway: UserPersonsGateway by inject()
    val userBooksGateway: UserBooksGateway by inject()
    val userCollectionsGateway: UserCollectionsGateway by inject()
    val userQuotesGateway: UserNotesGateway by inject()
    val userReadBookGateway: UserReadBooksGateway by inject()
    val userCountsGateway: UserCountsGateway by inject()
    val contentFilesGateway: ContentFilesGateway by inject()
    val positionGateway: PositionGateway by inject()
    val updateGateway: UpdateGateway by inject()
    val kidsGateway: KidsGateway by inject()
    val topGenresGateway: TopGenresGateway by inject()
    val cookieGateway: CookieGateway by inject()
    val paymentGateway: PaymentGateway by inject()
    val feedbackGateway: FeedbackGateway by inject()
    val coinsGateway: CoinsGateway by inject()
    val userStatisticGateway: UserStatisticsGateway by inject()
    val profileGateway: ProfileGateway by inject()
    val walletGateway: WalletGateway by inject()
    val contentRatingGateway: ContentRatingGateway by inject()
    val paymentPartnersGateway: PaymentPartnersGateway by inject()
    val promoCodeGateway: PromoCodeGateway by inject()
    val divinationGateway: DivinationGateway by inject()
    val kionGateway: KionGateway by inject()
    val userBookmarksGateway: UserBookmarksGateway by inject()
    val articleGateway: ArticleGateway by inject()
    val recognizeGateway: RecognizeGateway by inject()
    val multiButtonsGateway: MultiButtonsGateway by inject()
    val changedGateway: ChangedGateway by inject()
    val modalDialogGateway: ModalDialogGateway by inject()

    //repository
    val userBookRepository: UserBookRepository by inject()
    /**
     * Repositories follow the same cache-on-first-read rule as the gateways. Their order here has
     * no effect on when or in what order they are built, since each is constructed only when its
     * property is accessed.
     */
    val epubPositionsRepository: EpubPositionsRepository by inject()
    val pdfPositionsRepository: PdfPositionsRepository by inject()
    val audioPositionRepository: AudioPositionRepository by inject()
    val authRepository: AuthRepository by inject()
    val currentBookRepository: CurrentBookRepository by inject()
    val updateContentRepository: UpdateContentRepository by inject()
    val purchasedContentRepository: PurchasedContentRepository by inject()
    val modalDialogsRepository: ModalDialogsRepository by inject()
    val podcastRepository: PodcastRepository by inject()
    val wishNotificationRepository: WishNotificationRepository by inject()

    //connector
    val wishQuoteConnector: WishQuoteConnector by inject()
    /**
     * As with the other groups, a connector and anything it depends on are built by Koin at the
     * moment this property is first read, so a missing definition shows up there rather than at
     * start.
     */
    val pdfBookmarksConnector: PdfBookmarksConnector by inject()
    val epubBookmarksConnector: EpubBookmarksConnector by inject()
    val wishContentConnector: WishContentConnector by inject()
    val childWishContentConnector: ChildWishContentConnector by inject()
    val wishCollectionConnector: WishCollectionConnector by inject()
    val wishAuthorConnector: WishAuthorConnector by inject()
    val readStatusContentConnector: ReadStatusContentConnector by inject()
    val childReadStatusContentConnector: ChildReadStatusContentConnector by inject()

    //usecase
    val wishTempUseCase: WishTempUseCase by inject()
    /**
     * The use cases are looked up like every other property here, so reading one may trigger
     * construction of the gateways and repositories it needs if they were not already created.
     */
    val offlineUseCase: OfflineUseCase by inject()

    /**
     * Must be called once, before any property above is read. startKoin registers a process-wide
     * context, and a second call while one is running throws instead of replacing it. The four
     * suspend lambdas (host, childAge, isChildMode, getNotificationPermissionStatus) are passed on
     * as functions, not values. Code that receives them reads a fresh answer each time it invokes
     * them, rather than one fixed when start ran. networkConfig may be null and is forwarded
     * unchanged, as are defaultHeaders and the onSuccessResponse callback.
     */
    fun start(
        platformModule: Module,
        isLogEnable: Boolean,
        prettyPrint: Boolean,
        networkConfig: OctopusNetworkConfig?,
        host: suspend () -> String,
        childAge: suspend () -> Int,
        onSuccessResponse: ((ResponseInfoKmm) -> Unit),
        isChildMode: suspend () -> Boolean,
        defaultHeaders: Map<String, String>,
        getNotificationPermissionStatus: suspend () -> Boolean
    ): KoinApplication {
        // KoinStartAction receives all ten arguments in their declared order and is what startKoin
        // runs to configure the application. The returned KoinApplication is the global one that
        // every property above resolves from.
        return startKoin(
            KoinStartAction(
                platformModule, isLogEnable, prettyPrint, networkConfig,
                host, childAge, onSuccessResponse, isChildMode, defaultHeaders, getNotificationPermissionStatus
            )
        )
    }
}
