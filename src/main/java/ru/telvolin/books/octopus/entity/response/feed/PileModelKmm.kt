/*
 * Holds one pile's books, optional content type and subtype, text, id and image model as an
 * immutable value.
 */
package ru.telvolin.books.octopus.entity.response.feed

import ru.telvolin.books.octopus.entity.response.base.PileImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentSubTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm

/**
 * Equality and hashing compare all seven properties, the books list included.
 */
data class PileModelKmm(
    val books: List<BasePileBookModelKmm>,
    val contentType: ContentTypeKmm?,
    val subType: ContentSubTypeKmm?,
    val description: String,
    val id: Int,
    val name: String,
    val imageUrl: PileImageUrlModelKmm
)
