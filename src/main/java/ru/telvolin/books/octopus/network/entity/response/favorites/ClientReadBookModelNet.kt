/*
 * Describes one book entry from a network response about a client's read books, decoded by
 * kotlinx.serialization into a flat class with no behavior of its own. Plain fields map to JSON
 * keys of the same name. Four enum-typed fields read keys ending in "Id" and are converted through
 * dedicated serializers. Nested authors, badges, relations, image URL and access data reuse shared
 * response models.
 */
package ru.telvolin.books.octopus.network.entity.response.favorites

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.access.ContentAccessModelNet
import ru.telvolin.books.octopus.network.entity.response.base.ImageUrlModelNet
import ru.telvolin.books.octopus.network.entity.response.book.BaseBadgeModelNet
import ru.telvolin.books.octopus.network.entity.response.book.BaseRelationModelNet
import ru.telvolin.books.octopus.network.entity.response.enums.ClientReadTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.ClientReadTypeNetSerializer
import ru.telvolin.books.octopus.network.entity.response.enums.ContentSubTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNetSerializer
import ru.telvolin.books.octopus.network.entity.response.enums.FileTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.FileTypeNetSerializer
import ru.telvolin.books.octopus.network.entity.response.enums.SubTypeNetSerializer
import ru.telvolin.books.octopus.network.entity.response.person.BasePersonModelNet

/**
 * Every property has a default, so any key absent from the JSON still decodes: a missing
 * "readProgress" gives 0.0f, a missing "authors" gives an empty list, and a missing
 * "clientReadBookTypeId" leaves clientReadType null. Unless the Json format enables
 * encodeDefaults, kotlinx.serialization also leaves properties equal to their defaults out when
 * encoding.
 */
@Serializable
class ClientReadBookModelNet(
    val id: Int? = null,
    val title: String = "",
    @SerialName("contentTypeId") @Serializable(with = ContentTypeNetSerializer::class) val contentType: ContentTypeNet? = null,
    @SerialName("contentSubTypeId") @Serializable(with = SubTypeNetSerializer::class) val subType: ContentSubTypeNet? = null,
    val catalogId: Int? = null,
    @SerialName("fileTypeId") @Serializable(with = FileTypeNetSerializer::class) val fileType: FileTypeNet? = null,
    val stars: Float = 0.0f,
    @SerialName("clientReadBookTypeId") @Serializable(with = ClientReadTypeNetSerializer::class) val clientReadType: ClientReadTypeNet? = null,
    val readProgress: Float = 0.0f,
    val updatedTimestamp: Long = 0,
    val updatedDateTime: String = "",
    val authors: List<BasePersonModelNet> = emptyList(),
    val badges: List<BaseBadgeModelNet> = emptyList(),
    val relations: List<BaseRelationModelNet> = emptyList(),
    val isPreview: Boolean = false,
    val imageUrl: ImageUrlModelNet? = null,
    val parentId: Int? = null,
    val numberInParent: Int? = null,
    val canSell: Boolean? = null,
    val access: ContentAccessModelNet? = null
)
