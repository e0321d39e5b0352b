/*
 * Holds one book entry from a collection response, decoded with kotlinx.serialization, with its
 * content, subtype and file types turned into enums and nested author, badge, relation, image and
 * access models.
 */
package ru.telvolin.books.octopus.network.entity.response.book

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.access.ContentAccessModelNet
import ru.telvolin.books.octopus.network.entity.response.base.ImageUrlModelNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentSubTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNetSerializer
import ru.telvolin.books.octopus.network.entity.response.enums.FileTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.FileTypeNetSerializer
import ru.telvolin.books.octopus.network.entity.response.enums.SubTypeNetSerializer
import ru.telvolin.books.octopus.network.entity.response.person.BasePersonModelNet

/**
 * Every property has a default, so a key missing from the JSON gives null, an empty string or
 * list, or 0 stars instead of a missing-field error. The three type properties read the
 * contentTypeId, contentSubTypeId and fileTypeId keys through their own serializers, so renaming
 * those properties leaves the expected keys unchanged.
 */
@Serializable
class BaseBookItemCollectionNet(
    val id: Int? = null,
    val title: String = "",
    @SerialName("contentTypeId")
    @Serializable(ContentTypeNetSerializer::class)
    val contentType: ContentTypeNet? = null,
    @SerialName("contentSubTypeId")
    @Serializable(SubTypeNetSerializer::class)
    val subType: ContentSubTypeNet? = null,
    val catalogId: Int? = null,
    @SerialName("fileTypeId")
    @Serializable(FileTypeNetSerializer::class)
    val fileType: FileTypeNet? = null,
    val stars: Float = 0.toFloat(),
    val authors: List<BasePersonModelNet> = emptyList(),
    val badges: List<BaseBadgeModelNet> = emptyList(),
    val relations: List<BaseRelationModelNet> = emptyList(),
    val imageUrl: ImageUrlModelNet? = null,
    val access: ContentAccessModelNet? = null,
    val parentId: Int? = null,
    val numberInParent: Int? = null,
    val canSell: Boolean? = null,
)
