/*
 * Describes one person found by search, with a role name, a count and an image. Implementing
 * Serializable lets instances be written with Java serialization.
 */
package ru.telvolin.books.entity.pojo.search.newsearch

import java.io.Serializable

import androidx.annotation.Keep
import ru.telvolin.books.entity.pojo.ImageUrlModel

@Keep
data class SearchPersonResult(
    val id: Int,
    val roleName: String,
    val name: String,
    val totalCount: Int,
    val imageUrl: ImageUrlModel,
) : Serializable
