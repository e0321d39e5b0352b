/*
 * Extensions on Koin's Module and Scope from which the dependency graph is assembled. The Module
 * extensions register definitions. gatewayModuleDeclaration includes gatewayModule and adds one
 * single per gateway. Some gateways are built inline around a new network client, and the others
 * are built by a named definition that receives the scope and the lookup parameters. The Scope
 * extensions are creators: each passes its factory to the private resolveBy, which invokes it with
 * the calling scope and an empty parameter holder, so dependencies come from whichever scope the
 * creator runs in. Creators that take suspend lambdas hand them over uncalled, and the built
 * object invokes them later.
 */
package ru.telvolin.books.octopus

import org.koin.core.module.Module
import org.koin.core.parameter.emptyParametersHolder
import org.koin.core.scope.Scope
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
import ru.telvolin.books.octopus.gateway.CardsGateway
import ru.telvolin.books.octopus.gateway.ChangedGateway
import ru.telvolin.books.octopus.gateway.CoinsGateway
import ru.telvolin.books.octopus.gateway.CommonGateway
import ru.telvolin.books.octopus.gateway.ContentFilesGateway
import ru.telvolin.books.octopus.gateway.ContentRatingGateway
import ru.telvolin.books.octopus.gateway.CookieGateway
import ru.telvolin.books.octopus.gateway.DivinationGateway
import ru.telvolin.books.octopus.gateway.FeedbackGateway
import ru.telvolin.books.octopus.gateway.KidsGateway
import ru.telvolin.books.octopus.gateway.KionGateway
import ru.telvolin.books.octopus.gateway.ModalDialogGateway
import ru.telvolin.books.octopus.gateway.MultiButtonsGateway
import ru.telvolin.books.octopus.gateway.PositionGateway
import ru.telvolin.books.octopus.gateway.ProfileGateway
import ru.telvolin.books.octopus.gateway.PromoCodeGateway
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
import ru.telvolin.books.octopus.gateway.UserReadBooksGateway
import ru.telvolin.books.octopus.gateway.UserStatisticsGateway
import ru.telvolin.books.octopus.gateway.WalletGateway
import ru.telvolin.books.octopus.gateway.payments.PaymentGateway
import ru.telvolin.books.octopus.gateway.payments.PaymentPartnersGateway
import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.remote.ArticleClient
import ru.telvolin.books.octopus.network.remote.CardsClient
import ru.telvolin.books.octopus.network.remote.ChangedClient
import ru.telvolin.books.octopus.network.remote.ContentRatingClient
import ru.telvolin.books.octopus.network.remote.DivinationClient
import ru.telvolin.books.octopus.network.remote.KionClient
import ru.telvolin.books.octopus.network.remote.ModalDialogClient
import ru.telvolin.books.octopus.network.remote.MultiButtonsClient
import ru.telvolin.books.octopus.network.remote.ProfileClient
import ru.telvolin.books.octopus.network.remote.PromoCodeClient
import ru.telvolin.books.octopus.network.remote.RecognizeClient
import ru.telvolin.books.octopus.network.remote.SchoolClient
import ru.telvolin.books.octopus.network.remote.SearchClient
import ru.telvolin.books.octopus.network.remote.UserBookmarksClient
import ru.telvolin.books.octopus.network.remote.WalletClient
import ru.telvolin.books.octopus.network.remote.payments.PaymentPartnersClient
import ru.telvolin.books.octopus.processor.state.StateManagerApi
import ru.telvolin.books.octopus.repository.AudioPositionRepository
import ru.telvolin.books.octopus.repository.AuthRepository
import ru.telvolin.books.octopus.repository.ChildReadStatusContentRepository
import ru.telvolin.books.octopus.repository.ChildWishContentRepository
import ru.telvolin.books.octopus.repository.CurrentBookRepository
import ru.telvolin.books.octopus.repository.EpubBookmarksRepository
import ru.telvolin.books.octopus.repository.EpubPositionsRepository
import ru.telvolin.books.octopus.repository.ModalDialogsRepository
import ru.telvolin.books.octopus.repository.PdfBookmarksRepository
import ru.telvolin.books.octopus.repository.PdfPositionsRepository
import ru.telvolin.books.octopus.repository.PodcastRepository
import ru.telvolin.books.octopus.repository.PurchasedContentRepository
import ru.telvolin.books.octopus.repository.ReadStatusContentRepository
import ru.telvolin.books.octopus.repository.UserBookRepository
import ru.telvolin.books.octopus.repository.WishAuthorRepository
import ru.telvolin.books.octopus.repository.WishCollectionRepository
import ru.telvolin.books.octopus.repository.WishContentRepository
import ru.telvolin.books.octopus.repository.WishNotificationRepository
import ru.telvolin.books.octopus.repository.WishQuoteRepository
import ru.telvolin.books.octopus.repository.offline.ContentFilesAudioApi
import ru.telvolin.books.octopus.repository.offline.ContentFilesPodcastApi
import ru.telvolin.books.octopus.repository.offline.LoadedInfoApi
import ru.telvolin.books.octopus.repository.offline.UpdateContentRepository
import ru.telvolin.books.octopus.usecase.WishTempUseCase
import ru.telvolin.books.octopus.usecase.offline.OfflineUseCase

/**
 * The creators the Koin modules of KoinModule.kt name: each builds its object inside the
 * resolving scope through the factory or definition declared for that type.
 */
private fun <T> Scope.resolveBy(factory: (Scope, org.koin.core.parameter.ParametersHolder) -> T): T =
    factory(this, emptyParametersHolder())

/**
 * Hands the module to CommonModuleDefinition and returns whatever that call returns; nothing is
 * registered directly on this line.
 */
internal fun Module.commonModuleDeclaration() = CommonModuleDefinition(this)

/**
 * Only adds dbModule to this module's includes, so loading this module also loads dbModule's
 * definitions; the result is Unit.
 */
internal fun Module.dbModuleDeclaration() = includes(dbModule)

/**
 * Each gateway is a Koin single, so it is built lazily on its first lookup and then shared by
 * every later injection from the same container.
 */
internal fun Module.gatewayModuleDeclaration() {
    // Brings in gatewayModule's definitions, so whoever loads this module also gets those bindings
    // without listing gatewayModule separately.
    includes(gatewayModule)
    // Inside a single, this is the resolving Scope and it is the ParametersHolder given at lookup.
    // Both go to the named definition, and the result is registered under the type argument, here
    // CommonGateway.
    single<CommonGateway> { CommonGatewayDefinition(this, it) }
    // The explicit type argument makes get() resolve the RefreshClient binding. In the inline
    // definitions below, get() takes its type from the client constructor's parameter instead.
    single<SchoolGateway> { SchoolGateway(SchoolClient(get<RefreshClient>())) }
    single<CardsGateway> { CardsGateway(CardsClient(get())) }
    single<SearchGateway> { SearchGateway(SearchClient(get())) }
    // These four have no type argument, so each is bound under the return type of its call, and
    // code must inject that exact type to find it.
    single { BadgesGatewaySingle(this, it) }
    single { FeedGatewaySingle(this, it) }
    single { ReaderGatewaySingle(this, it) }
    single { CollectionGatewaySingle(this, it) }
    single<UserBooksGateway> { UserBooksGatewayDefinition(this, it) }
    single<UserCollectionsGateway> { UserCollectionsGatewayDefinition(this, it) }
    single<UserNotesGateway> { UserNotesGatewayDefinition(this, it) }
    single<UserReadBooksGateway> { UserReadBooksGatewayDefinition(this, it) }
    single<UserCountsGateway> { UserCountsGatewayDefinition(this, it) }
    single<ContentFilesGateway> { ContentFilesGatewayDefinition(this, it) }
    single<PositionGateway> { PositionGatewayDefinition(this, it) }
    single<UpdateGateway> { UpdateGatewayDefinition(this, it) }
    single<KidsGateway> { KidsGatewayDefinition(this, it) }
    single<TopGenresGateway> { TopGenresGatewayDefinition(this, it) }
    single<CookieGateway> { CookieGatewayDefinition(this, it) }
    single<PaymentGateway> { PaymentGatewayDefinition(this, it) }
    single<FeedbackGateway> { FeedbackGatewayDefinition(this, it) }
    single<CoinsGateway> { CoinsGatewayDefinition(this, it) }
    single<UserStatisticsGateway> { UserStatisticsGatewayDefinition(this, it) }
    // Inline pattern: the client is constructed inside the single's lambda, so each such client
    // belongs to its gateway alone and is created only when that gateway is first requested.
    single<ProfileGateway> { ProfileGateway(ProfileClient(get())) }
    single<WalletGateway> { WalletGateway(WalletClient(get())) }
    single<ContentRatingGateway> { ContentRatingGateway(ContentRatingClient(get())) }
    single<PaymentPartnersGateway> { PaymentPartnersGateway(PaymentPartnersClient(get())) }
    single<PromoCodeGateway> { PromoCodeGateway(PromoCodeClient(get())) }
    single<DivinationGateway> { DivinationGateway(DivinationClient(get())) }
    single<KionGateway> { KionGateway(KionClient(get())) }
    single<UserBookmarksGateway> { UserBookmarksGateway(UserBookmarksClient(get())) }
    single<ArticleGateway> { ArticleGateway(ArticleClient(get())) }
    single<RecognizeGateway> { RecognizeGateway(RecognizeClient(get())) }
    single<MultiButtonsGateway> { MultiButtonsGateway(MultiButtonsClient(get())) }
    single<ChangedGateway> { ChangedGateway(ChangedClient(get())) }
    single<ModalDialogGateway> { ModalDialogGateway(ModalDialogClient(get())) }
}

/**
 * Builds KtorClientSingle from these arguments and runs it in this scope. host is passed uncalled,
 * so the host string is produced whenever the client invokes it, not at creation. The arguments go
 * in a different order from the parameters here, with defaultHeaders before onSuccessResponse, so
 * any change to KtorClientSingle's parameter order must be mirrored in this call.
 */
internal fun Scope.ktorClientCreator(
    isLogEnable: Boolean,
    prettyPrint: Boolean,
    networkConfig: OctopusNetworkConfig?,
    host: suspend () -> String,
    onSuccessResponse: (ResponseInfoKmm) -> Unit,
    defaultHeaders: Map<String, String>,
): KtorClient = resolveBy(KtorClientSingle(isLogEnable, prettyPrint, networkConfig, host, defaultHeaders, onSuccessResponse))

/**
 * These are property getters, so every read runs resolveBy again and stores nothing. Whether two
 * reads yield the same object depends on the factory, not on this line.
 */
internal val Scope.refreshClientCreator: RefreshClient get() = resolveBy(RefreshClientSingle)
internal val Scope.stateManagerCreator: StateManagerApi get() = resolveBy(StateManagerSingle)
internal val Scope.userBookRepositoryCreator: UserBookRepository get() = resolveBy(UserBookRepositoryDefinition)
/**
 * resolveBy's T is inferred from the declared property type, so a factory whose result is not an
 * EpubPositionsRepository fails to compile here.
 */
internal val Scope.epubPositionsRepositoryCreator: EpubPositionsRepository get() = resolveBy(EpubPositionsRepositoryFactory)
internal val Scope.pdfPositionsRepositoryCreator: PdfPositionsRepository get() = resolveBy(PdfPositionsRepositoryFactory)
internal val Scope.audioPositionRepositoryCreator: AudioPositionRepository get() = resolveBy(AudioPositionRepositoryFactory)
internal val Scope.authRepositoryCreator: AuthRepository get() = resolveBy(AuthRepositoryFactory)
internal val Scope.currentBookRepositoryCreator: CurrentBookRepository get() = resolveBy(CurrentBookRepositoryFactory)
internal val Scope.updateContentRepositoryCreator: UpdateContentRepository get() = resolveBy(UpdateContentRepositoryFactory)
internal val Scope.wishQuoteRepositoryCreator: WishQuoteRepository get() = resolveBy(WishQuoteRepositoryFactory)
internal val Scope.epubBookmarksRepositoryCreator: EpubBookmarksRepository get() = resolveBy(EpubBookmarksRepositorySingle)
internal val Scope.wishContentRepositoryCreator: WishContentRepository get() = resolveBy(WishContentRepositorySingle)
/**
 * childAge is captured, not called. The repository asks for the age when it needs it, so the value
 * is read at that moment rather than fixed when the repository is built.
 */
internal fun Scope.childWishContentRepositoryCreator(childAge: suspend () -> Int): ChildWishContentRepository =
    resolveBy(ChildWishContentRepositorySingle(childAge))
internal val Scope.wishCollectionRepositoryCreator: WishCollectionRepository get() = resolveBy(WishCollectionRepositorySingle)
internal val Scope.wishAuthorRepositoryCreator: WishAuthorRepository get() = resolveBy(WishAuthorRepositoryDefinition)
internal val Scope.readStatusContentRepositoryCreator: ReadStatusContentRepository get() = resolveBy(ReadStatusContentRepositoryDefinition)
/**
 * Same pattern as childWishContentRepositoryCreator: a new definition is made from the age
 * supplier on each call, then resolved in this scope.
 */
internal fun Scope.childReadStatusContentRepositoryCreator(childAge: suspend () -> Int): ChildReadStatusContentRepository =
    resolveBy(ChildReadStatusContentRepositoryDefinition(childAge))
internal val Scope.pdfBookmarksRepositoryCreator: PdfBookmarksRepository get() = resolveBy(PdfBookmarksRepositoryDefinition)
/**
 * Both this and childLoadedInfoApiCreator return LoadedInfoApi but come from different
 * definitions, so callers pick app or child data by choosing the creator; only the child one takes
 * the age supplier.
 */
internal val Scope.appLoadedInfoApiCreator: LoadedInfoApi get() = resolveBy(OfflineContentRepositoryDefinition)
internal fun Scope.childLoadedInfoApiCreator(childAge: suspend () -> Int): LoadedInfoApi =
    resolveBy(ChildOfflineContentRepositoryDefinition(childAge))
/**
 * The declared type, not the definition's name, fixes what callers receive:
 * ContentFilesRepositoryDefinition is exposed here only as ContentFilesAudioApi.
 */
internal val Scope.contentFilesAudioApiCreator: ContentFilesAudioApi get() = resolveBy(ContentFilesRepositoryDefinition)
internal val Scope.contentFilesPodcastApiCreator: ContentFilesPodcastApi get() = resolveBy(ContentFilesPodcastRepositoryDefinition)
internal val Scope.purchasedContentRepositoryCreator: PurchasedContentRepository get() = resolveBy(PurchasedContentRepositoryDefinition)
internal val Scope.podcastRepositoryCreator: PodcastRepository get() = resolveBy(PodcastRepositoryDefinition)
/**
 * WishNotificationRepositoryDefinition is called on every read to obtain the factory, whereas its
 * neighbours pass a named value as it is.
 */
internal val Scope.wishNotificationRepositoryCreator: WishNotificationRepository get() = resolveBy(WishNotificationRepositoryDefinition())
internal val Scope.modalDialogsRepositoryCreator: ModalDialogsRepository get() = resolveBy(ModalDialogsRepositoryFactory)
internal val Scope.wishQuoteConnectorCreator: WishQuoteConnector get() = resolveBy(WishQuoteConnectorFactory)
internal val Scope.pdfBookmarksConnectorCreator: PdfBookmarksConnector get() = resolveBy(PdfBookmarksConnectorFactory)
internal val Scope.epubBookmarksConnectorCreator: EpubBookmarksConnector get() = resolveBy(EpubBookmarksConnectorFactory)
/**
 * Both flags are suspend suppliers handed over uncalled. The connector asks for each one when it
 * needs it, so their values are not taken when the connector is created.
 */
internal fun Scope.wishContentConnectorCreator(
    isChildMode: suspend () -> Boolean,
    isUserAllowedPermissionDialogs: suspend () -> Boolean,
): WishContentConnector = resolveBy(WishContentConnectorFactory(isChildMode, isUserAllowedPermissionDialogs))
/**
 * Unlike childWishContentRepositoryCreator, this child creator takes no age or mode supplier and
 * needs nothing beyond the scope.
 */
internal val Scope.childWishContentConnectorCreator: ChildWishContentConnector get() = resolveBy(ChildWishContentConnectorFactory)
internal val Scope.wishCollectionConnectorCreator: WishCollectionConnector get() = resolveBy(WishCollectionConnectorFactory)
internal val Scope.wishAuthorConnectorCreator: WishAuthorConnector get() = resolveBy(WishAuthorConnectorFactory)
internal val Scope.readStatusContentConnectorCreator: ReadStatusContentConnector get() = resolveBy(ReadStatusContentConnectorFactory)
internal val Scope.childReadStatusContentConnectorCreator: ChildReadStatusContentConnector get() =
    resolveBy(ChildReadStatusContentConnectorFactory)
/**
 * Resolved with empty parameters like the other property creators, so WishTempUseCaseFactory must
 * get everything it needs from the scope itself.
 */
internal val Scope.wishTempUseCaseCreator: WishTempUseCase get() = resolveBy(WishTempUseCaseFactory)
/**
 * isChildMode reaches OfflineUseCaseFactory uncalled, and each call of this function builds a new
 * factory value before resolving it in the calling scope.
 */
internal fun Scope.offlineUseCaseCreator(isChildMode: suspend () -> Boolean): OfflineUseCase =
    resolveBy(OfflineUseCaseFactory(isChildMode))
