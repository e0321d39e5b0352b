/*
 * Request body for a paged, sorted book list, encoded with kotlinx.serialization under the listed
 * JSON keys. The enum-typed fields (the elements of contentTypeIds, sortOrder and
 * clientReadBookTypeId) are written through their dedicated custom serializers rather than the
 * default enum encoding.
 */
package ru.telvolin.books.octopus.network.entity.request.favorites.sort

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.request.enum_.BookSortOrderNet
import ru.telvolin.books.octopus.network.entity.request.enum_.BookSortOrderNetSerializer
import ru.telvolin.books.octopus.network.entity.response.enums.ClientReadTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.ClientReadTypeNetSerializer
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNetSerializer

/**
 * Only contentTypeIds, sortOrder and clientReadBookTypeId have defaults and can be left out by
 * callers. Count and page are nullable but must still be passed, and noPreview must be given as a
 * non-null value.
 */
@Serializable
class SortListBooksModelNet(
    @SerialName("contentTypeIds")
    val contentTypeIds: List<@Serializable(with = ContentTypeNetSerializer::class) ContentTypeNet?>? = null,
    @SerialName("sortOrder")
    @Serializable(with = BookSortOrderNetSerializer::class)
    val sortOrder: BookSortOrderNet? = null,
    @SerialName("count")
    val count: Int?,
    @SerialName("page")
    val page: Int?,
    @SerialName("noPreview")
    val noPreview: Boolean,
    @SerialName("clientReadBookTypeId")
    @Serializable(with = ClientReadTypeNetSerializer::class)
    val clientReadBookTypeId: ClientReadTypeNet? = null
)
