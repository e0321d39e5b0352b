/*
 * Models one podcast episode from a network response as an immutable data class decoded with
 * kotlinx.serialization. It nests other response models for files, listening position, people,
 * images, badges, relations, access and the parent item, so decoding an episode decodes those too.
 * Three enum-typed fields come from JSON keys ending in Id and pass through their own serializers.
 */
package ru.telvolin.books.octopus.network.entity.response.cards.podcast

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
import ru.telvolin.books.octopus.network.entity.response.files.ContentFileModelNet
import ru.telvolin.books.octopus.network.entity.response.person.BasePersonModelNet
import ru.telvolin.books.octopus.network.entity.response.position.AudioPositionModelNet

/**
 * Every property is nullable with a default of null, so a JSON object missing any key still
 * decodes and leaves that property null; callers must handle null everywhere, even for id. Because
 * of the SerialName annotations, renaming contentType, fileType or subType in Kotlin leaves the
 * JSON keys unchanged.
 */
@Serializable
data class ListPodcastEpisodeModelNet(
    val id: Int? = null,
    val title: String? = null,
    @SerialName("contentTypeId")
    @Serializable(with = ContentTypeNetSerializer::class)
    val contentType: ContentTypeNet? = null,
    @SerialName("fileTypeId")
    @Serializable(with = FileTypeNetSerializer::class)
    val fileType: FileTypeNet? = null,
    val catalogId: Int? = null,
    val badges: List<BaseBadgeModelNet>? = null,
    val parentId: Int? = null,
    val numberInParent: Int? = null,
    val annotation: String? = null,
    val publishedDateTimeUtc: String? = null,
    val publishedTimestamp: Long? = null,
    val fileInfo: ContentFileModelNet? = null,
    val audioPosition: AudioPositionModelNet? = null,
    val authors: List<BasePersonModelNet>? = null,
    val imageUrl: ImageUrlModelNet? = null,
    val liveImageUrl: ImageUrlModelNet? = null,
    val parent: EpisodeParentModelNet? = null,
    val stars: Float? = null,
    val relations: List<BaseRelationModelNet>? = null,
    val access: ContentAccessModelNet? = null,
    val canSell: Boolean? = null,
    @SerialName("contentSubTypeId")
    @Serializable(with = SubTypeNetSerializer::class)
    val subType: ContentSubTypeNet? = null,
)
