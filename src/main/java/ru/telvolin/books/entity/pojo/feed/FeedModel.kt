/*
 * Holds the top-level feed: a theme flag, an optional next coin charge notice and the feed items.
 */
package ru.telvolin.books.entity.pojo.feed

data class FeedModel(
    val isDarkTheme: Boolean,
    val clientCoinsNextCharge: ClientCoinsNextCharge?,
    val items: List<ItemFeedModel>
)
