/*
 * Serializable collection record whose id and title satisfy CommonCollection, adding description,
 * content type id, emoji, book count, update timestamp and image model.
 */
package ru.telvolin.books.entity.pojo

import java.io.Serializable
import ru.telvolin.books.entity.pojo.common.CommonCollection

data class WishCollection(
    override val id: Int,
    override val title: String,
    val description: String,
    val contentTypeId: Int,
    val emoji: String,
    val booksCount: Int,
    val updatedTimestamp: Long,
    val imageUrlModel: PileImageUrlModel,
) : CommonCollection, Serializable
