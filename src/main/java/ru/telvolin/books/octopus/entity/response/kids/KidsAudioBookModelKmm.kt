/*
 * Holds the fields of one audiobook entry for Kids mode as an immutable class. Only id,
 * contentType, subType, fileType, catalogId and imageUrl have no default. Every other field falls
 * back to an empty string, zero, an empty list or null. Grouped results such as quotations,
 * collections and authorAudioBooks come wrapped in SearchOutputModelKmm and stay null when not
 * supplied. Unlike the file models, it is not a data class, so two instances are equal only when
 * they are the same object.
 */
package ru.telvolin.books.octopus.entity.response.kids

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BaseBookModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BaseLanguageModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BasePublisherModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BaseQuotationModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BaseTagModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.OrderSequenceModelKmm
import ru.telvolin.books.octopus.entity.response.common.book.BaseBadgeModelKmm
import ru.telvolin.books.octopus.entity.response.common.book.BaseRelationModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentSubTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.FileTypeKmm
import ru.telvolin.books.octopus.entity.response.feed.GeneralPileModelKmm
import ru.telvolin.books.octopus.entity.response.person.BasePersonModelKmm
import ru.telvolin.books.octopus.entity.response.search.SearchOutputModelKmm

/**
 * subType is nullable but has no default, so every caller must pass it, even as null.
 * audioSeconds, writtenYear, minAge and stars use 0 when unset, so a real zero cannot be told
 * apart from a missing value.
 */
class KidsAudioBookModelKmm(
    val id: Int,
    val title: String = "",
    val audioSeconds: Int = 0,
    val writtenYear: Int = 0,
    val annotation: String = "",
    val extraAnnotation: String = "",
    val originalTitle: String = "",
    val isbn: String = "",
    val contentType: ContentTypeKmm,
    val subType: ContentSubTypeKmm?,
    val fileType: FileTypeKmm,
    val minAge: Int = 0,
    val catalogId: Int,
    val stars: Float = 0f,
    val sequences: List<OrderSequenceModelKmm> = listOf(),
    val genres: List<KidsGenreModelKmm> = listOf(),
    val publishers: List<BasePublisherModelKmm> = listOf(),
    val tags: List<BaseTagModelKmm> = listOf(),
    val quotations: SearchOutputModelKmm<BaseQuotationModelKmm>? = null,
    val collections: SearchOutputModelKmm<GeneralPileModelKmm>? = null,
    val translators: List<BasePersonModelKmm> = listOf(),
    val readers: List<BasePersonModelKmm> = listOf(),
    val language: BaseLanguageModelKmm? = null,
    val authorAudioBooks: SearchOutputModelKmm<BaseBookModelKmm>? = null,
    val authors: List<BasePersonModelKmm> = listOf(),
    val badges: List<BaseBadgeModelKmm> = listOf(),
    val relations: List<BaseRelationModelKmm> = listOf(),
    val imageUrl: ImageUrlModelKmm,
    val parentId: Int? = null,
    val numberInParent: Int? = null,
)
