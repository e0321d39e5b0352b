/*
 * Describes a kids audiobook response as decoded by kotlinx.serialization. It holds book metadata,
 * the people involved, genres and tags, paged quotations, collections, other audiobooks by the
 * author, and the book's position within a parent. The class has no behavior: a decoder builds it
 * from the response, and callers then read its properties. Every property is nullable with a null
 * default, so a key missing from the response leaves that property null instead of failing the
 * decode. Three enum-typed properties are read from numeric-style keys through dedicated
 * serializers.
 */
package ru.telvolin.books.octopus.network.entity.response.kids

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.base.ImageUrlModelNet
import ru.telvolin.books.octopus.network.entity.response.book.BaseBadgeModelNet
import ru.telvolin.books.octopus.network.entity.response.book.BaseRelationModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseBookModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseLanguageModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.BasePublisherModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseQuotationModelNet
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

/**
 * This is a plain class, not a data class, so instances compare by identity and have no generated
 * copy or component functions. Keys are matched by name, so the order of the constructor
 * parameters does not affect decoding. The SerialName annotations make contentType, subType and
 * fileType read the keys contentTypeId, contentSubTypeId and fileTypeId, and their custom
 * serializers turn those values into enum types. Callers must handle null for every field,
 * including id and title.
 */
@Serializable
class KidsAudioBookModelNet(
    val audioSeconds: Int? = null,
    val writtenYear: Int? = null,
    val annotation: String? = null,
    val extraAnnotation: String? = null,
    val originalTitle: String? = null,
    val isbn: String? = null,

    val sequences: List<OrderSequenceModelNet>? = null,
    val genres: List<KidsGenreModelNet>? = null,
    val publishers: List<BasePublisherModelNet>? = null,
    val tags: List<BaseTagModelNet>? = null,
    val quotations: SearchOutputModelNet<BaseQuotationModelNet>? = null,
    val collections: SearchOutputModelNet<GeneralPileModelNet>? = null,
    val translators: List<BasePersonModelNet>? = null,
    val readers: List<BasePersonModelNet>? = null,
    val language: BaseLanguageModelNet? = null,
    val authorAudioBooks: SearchOutputModelNet<BaseBookModelNet>? = null,
    val age: Int? = null,

    val id: Int? = null,
    val title: String? = null,
    @SerialName("contentTypeId")
    @Serializable(ContentTypeNetSerializer::class)
    val contentType: ContentTypeNet? = null,
    @SerialName("contentSubTypeId")
    @Serializable(SubTypeNetSerializer::class)
    val subType: ContentSubTypeNet? = null,
    @SerialName("fileTypeId")
    @Serializable(FileTypeNetSerializer::class)
    val fileType: FileTypeNet? = null,
    val catalogId: Int? = null,
    val stars: Float? = null,
    val authors: List<BasePersonModelNet>? = null,
    val badges: List<BaseBadgeModelNet>? = null,
    val relations: List<BaseRelationModelNet>? = null,
    val imageUrl: ImageUrlModelNet? = null,
    val parentId: Int? = null,
    val numberInParent: Int? = null
)
