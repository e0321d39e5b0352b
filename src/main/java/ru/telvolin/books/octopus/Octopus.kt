/*
 * Gives the rest of the app one object from which to reach networking gateways, repositories,
 * content connectors and use cases, each fetched from KoinHolder the first time it is read.
 * Constructing it also does two things. It hands the auth repository's token handlers to the
 * RefreshClient. It then schedules the wish tracking use case to start after a short pause.
 * KoinHolder must therefore be able to provide RefreshClient, a CoroutineScope and every
 * dependency listed here before the first instance is created. Otherwise construction, or the
 * first read of a property, fails inside the container lookup.
 */
package ru.telvolin.books.octopus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.get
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
import ru.telvolin.books.octopus.network.client.RefreshClient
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
 * Holds no state of its own beyond the lazy delegates. Each property resolves its dependency
 * through KoinHolder on first access and keeps that reference for the life of this instance. Two
 * Octopus instances each cache their own reference. Whether those references point to the same
 * object depends on how KoinHolder provides it.
 */
class Octopus {
    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first reads from several threads
     * still run the KoinHolder lookup only once per instance.
     */
    val settingsStorage: SettingsStorage by lazy { KoinHolder.settingsStorage }

    /**
     * The gateways below follow one pattern: nothing is resolved until the property is read.
     * Unused gateways never touch the container, and a missing binding only surfaces when that
     * particular property is first read.
     */
    val loginGateway: LoginGateway by lazy { KoinHolder.loginGateway }
    val commonGateway: CommonGateway by lazy { KoinHolder.commonGateway }
    val schoolGateway: SchoolGateway by lazy { KoinHolder.schoolGateway }
    val cardsGateway: CardsGateway by lazy { KoinHolder.cardsGateway }
    val searchGateway: SearchGateway by lazy { KoinHolder.searchGateway }
    val badgesGateway: BadgesGateway by lazy { KoinHolder.badgesGateway }
    val feedGateway: FeedGateway by lazy { KoinHolder.feedGateway }
    val readerGateway: ReaderGateway by lazy { KoinHolder.readerGateway }
    val collectionGateway: CollectionGateway by lazy { KoinHolder.collectionGateway }
    val userPersonsGateway: UserPersonsGateway by lazy { KoinHolder.userPersonsGateway }
    val userBooksGateway: UserBooksGateway by lazy { KoinHolder.userBooksGateway }
    val userCollectionsGateway: UserCollectionsGateway by lazy { KoinHolder.userCollectionsGateway }
    /**
     * The property name and its type differ. Callers reach the UserNotesGateway binding through
     * the name userQuotesGateway, so renaming either side changes the public surface.
     */
    val userQuotesGateway: UserNotesGateway by lazy { KoinHolder.userQuotesGateway }
    val userReadBookGateway: UserReadBooksGateway by lazy { KoinHolder.userReadBookGateway }
    val userCountsGateway: UserCountsGateway by lazy { KoinHolder.userCountsGateway }
    val contentFilesGateway: ContentFilesGateway by lazy { KoinHolder.contentFilesGateway }
    val positionGateway: PositionGateway by lazy { KoinHolder.positionGateway }
    val updateGateway: UpdateGateway by lazy { KoinHolder.updateGateway }
    val kidsGateway: KidsGateway by lazy { KoinHolder.kidsGateway }
    val topGenresGateway: TopGenresGateway by lazy { KoinHolder.topGenresGateway }
    val cookieGateway: CookieGateway by lazy { KoinHolder.cookieGateway }
    val paymentGateway: PaymentGateway by lazy { KoinHolder.paymentGateway }
    val feedbackGateway: FeedbackGateway by lazy { KoinHolder.feedbackGateway }
    val coinsGateway: CoinsGateway by lazy { KoinHolder.coinsGateway }
    val userStatisticGateway: UserStatisticsGateway by lazy { KoinHolder.userStatisticGateway }
    val profileGateway: ProfileGateway by lazy { KoinHolder.profileGateway }
    val walletGateway: WalletGateway by lazy { KoinHolder.walletGateway }
    val contentRatingGateway: ContentRatingGateway by lazy { KoinHolder.contentRatingGateway }
    val paymentPartnersGateway: PaymentPartnersGateway by lazy { KoinHolder.paymentPartnersGateway }
    val promoCodeGateway: PromoCodeGateway by lazy { KoinHolder.promoCodeGateway }
    val divinationGateway: DivinationGateway by lazy { KoinHolder.divinationGateway }
    val kionGateway: KionGateway by lazy { KoinHolder.kionGateway }
    val userBookmarksGateway: UserBookmarksGateway by lazy { KoinHolder.userBookmarksGateway }
    val articleGateway: ArticleGateway by lazy { KoinHolder.articleGateway }
    val recognizeGateway: RecognizeGateway by lazy { KoinHolder.recognizeGateway }
    val multiButtonsGateway: MultiButtonsGateway by lazy { KoinHolder.multiButtonsGateway }
    val changedGateway: ChangedGateway by lazy { KoinHolder.changedGateway }

    /**
     * Repositories, connectors and use cases use the same lazy lookup as the gateways. Only
     * authRepository and wishTempUseCase are read by this class itself; all the others wait for
     * outside callers.
     */
    val userBookRepository: UserBookRepository by lazy { KoinHolder.userBookRepository }
    val epubPositionsRepository: EpubPositionsRepository by lazy { KoinHolder.epubPositionsRepository }
    val pdfPositionsRepository: PdfPositionsRepository by lazy { KoinHolder.pdfPositionsRepository }
    val audioPositionRepository: AudioPositionRepository by lazy { KoinHolder.audioPositionRepository }
    /**
     * Resolved during construction rather than lazily on demand, because the init block below
     * takes bound references to its methods.
     */
    val authRepository: AuthRepository by lazy { KoinHolder.authRepository }
    val currentBookRepository: CurrentBookRepository by lazy { KoinHolder.currentBookRepository }
    val updateContentRepository: UpdateContentRepository by lazy { KoinHolder.updateContentRepository }
    val purchasedContentRepository: PurchasedContentRepository by lazy { KoinHolder.purchasedContentRepository }
    val modalDialogsRepository: ModalDialogsRepository by lazy { KoinHolder.modalDialogsRepository }
    val podcastRepository: PodcastRepository by lazy { KoinHolder.podcastRepository }
    val wishNotificationRepository: WishNotificationRepository by lazy { KoinHolder.wishNotificationRepository }
    val wishQuoteConnector: WishQuoteConnector by lazy { KoinHolder.wishQuoteConnector }
    val pdfBookmarksConnector: PdfBookmarksConnector by lazy { KoinHolder.pdfBookmarksConnector }
    val epubBookmarksConnector: EpubBookmarksConnector by lazy { KoinHolder.epubBookmarksConnector }
    val wishContentConnector: WishContentConnector by lazy { KoinHolder.wishContentConnector }
    val childWishContentConnector: ChildWishContentConnector by lazy { KoinHolder.childWishContentConnector }
    val wishCollectionConnector: WishCollectionConnector by lazy { KoinHolder.wishCollectionConnector }
    val wishAuthorConnector: WishAuthorConnector by lazy { KoinHolder.wishAuthorConnector }
    val readStatusContentConnector: ReadStatusContentConnector by lazy { KoinHolder.readStatusContentConnector }
    val childReadStatusContentConnector: ChildReadStatusContentConnector by lazy { KoinHolder.childReadStatusContentConnector }
    /**
     * First read happens inside the delayed coroutine started in init, not on the constructor's
     * thread, unless a caller reads it earlier.
     */
    val wishTempUseCase: WishTempUseCase by lazy { KoinHolder.wishTempUseCase }
    val offlineUseCase: OfflineUseCase by lazy { KoinHolder.offlineUseCase }

    /**
     * This block must stay below the property declarations. Kotlin runs initializers in source
     * order, so moving it above them would use delegates that are still null and throw during
     * construction.
     */
    init {
        // Token refresh, dead token and server logout are handled by the auth repository
        KoinHolder.get<RefreshClient>().registerCallbacks(
            authRepository::refreshToken,
            authRepository::onTokenDead,
            authRepository::onLogoutByServer,
        )
        // The scope comes from KoinHolder, so the coroutine lives as long as that scope, not this
        // object. Each new Octopus repeats the callback registration and launches one more
        // coroutine.
        KoinHolder.get<CoroutineScope>().launch {
            // Suspends for two thousand milliseconds without blocking a thread, so the constructor
            // returns immediately. If the scope is cancelled during this wait, delay throws
            // CancellationException and the tracking below never starts.
            delay(2_000)
            // Runs once per constructed Octopus, after the pause. Any exception here goes to the
            // scope's handling rather than to whoever built this object, because the constructor
            // has already returned.
            wishTempUseCase.startTrackUpdateUseCase()
        }
    }
}
