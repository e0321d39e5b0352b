/*
 * Request body for a paged, sorted list of purchased books, serialized with kotlinx.serialization.
 */
package ru.telvolin.books.octopus.network.entity.request.favorites.sort

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNetSerializer

/**
 * Here sortOrder is a plain Int with no custom serializer, so callers pass the numeric value
 * directly.
 */
@Serializable
class SortPurchasedBooksModelNet(
    @SerialName("contentTypeIds")
    val contentTypeIds: List<@Serializable(with = ContentTypeNetSerializer::class) ContentTypeNet?>? = null,
    @SerialName("sortOrder")
    val sortOrder: Int,
    @SerialName("count")
    val count: Int?,
    @SerialName("page")
    val page: Int?
)
