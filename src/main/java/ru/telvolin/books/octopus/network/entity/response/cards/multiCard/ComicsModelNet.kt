/*
 * Describes one comics card as decoded by kotlinx.serialization from a network response, with no
 * behaviour of its own. Every property is nullable and defaults to null, so a JSON object that
 * leaves out any key still decodes, and callers must handle null for each field. Nested objects,
 * lists and the paged wrappers (SearchOutputModelNet, SearchSequenceOutputModelNet) are decoded by
 * their own serializers. Three enum-like fields are read from differently named keys through
 * custom serializers.
 */
package ru.telvolin.books.octopus.network.entity.response.cards.multiCard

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
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseQuotationModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseTagModelNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentSubTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNetSerializer
import ru.telvolin.books.octopus.network.entity.response.enums.FileTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.FileTypeNetSerializer
import ru.telvolin.books.octopus.network.entity.response.enums.SubTypeNetSerializer
import ru.telvolin.books.octopus.network.entity.response.feed.GeneralPileModelNet
import ru.telvolin.books.octopus.network.entity.response.person.BasePersonModelNet
import ru.telvolin.books.octopus.network.entity.response.search.SearchOutputModelNet
import ru.telvolin.books.octopus.network.entity.response.search.sequence.SearchSequenceOutputModelNet
import ru.telvolin.books.octopus.network.entity.response.sequence.SequenceBookModelNet

@Serializable
public class ComicsModelNet(
    val readSeconds: Int? = null,
    val writtenYear: Int? = null,
    val annotation: String? = null,
    val extraAnnotation: String? = null,
    val originalTitle: String? = null,
    val isbn: String? = null,
    val releaseLabel: String? = null,
    val age: Int? = null,
    val sequence: SearchSequenceOutputModelNet<SequenceBookModelNet>? = null,
    val genres: List<BaseGenreModelNet>? = null,
    val publishers: List<BasePublisherModelNet>? = null,
    val tags: List<BaseTagModelNet>? = null,
    val quotations: SearchOutputModelNet<BaseQuotationModelNet>? = null,
    val collections: SearchOutputModelNet<GeneralPileModelNet>? = null,
    val translators: List<BasePersonModelNet>? = null,
    val language: BaseLanguageModelNet? = null,
    val authorBooks: SearchOutputModelNet<BaseBookModelNet>? = null,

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
    val imageUrl: ImageUrlModelNet? = null,
    val access: ContentAccessModelNet? = null,
    val parentId: Int? = null,
    val numberInParent: Int? = null,
    val liveImageUrl: ImageUrlModelNet? = null,
    val canSell: Boolean? = null,
)
