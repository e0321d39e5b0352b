/*
 * Describes a comics item: its text metadata, authors, translators, genres, tags and publishers,
 * plus nested paged results for quotations, collections, author books and the sequence. Only id,
 * contentType, subType, fileType, catalogId and imageUrl have no default, so every constructor
 * call must pass them; subType may be null but must still be given. Lists default to empty and
 * strings to empty text, while the nested result wrappers, language, parentId and numberInParent
 * default to null. It is a plain class, not a data class, so it gets no generated equals,
 * hashCode, copy or toString.
 */
package ru.telvolin.books.octopus.entity.response.kids

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BaseBookModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BaseLanguageModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BasePublisherModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BaseQuotationModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BaseTagModelKmm
import ru.telvolin.books.octopus.entity.response.common.book.BaseBadgeModelKmm
import ru.telvolin.books.octopus.entity.response.common.book.BaseRelationModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentSubTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.FileTypeKmm
import ru.telvolin.books.octopus.entity.response.feed.GeneralPileModelKmm
import ru.telvolin.books.octopus.entity.response.person.BasePersonModelKmm
import ru.telvolin.books.octopus.entity.response.search.SearchOutputModelKmm
import ru.telvolin.books.octopus.entity.response.search.sequence.SearchSequenceOutputModelKmm
import ru.telvolin.books.octopus.entity.response.sequence.SequenceBookModelKmm

/**
 * readSeconds, writtenYear, minAge and stars default to zero, so a real zero cannot be told apart
 * from an omitted value; parentId and numberInParent use null instead.
 */
class KidsComicsModelKmm(
    val readSeconds: Int = 0,
    val writtenYear: Int = 0,
    val annotation: String = "",
    val extraAnnotation: String = "",
    val originalTitle: String = "",
    val isbn: String = "",
    val sequence: SearchSequenceOutputModelKmm<SequenceBookModelKmm>? = null,
    val genres: List<KidsGenreModelKmm> = emptyList(),
    val publishers: List<BasePublisherModelKmm> = emptyList(),
    val tags: List<BaseTagModelKmm> = emptyList(),
    val quotations: SearchOutputModelKmm<BaseQuotationModelKmm>? = null,
    val collections: SearchOutputModelKmm<GeneralPileModelKmm>? = null,
    val translators: List<BasePersonModelKmm> = emptyList(),
    val language: BaseLanguageModelKmm? = null,
    val authorBooks: SearchOutputModelKmm<BaseBookModelKmm>? = null,
    val id: Int,
    val title: String = "",
    val contentType: ContentTypeKmm,
    val subType: ContentSubTypeKmm?,
    val fileType: FileTypeKmm,
    val minAge: Int = 0,
    val catalogId: Int,
    val stars: Float = 0f,
    val authors: List<BasePersonModelKmm> = emptyList(),
    val badges: List<BaseBadgeModelKmm> = emptyList(),
    val relations: List<BaseRelationModelKmm> = emptyList(),
    val imageUrl: ImageUrlModelKmm,
    val parentId: Int? = null,
    val numberInParent: Int? = null
)
