/*
 * Describes one book entry from a network response, decoded by kotlinx.serialization. Three enum
 * properties are read from JSON keys ending in "Id" and passed to dedicated serializers, while
 * nested authors, badges, relations, image and access objects decode through their own models.
 */
package ru.telvolin.books.octopus.network.entity.response.cards.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.access.ContentAccessModelNet
import ru.telvolin.books.octopus.network.entity.response.base.ImageUrlModelNet
import ru.telvolin.books.octopus.network.entity.response.book.BaseBadgeModelNet
import ru.telvolin.books.octopus.network.entity.response.book.BaseRelationModelNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentSubTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNetSerializer
import ru.telvolin.books.octopus.network.entity.response.enums.FileTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.FileTypeNetSerializer
import ru.telvolin.books.octopus.network.entity.response.enums.SubTypeNetSerializer
import ru.telvolin.books.octopus.network.entity.response.person.BasePersonModelNet

/**
 * Every property has a default, so an object missing any key still decodes; an empty object yields
 * all nulls with stars at 0f. How the three id keys become enum values is decided entirely by
 * their custom serializers, so a change in that wire format belongs there.
 */
@Serializable
data class BaseBookModelNet(
    val id: Int? = null,
    val title: String? = null,
    @SerialName("contentTypeId")
    @Serializable(with = ContentTypeNetSerializer::class)
    val contentType: ContentTypeNet? = null,
    @SerialName("contentSubTypeId")
    @Serializable(with = SubTypeNetSerializer::class)
    val subType: ContentSubTypeNet? = null,
    @SerialName("fileTypeId")
    @Serializable(with = FileTypeNetSerializer::class)
    val fileType: FileTypeNet? = null,
    val catalogId: Int? = null,
    val stars: Float = 0f,
    val authors: List<BasePersonModelNet>? = null,
    val badges: List<BaseBadgeModelNet>? = null,
    val relations: List<BaseRelationModelNet>? = null,
    val imageUrl: ImageUrlModelNet? = null,
    val access: ContentAccessModelNet? = null,
    val parentId: Int? = null,
    val numberInParent: Int? = null,
    val canSell: Boolean? = null,
)
