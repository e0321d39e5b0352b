/*
 * Describes one publisher found by search, with its total count and image.
 */
package ru.telvolin.books.entity.pojo.search.newsearch

import androidx.annotation.Keep
import ru.telvolin.books.entity.pojo.ImageUrlModel

@Keep
data class SearchPublisherResult(
    val id: Int,
    val name: String,
    val totalCount: Int,
    val imageUrl: ImageUrlModel
)
