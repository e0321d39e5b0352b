/*
 * Holds the fields of one comic content card as a single immutable object that also satisfies the
 * shared ContentKmm contract. Properties marked override are the ones ContentKmm declares, so code
 * typed against ContentKmm can read id, title, type, rating, authors, badges, relations and
 * access. Comic-only details such as annotations, sequence, quotations, translators and author
 * books need the concrete type. Paged related content comes wrapped in SearchOutputModelKmm, while
 * genres, publishers and tags are plain lists.
 */
package ru.telvolin.books.octopus.entity.response.cards.multiCard

import ru.telvolin.books.octopus.entity.kmm.content.ContentKmm
import ru.telvolin.books.octopus.entity.response.access.ContentAccessModelKmm
import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BaseBookModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BaseGenreModelKmm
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
 * This is not a data class, so there is no copy and two instances are equal only when they are the
 * same object. Defaulted parameters come before required ones, so a caller that skips any default
 * must pass id, contentType, subType, fileType, catalogId, imageUrl, access and liveImageUrl by
 * name. subType and liveImageUrl are nullable but have no default, so null must be passed
 * explicitly. A default of 0 or an empty string cannot be told apart from a real zero or empty
 * value.
 */
class ComicsModelKmm(
  val readSeconds: Int = 0,
  val writtenYear: Int = 0,
  val annotation: String = "",
  val extraAnnotation: String = "",
  val originalTitle: String = "",
  val isbn: String = "",
  val releaseLabel: String = "",
  val age: Int? = null,
  val sequence: SearchSequenceOutputModelKmm<SequenceBookModelKmm>? = null,
  val genres: List<BaseGenreModelKmm> = listOf(),
  val publishers: List<BasePublisherModelKmm> = listOf(),
  val tags: List<BaseTagModelKmm> = listOf(),
  val quotations: SearchOutputModelKmm<BaseQuotationModelKmm>? = null,
  val collections: SearchOutputModelKmm<GeneralPileModelKmm>? = null,
  val translators: List<BasePersonModelKmm> = listOf(),
  val language: BaseLanguageModelKmm? = null,
  val authorBooks: SearchOutputModelKmm<BaseBookModelKmm>? = null,
  override val id: Int,
  override val title: String = "",
  override val contentType: ContentTypeKmm,
  override val subType: ContentSubTypeKmm?,
  override val fileType: FileTypeKmm,
  override val catalogId: Int,
  override val stars: Float = 0f,
  override val authors: List<BasePersonModelKmm> = listOf(),
  override val badges: List<BaseBadgeModelKmm> = listOf(),
  override val relations: List<BaseRelationModelKmm> = listOf(),
  val imageUrl: ImageUrlModelKmm,
  override val access: ContentAccessModelKmm,
  val parentId: Int? = null,
  val numberInParent: Int? = null,
  val liveImageUrl: ImageUrlModelKmm?,
  override val canSell: Boolean? = null
) : ContentKmm
