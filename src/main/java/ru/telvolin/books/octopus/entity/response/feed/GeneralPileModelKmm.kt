/*
 * Holds one pile entry of a feed response as an immutable data class with generated equality and
 * copy; only subType may be null, and every other field is required.
 */
package ru.telvolin.books.octopus.entity.response.feed

import ru.telvolin.books.octopus.entity.response.base.PileImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentSubTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm

data class GeneralPileModelKmm(
    val booksTotalCount: Int,
    val contentType: ContentTypeKmm,
    val subType: ContentSubTypeKmm?,
    val id: Int,
    val name: String,
    val shortDescription: String,
    val imageUrl: PileImageUrlModelKmm,
)
