/*
 * Describes one book entry in a multi-card network response, decoded with kotlinx.serialization.
 * Every property is nullable and defaults to null, so a JSON object that leaves out any key still
 * decodes, and callers must check each value before use. Publishers, genres, authors, badges,
 * relations, sequences, images, access and the nested collections page reuse other response
 * models. Three of the properties are filled from numeric id keys rather than by name, through
 * custom serializers.
 */
package ru.telvolin.books.octopus.network.entity.response.cards.multiCard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.access.ContentAccessModelNet
import ru.telvolin.books.octopus.network.entity.response.base.ImageUrlModelNet
import ru.telvolin.books.octopus.network.entity.response.book.BaseBadgeModelNet
import ru.telvolin.books.octopus.network.entity.response.book.BaseRelationModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseGenreModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.BasePublisherModelNet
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
 * The content type, content subtype and file type properties are read from the JSON keys
 * contentTypeId, contentSubTypeId and fileTypeId, not from their Kotlin names.
 * ContentTypeNetSerializer, SubTypeNetSerializer and FileTypeNetSerializer turn those values into
 * the enum types, so renaming a Kotlin property leaves the wire format unchanged. Changing a
 * SerialName breaks decoding of existing responses.
 */
@Serializable
class PressaBookModelNet(
  val publishedYear: Int? = null,
  val annotation: String? = null,
  val originalTitle: String? = null,
  val isbn: String? = null,
  val age: Int? = null,
  val publishers: List<BasePublisherModelNet>? = null,
  val sequences: List<OrderSequenceModelNet>? = null,
  val genres: List<BaseGenreModelNet>? = null,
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
  val parentId: Int? = null,
  val numberInParent: Int? = null,
  val liveImageUrl: ImageUrlModelNet? = null,
  val canSell: Boolean? = null,
)
