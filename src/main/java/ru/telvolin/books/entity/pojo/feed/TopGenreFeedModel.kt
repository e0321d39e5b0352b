/*
 * Immutable data for one top-genre screen: header fields, an optional background colour and the
 * ordered feed items.
 */
package ru.telvolin.books.entity.pojo.feed

import ru.telvolin.books.entity.pojo.ImageUrlModel

data class TopGenreFeedModel(
    val id: Int,
    val name: String,
    val description: String,
    val backgroundColor: String?,
    val imageUrl: ImageUrlModel,
    val items: List<TopGenreFeedItemModel>
)
