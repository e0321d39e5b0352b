/*
 * Describes one collection found by search: its name and short description, its content type, its
 * image and how many books it holds.
 */
package ru.telvolin.books.entity.pojo.search.newsearch

import androidx.annotation.Keep
import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.book.ContentType

@Keep
data class SearchCollectionModel(
    val id: Int,
    val name: String,
    val shortDescription: String,
    val contentType: ContentType,
    val booksTotalCount: Int,
    val imageUrl: ImageUrlModel,
)
