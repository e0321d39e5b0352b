/*
 * Holds a book or content summary decoded from a network response with kotlinx.serialization.
 * Every property is nullable and defaults to null, so a key that is absent from the payload
 * decodes to null instead of failing. Three properties use both `@SerialName` and a custom
 * serializer: `contentTypeId`, `contentSubTypeId` and `fileTypeId` are read and turned into the
 * `ContentTypeNet`, `ContentSubTypeNet` and `FileTypeNet` enums. Nested lists and objects decode
 * through their own serializable types. `collections` wraps `GeneralPileModelNet` items in the
 * generic `SearchOutputModelNet`.
 */
package ru.telvolin.books.octopus.network.entity.response.cards.multiCard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.access.ContentAccessModelNet
import ru.telvolin.books.octopus.network.entity.response.base.ImageUrlModelNet
import ru.telvolin.books.octopus.network.entity.response.book.BaseBadgeModelNet
import ru.telvolin.books.octopus.network.entity.response.book.BaseRelationModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseGenreModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseTagModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.OrderSequenceModelNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentSubTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNetSerializer
import ru.telvolin.books.octopus.network.entity.response.enums.FileTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.FileTypeNetSerializer
import ru.telvolin.books.octopus.network.entity.response.enums.SubTypeNetSerializer
import ru.telvolin.books.octopus.network.entity.response.feed.GeneralPileModelNet
import ru.telvolin.books.octopus.network.entity.response.person.BasePersonModelNet
import ru.telvolin.books.octopus.network.entity.response.search.SearchOutputModelNet

@Serializable
class SummaryBookModelNet(

    val readSeconds: Int? = null,
    val relatedReadSeconds: Int? = null,
    val relatedAudioSeconds: Int? = null,

    val annotation: String? = null,
    val extraAnnotation: String? = null,
    val authorAnnotation: String? = null,
    val releaseLabel: String? = null,
    val age: Int? = null,
    val sequences: List<OrderSequenceModelNet>? = null,
    val genres: List<BaseGenreModelNet>? = null,
    val tags: List<BaseTagModelNet>? = null,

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
    val stars: Float? = null,
    val authors: List<BasePersonModelNet>? = null,
    val badges: List<BaseBadgeModelNet>? = null,
    val relations: List<BaseRelationModelNet>? = null,
    val collections: SearchOutputModelNet<GeneralPileModelNet>? = null,
    val imageUrl: ImageUrlModelNet? = null,
    val access: ContentAccessModelNet? = null,
    val liveImageUrl: ImageUrlModelNet? = null,
    val parentId: Int? = null,
    val numberInParent: Int? = null,
    val canSell: Boolean? = null,
)
