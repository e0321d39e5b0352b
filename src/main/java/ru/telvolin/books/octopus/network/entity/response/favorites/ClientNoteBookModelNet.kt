/*
 * Holds the server's response for one noted content item, pairing its title, type, authors, image
 * and place within a parent with the list of notes attached to it, decoded by
 * kotlinx.serialization.
 */
package ru.telvolin.books.octopus.network.entity.response.favorites

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.base.ImageUrlModelNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentSubTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNetSerializer
import ru.telvolin.books.octopus.network.entity.response.enums.SubTypeNetSerializer
import ru.telvolin.books.octopus.network.entity.response.person.BasePersonModelNet

/**
 * Every property has a default, so absent JSON keys decode as null, an empty title or empty lists,
 * and the two type fields are read from the contentTypeId and contentSubTypeId keys through their
 * own serializers.
 */
@Serializable
class ClientNoteBookModelNet(
    val id: Int? = null,
    val title: String = "",
    @SerialName("contentTypeId")
    @Serializable(with = ContentTypeNetSerializer::class)
    val contentType: ContentTypeNet? = null,
    @SerialName("contentSubTypeId")
    @Serializable(with = SubTypeNetSerializer::class)
    val subType: ContentSubTypeNet? = null,
    val catalogId: Int? = null,
    val authors: List<BasePersonModelNet> = listOf(),
    val notes: List<ClientNoteModelNet> = listOf(),
    val isPreview: Boolean? = null,
    val imageUrl: ImageUrlModelNet? = null,
    val parentId: Int? = null,
    val numberInParent: Int? = null
)
