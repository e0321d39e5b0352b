package ru.telvolin.books.octopus.network.entity.response.favorites

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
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
 * Модель описания прочитанной книги детьми
 */
@Serializable
class ClientKidsReadBookModelNet(
    val id: Int? = null,
    val title: String = "",
    @SerialName("contentTypeId")
    @Serializable(with = ContentTypeNetSerializer::class)
    val contentType: ContentTypeNet? = null,
    @SerialName("contentSubTypeId")
    @Serializable(with = SubTypeNetSerializer::class)
    val subType: ContentSubTypeNet? = null,
    val catalogId: Int? = null,
    @SerialName("fileTypeId")
    @Serializable(with = FileTypeNetSerializer::class)
    val fileType: FileTypeNet? = null,
    val stars: Float = 0f,
    @SerialName("clientReadBookTypeId")
    @Serializable(with = ClientReadTypeNetSerializer::class)
    val clientReadType: ClientReadTypeNet? = null,
    val readProgress: Float = 0f,
    val updatedTimestamp: Long = 0,
    val updatedDateTime: String = "",
    val authors: List<BasePersonModelNet> = listOf(),
    val badges: List<BaseBadgeModelNet> = listOf(),
    val relations: List<BaseRelationModelNet> = listOf(),
    val imageUrl: ImageUrlModelNet? = null,
    val parentId: Int? = null,
    val numberInParent: Int? = null,
)
