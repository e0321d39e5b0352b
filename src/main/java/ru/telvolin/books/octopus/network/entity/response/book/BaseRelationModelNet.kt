/*
 * Decodes a related item's reference from JSON: an optional id and a content type read from the
 * contentTypeId key through ContentTypeNetSerializer, each left null when its key is absent.
 */
package ru.telvolin.books.octopus.network.entity.response.book

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNetSerializer

@Serializable
class BaseRelationModelNet(
    @SerialName("id")
    val id: Int? = null,
    @Serializable(with = ContentTypeNetSerializer::class)
    @SerialName("contentTypeId")
    val contentType: ContentTypeNet? = null
)
