/*
 * Describes one feed entry through five nullable slots: a collection, a list of collections, a
 * banner, read books, and clientBooks, whose Unit? type can only be present or null.
 */
package ru.telvolin.books.octopus.entity.response.kids

import ru.telvolin.books.octopus.entity.response.favorites.ClientKidsReadBookListModelKmm
import ru.telvolin.books.octopus.entity.response.feed.BannerModelKmm
import ru.telvolin.books.octopus.entity.response.feed.PileModelKmm

data class KidsFeedItemModelKmm(
    val collection: PileModelKmm?,
    val collections: KidsCollectionListModelKmm?,
    val banner: BannerModelKmm?,
    val clientReadBooks: ClientKidsReadBookListModelKmm?,
    val clientBooks: Unit?
)
