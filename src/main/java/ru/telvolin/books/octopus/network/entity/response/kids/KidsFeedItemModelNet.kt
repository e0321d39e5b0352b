/*
 * Describes one kids feed entry for JSON decoding, with separate nullable slots for a single
 * collection, a collection list, a banner, read-book data and client books.
 */
package ru.telvolin.books.octopus.network.entity.response.kids

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.base.EmptyObj
import ru.telvolin.books.octopus.network.entity.response.favorites.ClientKidsReadBookListWithCountNet
import ru.telvolin.books.octopus.network.entity.response.feed.BannerModelNet
import ru.telvolin.books.octopus.network.entity.response.feed.PileModelNet

/**
 * Every property defaults to null, so a payload missing any key still decodes and leaves that slot
 * empty.
 */
@Serializable
class KidsFeedItemModelNet(
    val collection: PileModelNet? = null,
    val collections: KidsCollectionListModelNet? = null,
    val banner: BannerModelNet? = null,
    val clientReadBooks: ClientKidsReadBookListWithCountNet? = null,
    val clientBooks: EmptyObj? = null,
)
