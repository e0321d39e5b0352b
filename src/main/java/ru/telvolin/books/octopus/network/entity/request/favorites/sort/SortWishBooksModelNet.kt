/*
 * Serializable request that carries a sort order, optional page and count, an accessibility flag
 * and an optional list of content-type filters.
 */
package ru.telvolin.books.octopus.network.entity.request.favorites.sort

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNetSerializer

/**
 * Each content type, which may be null, is encoded by ContentTypeNetSerializer; the whole list
 * defaults to null when callers omit it.
 */
@Serializable
class SortWishBooksModelNet(
    val contentTypeIds: List<@Serializable(with = ContentTypeNetSerializer::class) ContentTypeNet?>? = null,
    val sortOrder: Int,
    val count: Int?,
    val page: Int?,
    val onlyAccessible: Boolean
)
