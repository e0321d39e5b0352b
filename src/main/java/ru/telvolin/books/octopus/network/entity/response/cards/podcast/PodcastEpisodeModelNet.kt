/*
 * Describes a podcast episode as a network response for kotlinx.serialization to decode. It holds
 * plain values for text, ratings, durations and publish times, and nested network models for
 * language, people, genres, images, access, file info and the parent. The episode list is typed
 * through the generic SearchOutputModelNet with BaseBookModelNet items. The class has no logic:
 * decoding fills the properties, and callers read them as they are.
 */
package ru.telvolin.books.octopus.network.entity.response.cards.podcast

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.access.ContentAccessModelNet
import ru.telvolin.books.octopus.network.entity.response.base.ImageUrlModelNet
import ru.telvolin.books.octopus.network.entity.response.book.BaseBadgeModelNet
import ru.telvolin.books.octopus.network.entity.response.book.BaseRelationModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseBookModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseGenreModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseLanguageModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.BasePublisherModelNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNetSerializer
import ru.telvolin.books.octopus.network.entity.response.enums.FileTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.FileTypeNetSerializer
import ru.telvolin.books.octopus.network.entity.response.files.ContentFileModelNet
import ru.telvolin.books.octopus.network.entity.response.person.BasePersonModelNet
import ru.telvolin.books.octopus.network.entity.response.search.SearchOutputModelNet

/**
 * Every property is nullable and defaults to null, so a response that omits any key still decodes,
 * and callers must handle null for each field, including id. Two enum fields are read from the
 * JSON keys "contentTypeId" and "fileTypeId", not from their Kotlin names.
 * ContentTypeNetSerializer and FileTypeNetSerializer turn those values into enums. Renaming these
 * Kotlin properties leaves the wire format unchanged, while editing a SerialName changes which key
 * is read.
 */
@Serializable
class PodcastEpisodeModelNet(

    val annotation: String? = null,
    val age: Int? = null,
    val originalTitle: String? = null,
    val language: BaseLanguageModelNet? = null,
    val publishers: List<BasePublisherModelNet>? = null,
    val hosts: List<BasePersonModelNet>? = null,
    val genres: List<BaseGenreModelNet>? = null,
    val episodesCount: Int? = null,
    val id: Int? = null,
    val title: String? = null,
    @SerialName("contentTypeId")
    @Serializable(with = ContentTypeNetSerializer::class)
    val contentType: ContentTypeNet? = null,
    @SerialName("fileTypeId")
    @Serializable(with = FileTypeNetSerializer::class)
    val fileType: FileTypeNet? = null,
    val catalogId: Int? = null,
    val stars: Float? = null,
    val imageUrl: ImageUrlModelNet? = null,
    val authors: List<BasePersonModelNet>? = null,
    val badges: List<BaseBadgeModelNet>? = null,
    val relations: List<BaseRelationModelNet>? = null,
    val access: ContentAccessModelNet? = null,
    val liveImageUrl: ImageUrlModelNet? = null,
    val audioSeconds: Int? = null,
    val publishedTimestamp: Long? = null,
    val publishedDateTimeUtc: String? = null,
    val podcastEpisodes: SearchOutputModelNet<BaseBookModelNet>? = null,
    val isAdult: Boolean? = null,
    val parent: EpisodeParentModelNet? = null,
    val parentId: Int? = null,
    val numberInParent: Int? = null,
    val fileInfo: ContentFileModelNet? = null,
    val canSell: Boolean? = null

)
