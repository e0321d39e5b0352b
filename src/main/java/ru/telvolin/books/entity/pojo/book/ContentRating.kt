/*
 * Pairs a content id with an optional rating, and exposes contentId as the IdHolder id.
 */
package ru.telvolin.books.entity.pojo.book

import java.io.Serializable

import ru.telvolin.books.entity.pojo.IdHolder

data class ContentRating(
    val contentId: Int,
    val rating: Int?
) : Serializable, IdHolder
{
    override val id: Int
        get() = contentId
}
