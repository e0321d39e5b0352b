package ru.telvolin.books.octopus.entity.response.cards.multiCard

import ru.telvolin.books.octopus.entity.kmm.content.ContentKmm
import ru.telvolin.books.octopus.entity.response.access.ContentAccessModelKmm
import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BaseGenreModelKmm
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
 * Модель краткого содержания книги
 * */
public class SummaryBookModelKmm(
    val readSeconds: Int = 0,
    val relatedReadSeconds: Int = 0,
    val relatedAudioSeconds: Int = 0,
    val annotation: String = "",
    val extraAnnotation: String = "",
    val authorAnnotation: String = "",
    val releaseLabel: String = "",
    val age: Int? = null,
    val sequences: List<OrderSequenceModelKmm> = emptyList(),
    val genres: List<BaseGenreModelKmm> = emptyList(),
    val tags: List<BaseTagModelKmm> = emptyList(),
    override val id: Int,
    override val title: String = "",
    override val contentType: ContentTypeKmm,
    override val subType: ContentSubTypeKmm?,
    override val fileType: FileTypeKmm,
    override val catalogId: Int,
    override val stars: Float = 0f,
    override val authors: List<BasePersonModelKmm> = emptyList(),
    override val badges: List<BaseBadgeModelKmm> = emptyList(),
    override val relations: List<BaseRelationModelKmm> = emptyList(),
    val collections: SearchOutputModelKmm<GeneralPileModelKmm>? = null,
    val imageUrl: ImageUrlModelKmm,
    override val access: ContentAccessModelKmm,
    val parentId: Int? = null,
    val numberInParent: Int? = null,
    val liveImageUrl: ImageUrlModelKmm?,
    override val canSell: Boolean? = null
) : ContentKmm
