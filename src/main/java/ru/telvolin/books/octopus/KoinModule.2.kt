package ru.telvolin.books.octopus

import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.telvolin.books.octopus.connector.ChildReadStatusContentConnector
import ru.telvolin.books.octopus.connector.ChildWishContentConnector
import ru.telvolin.books.octopus.connector.EpubBookmarksConnector
import ru.telvolin.books.octopus.connector.PdfBookmarksConnector
import ru.telvolin.books.octopus.connector.ReadStatusContentConnector
import ru.telvolin.books.octopus.connector.WishAuthorConnector
import ru.telvolin.books.octopus.connector.WishCollectionConnector
import ru.telvolin.books.octopus.connector.WishContentConnector
import ru.telvolin.books.octopus.connector.WishQuoteConnector
import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.client.RefreshClient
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
 * Modules load in list order, but dependencies resolve lazily on first get, so order matters only
 * where definitions collide. platformModule loads last, so when overriding is allowed its
 * definitions replace same-typed ones declared above.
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

fun commonModule() = module {
    commonModuleDeclaration()
}

fun dbModule() = module {
    dbModuleDeclaration()
}

private fun networkModule(
    isLogEnable: Boolean,
    prettyPrint: Boolean,
    networkConfig: OctopusNetworkConfig?,
    host: suspend () -> String,
    onSuccessResponse: (info: ResponseInfoKmm) -> Unit,
    defaultHeaders: Map<String, String>,
) = module {
    // Each single in these modules is built on its first resolution and then shared for the life
    // of this Koin application, so its creator runs once.
    single<KtorClient> {
        ktorClientCreator(
            isLogEnable = isLogEnable,
            prettyPrint = prettyPrint,
            networkConfig = networkConfig,
            host = host,
            onSuccessResponse = onSuccessResponse,
            defaultHeaders = defaultHeaders,
        )
    }
    // RefreshClient is a separate definition from KtorClient and takes none of the logging, host
    // or header settings passed to this module.
    single<RefreshClient> {
        refreshClientCreator
    }

    // Gateway definitions are part of the network module
    includes(gatewayModule())
}

private fun gatewayModule() = module {
    gatewayModuleDeclaration()
}

/**
 * childAge is the only setting this module takes; all other repositories come from parameterless
 * creators.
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
        // Only the child repositories and the child LoadedInfoApi receive childAge; the other
        // repositories are built without an age.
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
    // Both LoadedInfoApi definitions must be injected with their qualifier, e.g.
    // get<LoadedInfoApi>(named("child_loaded_api")). The strings must match exactly, and an
    // unqualified get resolves neither.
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
        // This is the only connector given the mode and permission-dialog lambdas; the other
        // connectors are built without them.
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

fun useCaseModule(
    isChildMode: suspend () -> Boolean,
) = module {
    single<WishTempUseCase> {
        wishTempUseCaseCreator
    }
    single<OfflineUseCase> {
        // This is the same isChildMode lambda that the connector module receives, so both ask one
        // source for the mode.
        offlineUseCaseCreator(isChildMode)
    }
}
