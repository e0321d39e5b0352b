/*
 * Builds the library's Koin dependency graph. setupModules takes settings and callbacks from the
 * host and registers a fixed list of modules: common, database, network with its gateways,
 * repositories, connectors, use cases, and last the caller's platform module. Every definition in
 * this file is a single, so each type resolves to one shared instance per Koin application, built
 * on first request. Callbacks such as host, childAge and isChildMode are passed on as functions,
 * not values, so setup never calls them. Definitions find one another by type through get(), so
 * each requested type must be declared in some loaded module.
 */
package ru.telvolin.books.octopus

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import ru.telvolin.books.octopus.gateway.LoginGateway
import ru.telvolin.books.octopus.gateway.UserPersonsGateway
import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.remote.LoginClient
import ru.telvolin.books.octopus.network.remote.UserPersonsClient
import ru.telvolin.books.octopus.storage.SettingsStorage
import ru.telvolin.books.octopus.storage.dao.AppCurrentReadingBookDao
import ru.telvolin.books.octopus.storage.dao.AudioLinksDao
import ru.telvolin.books.octopus.storage.dao.AudioPositionDao
import ru.telvolin.books.octopus.storage.dao.AuthDao
import ru.telvolin.books.octopus.storage.dao.ChildOfflineContentDao
import ru.telvolin.books.octopus.storage.dao.ChildReadStatusContentDao
import ru.telvolin.books.octopus.storage.dao.ChildWishContentDao
import ru.telvolin.books.octopus.storage.dao.EpubBookmarkDao
import ru.telvolin.books.octopus.storage.dao.EpubPositionDao
import ru.telvolin.books.octopus.storage.dao.OfflineContentDao
import ru.telvolin.books.octopus.storage.dao.PdfBookmarkDao
import ru.telvolin.books.octopus.storage.dao.PdfPositionDao
import ru.telvolin.books.octopus.storage.dao.PodcastEpisodeLinksDao
import ru.telvolin.books.octopus.storage.dao.PurchasedContentDao
import ru.telvolin.books.octopus.storage.dao.ReadStatusContentDao
import ru.telvolin.books.octopus.storage.dao.SchoolCurrentReadingBookDao
import ru.telvolin.books.octopus.storage.dao.SettingsDao
import ru.telvolin.books.octopus.storage.dao.UserBookDao
import ru.telvolin.books.octopus.storage.dao.WishAuthorDao
import ru.telvolin.books.octopus.storage.dao.WishCollectionDao
import ru.telvolin.books.octopus.storage.dao.WishContentDao
import ru.telvolin.books.octopus.storage.dao.WishQuoteDao
import ru.telvolin.books.octopus.storage.database.OctopusDb
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import ru.telvolin.books.octopus.connector.ChildReadStatusContentConnector
import ru.telvolin.books.octopus.connector.ChildWishContentConnector
import ru.telvolin.books.octopus.connector.EpubBookmarksConnector
import ru.telvolin.books.octopus.connector.PdfBookmarksConnector
import ru.telvolin.books.octopus.connector.ReadStatusContentConnector
import ru.telvolin.books.octopus.connector.WishAuthorConnector
import ru.telvolin.books.octopus.connector.WishCollectionConnector
import ru.telvolin.books.octopus.connector.WishContentConnector
import ru.telvolin.books.octopus.connector.WishQuoteConnector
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
 * createdAtStart = false keeps the factory and every DAO from being built at startup, so nothing
 * here is constructed until something resolves it. Each DAO and SettingsStorage takes one
 * constructor dependency that get() resolves by type.
 */
internal val dbModule = module {
    // The factory receives the current Koin scope (this) and the parameters passed at resolution
    // (it), so a caller may pass parametersOf(...) when it first fetches it. Because it is a
    // single, parameters given on later lookups do not rebuild it.
    single(createdAtStart = false) { OctopusDbFactory(this, it) }
    single(createdAtStart = false) { SettingsDao(get()) }
    single(createdAtStart = false) { UserBookDao(get()) }
    single(createdAtStart = false) { WishContentDao(get()) }
    single(createdAtStart = false) { ChildWishContentDao(get()) }
    single(createdAtStart = false) { WishCollectionDao(get()) }
    single(createdAtStart = false) { WishAuthorDao(get()) }
    single(createdAtStart = false) { ReadStatusContentDao(get()) }
    single(createdAtStart = false) { ChildReadStatusContentDao(get()) }
    single(createdAtStart = false) { WishQuoteDao(get()) }
    single(createdAtStart = false) { EpubPositionDao(get()) }
    single(createdAtStart = false) { PdfPositionDao(get()) }
    single(createdAtStart = false) { EpubBookmarkDao(get()) }
    single(createdAtStart = false) { AuthDao(get()) }
    single(createdAtStart = false) { PdfBookmarkDao(get()) }
    single(createdAtStart = false) { AppCurrentReadingBookDao(get()) }
    single(createdAtStart = false) { SchoolCurrentReadingBookDao(get()) }
    single(createdAtStart = false) { OfflineContentDao(get()) }
    single(createdAtStart = false) { ChildOfflineContentDao(get()) }
    single(createdAtStart = false) { AudioLinksDao(get()) }
    single(createdAtStart = false) { PodcastEpisodeLinksDao(get()) }
    single(createdAtStart = false) { AudioPositionDao(get()) }
    single(createdAtStart = false) { PurchasedContentDao(get()) }
    single(createdAtStart = false) { SettingsStorage(get()) }
}

/**
 * Both gateways pull their HTTP clients from the container. This module only resolves when
 * KtorClient and RefreshClient definitions, such as those in networkModule, are loaded alongside
 * it.
 */
internal val gatewayModule = module {
    single {
        // LoginClient is built inline rather than registered here, so this module offers it only
        // inside LoginGateway and not through get<LoginClient>().
        LoginGateway(
            LoginClient(
                get<KtorClient>(),
                get<RefreshClient>(),
            ),
        )
    }
    // UserPersonsClient receives only RefreshClient, while LoginClient also takes the KtorClient.
    single {
        UserPersonsGateway(
            UserPersonsClient(get<RefreshClient>()),
        )
    }
}

/**
 * Registers the modules on this KoinApplication in the order listed, with platformModule last, so
 * platform code can supply types that the shared definitions resolve with get(). Each parameter
 * goes only to the modules that use it: childAge to repositories, isChildMode to connectors and
 * use cases, and isUserAllowedPermissionDialogs to connectors.
 */
fun KoinApplication.setupModules(
    platformModule: Module,
    isLogEnable: Boolean,
    prettyPrint: Boolean,
    networkConfig: OctopusNetworkConfig?,
    host: suspend () -> String,
    childAge: suspend () -> Int,
    onSuccessResponse: (info: ResponseInfoKmm) -> Unit,
    isChildMode: suspend () -> Boolean,
    defaultHeaders: Map<String, String>,
    isUserAllowedPermissionDialogs: suspend () -> Boolean,
) = modules(
    listOf(
        commonModule(),
        dbModule(),
        networkModule(isLogEnable, prettyPrint, networkConfig, host, onSuccessResponse, defaultHeaders),
        repositoryModule(childAge),
        connectorModule(isUserAllowedPermissionDialogs, isChildMode),
        useCaseModule(isChildMode),
        platformModule,
    )
)

/**
 * Each call wraps the shared declarations in a fresh Module instance.
 */
fun commonModule() = module {
    commonModuleDeclaration()
}

/**
 * setupModules calls this function, which builds its definitions from dbModuleDeclaration() rather
 * than from the dbModule property's list above.
 */
fun dbModule() = module {
    dbModuleDeclaration()
}

/**
 * The closures below capture the network parameters, which are used only when the KtorClient
 * single is first resolved.
 */
private fun networkModule(
    isLogEnable: Boolean,
    prettyPrint: Boolean,
    networkConfig: OctopusNetworkConfig?,
    host: suspend () -> String,
    onSuccessResponse: (info: ResponseInfoKmm) -> Unit,
    defaultHeaders: Map<String, String>,
) = module {
    single<KtorClient> {
        // The client is built once per Koin application. host and onSuccessResponse stay
        // functions, so ktorClientCreator decides whether they are read per request or only once.
        ktorClientCreator(
            isLogEnable = isLogEnable,
            prettyPrint = prettyPrint,
            networkConfig = networkConfig,
            host = host,
            onSuccessResponse = onSuccessResponse,
            defaultHeaders = defaultHeaders,
        )
    }
    single<RefreshClient> {
        // refreshClientCreator is evaluated inside the definition lambda, so it runs when
        // RefreshClient is first resolved. After that, both gateways share the same instance.
        refreshClientCreator
    }

    // Gateway definitions are part of the network module
    includes(gatewayModule())
}

/**
 * Being private, this function reaches outside code only through networkModule's includes. It
 * builds its definitions from gatewayModuleDeclaration().
 */
private fun gatewayModule() = module {
    gatewayModuleDeclaration()
}

/**
 * Each repository is bound with single<T> to its declared type, so consumers must request exactly
 * that type. childAge goes only to the child-mode creators, which receive the function itself and
 * not a fixed age.
 */
fun repositoryModule(
    childAge: suspend () -> Int,
) = module {
    single<StateManagerApi> {
        stateManagerCreator
    }
    single<UserBookRepository> {
        userBookRepositoryCreator
    }
    single<EpubPositionsRepository> {
        epubPositionsRepositoryCreator
    }

    single<PdfPositionsRepository> {
        pdfPositionsRepositoryCreator
    }
    single<AudioPositionRepository> {
        audioPositionRepositoryCreator
    }
    single<AuthRepository> {
        authRepositoryCreator
    }
    single<CurrentBookRepository> {
        currentBookRepositoryCreator
    }
    single<UpdateContentRepository> {
        updateContentRepositoryCreator
    }
    single<WishQuoteRepository> {
        wishQuoteRepositoryCreator
    }
    single<EpubBookmarksRepository> {
        epubBookmarksRepositoryCreator
    }
    single<WishContentRepository> {
        wishContentRepositoryCreator
    }
    single<ChildWishContentRepository> {
        childWishContentRepositoryCreator(childAge)
    }
    single<WishCollectionRepository> {
        wishCollectionRepositoryCreator
    }
    single<WishAuthorRepository> {
        wishAuthorRepositoryCreator
    }
    single<ReadStatusContentRepository> {
        readStatusContentRepositoryCreator
    }
    single<ChildReadStatusContentRepository> {
        childReadStatusContentRepositoryCreator(childAge)
    }
    single<PdfBookmarksRepository> {
        pdfBookmarksRepositoryCreator
    }
    // Two LoadedInfoApi instances, told apart by qualifier: app and child mode
    single<LoadedInfoApi>(named("app_loaded_api")) {
        appLoadedInfoApiCreator
    }
    // Consumers must request this with named("child_loaded_api"). A plain get<LoadedInfoApi>() has
    // no qualifier and matches neither qualified definition.
    single<LoadedInfoApi>(named("child_loaded_api")) {
        childLoadedInfoApiCreator(childAge)
    }
    single<ContentFilesAudioApi> {
        contentFilesAudioApiCreator
    }
    single<ContentFilesPodcastApi> {
        contentFilesPodcastApiCreator
    }
    single<PurchasedContentRepository> {
        purchasedContentRepositoryCreator
    }
    single<PodcastRepository> {
        podcastRepositoryCreator
    }
    single<WishNotificationRepository> {
        wishNotificationRepositoryCreator
    }
    single<ModalDialogsRepository> {
        modalDialogsRepositoryCreator
    }
}

/**
 * isChildMode and isUserAllowedPermissionDialogs reach only the wish-content connector. The other
 * connectors come from creators that take no arguments here.
 */
fun connectorModule(
    isUserAllowedPermissionDialogs: suspend () -> Boolean,
    isChildMode: suspend () -> Boolean,
) = module {
    single<WishQuoteConnector> {
        wishQuoteConnectorCreator
    }
    single<PdfBookmarksConnector> {
        pdfBookmarksConnectorCreator
    }

    single<EpubBookmarksConnector> {
        epubBookmarksConnectorCreator
    }
    single<WishContentConnector> {
        // isChildMode comes first, then isUserAllowedPermissionDialogs. Both are suspend Boolean
        // suppliers, so swapping them would still compile and silently mix up the two flags.
        wishContentConnectorCreator(isChildMode, isUserAllowedPermissionDialogs)
    }
    single<ChildWishContentConnector> {
        childWishContentConnectorCreator
    }
    single<WishCollectionConnector> {
        wishCollectionConnectorCreator
    }
    single<WishAuthorConnector> {
        wishAuthorConnectorCreator
    }
    single<ReadStatusContentConnector> {
        readStatusContentConnectorCreator
    }
    single<ChildReadStatusContentConnector> {
        childReadStatusContentConnectorCreator
    }
}

/**
 * This module gets the same isChildMode function as connectorModule, so connectors and use cases
 * read the child-mode flag from one shared source.
 */
fun useCaseModule(
    isChildMode: suspend () -> Boolean,
) = module {
    single<WishTempUseCase> {
        wishTempUseCaseCreator
    }
    single<OfflineUseCase> {
        // Only the offline use case takes the child-mode flag in this module; the temporary wish
        // use case is built without it.
        offlineUseCaseCreator(isChildMode)
    }
}
