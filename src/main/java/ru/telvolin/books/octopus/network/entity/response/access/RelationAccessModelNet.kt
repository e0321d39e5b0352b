package ru.telvolin.books.octopus.network.entity.response.access

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNetSerializer

/**
 * Связанный контент: идентификатор, тип контента и признак его доступности.
 */

@Serializable
data class RelationAccessModelNet(
    val id: Int? = null,
    @SerialName("contentTypeId")
    @Serializable(with = ContentTypeNetSerializer::class)
    val contentType: ContentTypeNet? = null,
    val isAccessible: Boolean? = null,
)
