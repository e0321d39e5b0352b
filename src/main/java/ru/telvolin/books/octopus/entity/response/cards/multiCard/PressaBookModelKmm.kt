/*
 * Holds the fields of one PressaBookModelKmm content card as an immutable object implementing
 * ContentKmm. It shares the ContentKmm properties and the image, parent and sell fields with
 * ComicsModelKmm. Instead of a single paged sequence it carries publishedYear and a plain list of
 * OrderSequenceModelKmm. It has no quotations, tags, translators or author books.
 */
package ru.telvolin.books.octopus.entity.response.cards.multiCard

import ru.telvolin.books.octopus.entity.kmm.content.ContentKmm
import ru.telvolin.books.octopus.entity.response.access.ContentAccessModelKmm
import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BaseGenreModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BasePublisherModelKmm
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
 * As in ComicsModelKmm, defaulted parameters come before required ones, so id, contentType,
 * subType, fileType, catalogId, imageUrl, access and liveImageUrl must be named whenever a default
 * is skipped. subType and liveImageUrl accept null but have no default, so null must be passed
 * explicitly. parentId and numberInParent default to null on their own, and nothing here requires
 * both to be set together.
 */
class PressaBookModelKmm(
  val publishedYear: Int = 0,
  val annotation: String = "",
  val originalTitle: String = "",
  val isbn: String = "",
  val age: Int? = null,
  val publishers: List<BasePublisherModelKmm> = listOf(),
  val sequences: List<OrderSequenceModelKmm> = listOf(),
  val genres: List<BaseGenreModelKmm> = listOf(),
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
  val collections: SearchOutputModelKmm<GeneralPileModelKmm>? = null,
  val imageUrl: ImageUrlModelKmm,
  override val access: ContentAccessModelKmm,
  val parentId: Int? = null,
  val numberInParent: Int? = null,
  val liveImageUrl: ImageUrlModelKmm?,
  override val canSell: Boolean? = null
) : ContentKmm
