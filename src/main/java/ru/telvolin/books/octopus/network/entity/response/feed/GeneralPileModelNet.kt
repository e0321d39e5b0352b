/*
 * Declares a serializable network model for one feed pile, holding its text, counts, ids and image
 * alongside a content type and subtype that custom serializers decode.
 */
package ru.telvolin.books.octopus.network.entity.response.feed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.base.PileImageUrlModelNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentSubTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNetSerializer
import ru.telvolin.books.octopus.network.entity.response.enums.SubTypeNetSerializer

/**
 * Every property defaults to null, so kotlinx.serialization treats each key as optional and leaves
 * absent ones null; the contentTypeId and contentSubTypeId keys are mapped onto enum-typed
 * properties.
 */
@Serializable
data class GeneralPileModelNet(
    val shortDescription: String? = null,
    @SerialName("contentTypeId") @Serializable(with = ContentTypeNetSerializer::class) val contentType: ContentTypeNet? = null,
    @SerialName("contentSubTypeId") @Serializable(with = SubTypeNetSerializer::class) val subType: ContentSubTypeNet? = null,
    val booksTotalCount: Int? = null,
    val pileTypeId: Int? = null,
    val id: Int? = null,
    val name: String? = null,
    val imageUrl: PileImageUrlModelNet? = null
)
