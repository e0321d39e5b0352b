/*
 * Maps one kids feed item. Collection, collections, banner and client read books each go through
 * their own toKmm overload and stay null when absent. This mapper never returns null itself.
 */
package ru.telvolin.books.octopus.mappers.response.kids

import ru.telvolin.books.octopus.entity.response.kids.KidsFeedItemModelKmm
import ru.telvolin.books.octopus.mappers.response.favorites.toKmm
import ru.telvolin.books.octopus.mappers.response.feed.toKmm
import ru.telvolin.books.octopus.network.entity.response.kids.KidsFeedItemModelNet

fun KidsFeedItemModelNet.toKmm(): KidsFeedItemModelKmm {
    return KidsFeedItemModelKmm(
        collection = this.collection?.toKmm(),
        collections = this.collections?.toKmm(),
        banner = this.banner?.toKmm(),
        clientReadBooks = this.clientReadBooks?.toKmm(),
        clientBooks = this.clientBooks?.let { }
    )
}
