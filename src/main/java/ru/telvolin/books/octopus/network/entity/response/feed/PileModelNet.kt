/*
 * Holds a feed pile as received from the network: its books, name, description, id and image. The
 * content type and subtype are read from the serialized keys contentTypeId and contentSubTypeId
 * through their own serializers.
 */
package ru.telvolin.books.octopus.network.entity.response.feed

import kotlinx.serialization.SerialName
import ru.telvolin.books.octopus.network.entity.response.base.PileImageUrlModelNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentSubTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNetSerializer
import ru.telvolin.books.octopus.network.entity.response.enums.SubTypeNetSerializer

/**
 * Every property defaults to null, so a payload that lacks any key still decodes, and callers must
 * null-check each field.
 */
@kotlinx.serialization.Serializable
data class PileModelNet(
    val books: List<BasePileBookModelNet>? = null,
    @SerialName("contentTypeId")
    @kotlinx.serialization.Serializable(with = ContentTypeNetSerializer::class) val contentType: ContentTypeNet? = null,
    @SerialName("contentSubTypeId")
    @kotlinx.serialization.Serializable(with = SubTypeNetSerializer::class) val subType: ContentSubTypeNet? = null,
    val description: String? = null,
    val id: Int? = null,
    val name: String? = null,
    val imageUrl: PileImageUrlModelNet? = null,
)
