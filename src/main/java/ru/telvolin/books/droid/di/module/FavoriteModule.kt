package ru.telvolin.books.droid.di.module

import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.favorites.screens.main.FavoritesUiEventContent
import ru.telvolin.books.metrics.events.common.category.login.constants.public_.LoginTapPlace

/**
 * Each id becomes one PurchasedContent, in the same order.
 */
fun List<Int>.toPurchased() = map(::PurchasedContent)

fun FavoritesUiEventContent.toAnalyticEvent(): LoginTapPlace {
    return when (this) {
        FavoritesUiEventContent.FAVORITES -> LoginTapPlace.FAVORITES
        FavoritesUiEventContent.WISH -> LoginTapPlace.WISH
    }
}

fun ContentType?.toSortContentTypeIds(): List<ContentType>? {
    // Podcasts and their episodes map to the same pair, so sorting by either covers both.
    return when (this) {
        is ContentType.SUMMARY -> listOf(this)
        is ContentType.PODCAST -> listOf(this, ContentType.PODCAST_EPISODE)
        is ContentType.PODCAST_EPISODE -> listOf(this, ContentType.PODCAST)
        is ContentType.PRESS -> listOf(this)
        is ContentType.AUDIO -> listOf(this)
        is ContentType.BOOK -> listOf(this)
        is ContentType.COMICS -> listOf(this)
        null -> null
    }
}
