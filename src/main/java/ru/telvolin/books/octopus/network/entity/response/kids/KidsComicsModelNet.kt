/*
 * Describes one kids comic as it arrives from the network, for kotlinx.serialization to decode
 * from JSON. Every property is nullable and defaults to null, so a response may leave out any key.
 * Nested lists and wrapper types carry the related data: genres, publishers, tags, translators and
 * authors, plus the series via SearchSequenceOutputModelNet and quotations, collections and the
 * author's other books via SearchOutputModelNet. Three enum-typed properties are bound through
 * @SerialName to the JSON keys contentTypeId, contentSubTypeId and fileTypeId.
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
import ru.telvolin.books.octopus.network.entity.response.enums.ContentSubTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.FileTypeNet
import ru.telvolin.books.octopus.network.entity.response.feed.GeneralPileModelNet
import ru.telvolin.books.octopus.network.entity.response.person.BasePersonModelNet
import ru.telvolin.books.octopus.network.entity.response.search.SearchOutputModelNet
import ru.telvolin.books.octopus.network.entity.response.search.sequence.SearchSequenceOutputModelNet
import ru.telvolin.books.octopus.network.entity.response.sequence.SequenceBookModelNet

@Serializable
class KidsComicsModelNet (
    val readSeconds: Int? = null,
    val writtenYear: Int? = null,
    val annotation: String? = null,
    val extraAnnotation: String? = null,
    val originalTitle: String? = null,
    val isbn: String? = null,

    val sequence: SearchSequenceOutputModelNet<SequenceBookModelNet>? = null,
    val genres: List<KidsGenreModelNet>? = null,
    val publishers: List<BasePublisherModelNet>? = null,
    val tags: List<BaseTagModelNet>? = null,
    val quotations: SearchOutputModelNet<BaseQuotationModelNet>? = null,
    val collections: SearchOutputModelNet<GeneralPileModelNet>? = null,
    val translators: List<BasePersonModelNet>? = null,
    val language: BaseLanguageModelNet? = null,
    val authorBooks: SearchOutputModelNet<BaseBookModelNet>? = null,

    val age: Int? = null,
    val id: Int? = null,
    val title: String? = null,
    @SerialName(value = "contentTypeId") val contentType: ContentTypeNet? = null,
    @SerialName(value = "contentSubTypeId") val subType: ContentSubTypeNet? = null,
    @SerialName(value = "fileTypeId") val fileType: FileTypeNet? = null,
    val catalogId: Int? = null,
    val stars: Float? = null,
    val authors: List<BasePersonModelNet>? = null,
    val badges: List<BaseBadgeModelNet>? = null,
    val relations: List<BaseRelationModelNet>? = null,
    val imageUrl: ImageUrlModelNet? = null,
    val parentId: Int? = null,
    val numberInParent: Int? = null
)
