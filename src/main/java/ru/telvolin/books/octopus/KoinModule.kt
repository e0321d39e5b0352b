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

/**
 * Every definition here is lazy, so the database is only opened when something first resolves
 * OctopusDb or a DAO. The order of entries does not matter, because Koin resolves each get() by
 * type when it is called.
 */
internal val dbModule = module {
    single(createdAtStart = false) { OctopusDb(androidContext()) }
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
    // The five get() calls are matched by the types of SettingsStorage's constructor parameters.
    // Each one must have a definition somewhere in the loaded modules, or resolution fails the
    // first time SettingsStorage is requested.
    single(createdAtStart = false) { SettingsStorage(get(), get(), get(), get(), get()) }
}

internal val gatewayModule = module {
    // LoginClient is built inline rather than registered. Only this gateway holds it, and other
    // code cannot resolve it from Koin.
    single {
        LoginGateway(
            LoginClient(
                get<KtorClient>(),
                get<RefreshClient>(),
            ),
        )
    }
    // Both gateways share the same RefreshClient singleton. Any state inside it is therefore
    // common to the login and user-persons calls.
    single {
        UserPersonsGateway(
            UserPersonsClient(get<RefreshClient>()),
        )
    }
}
