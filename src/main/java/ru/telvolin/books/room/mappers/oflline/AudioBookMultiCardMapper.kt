/*
 * Rebuilds an app audiobook card from its offline database row, whose list and page fields are
 * stored as JSON text. Person, publisher and relation lists are decoded into helper models first
 * and then converted. The remaining JSON fields decode directly into app types inside the
 * constructor call. Enum, image and language fields go through their own mappers, so
 * FileTypeMapper, ImageUrlMappers and LanguageMapper must stay in step with the entity types this
 * mapper reads.
 */
package ru.telvolin.books.room.mappers.oflline

import com.google.gson.reflect.TypeToken

import ru.telvolin.books.entity.pojo.book.BaseBadgeModel
import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.entity.pojo.book.BaseQuotationModel
import ru.telvolin.books.entity.pojo.book.BaseTagModel
import ru.telvolin.books.entity.pojo.book.OrderSequenceModel
import ru.telvolin.books.entity.pojo.multicard.MultiCardModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.room.entities.offline.app.AudioBookMultiCardEntity
import ru.telvolin.books.room.entities.settings.current.book.toAppData
import ru.telvolin.books.room.mappers.RoomMapper
import ru.telvolin.books.room.mappers.entities.BasePersonModelFromJson
import ru.telvolin.books.room.mappers.entities.BasePublisherModelFromJson
import ru.telvolin.books.room.mappers.entities.BaseRelationModelJson
import ru.telvolin.books.room.mappers.entities.toAppDataList
import ru.telvolin.books.room.mappers.enums.FileTypeMapper
import ru.telvolin.books.room.mappers.umageUrl.ImageUrlMappers

object AudioBookMultiCardMapper : RoomMapper<MultiCardModel.AudioBook, AudioBookMultiCardEntity>() {
  /**
   * The result comes only from this one entity row plus fixed defaults, and every decoded list is
   * built fresh on each call.
   */
  override fun map(value: AudioBookMultiCardEntity): MultiCardModel.AudioBook {
    // The anonymous TypeToken subclass keeps the generic element type at runtime, which a plain
    // List class literal would lose to erasure, so elements decode as BasePersonModelFromJson
    // rather than untyped values.
    val authors = json.fromJson<List<BasePersonModelFromJson>>(
      value.authors,
      object : TypeToken<List<BasePersonModelFromJson?>?>() {}.type
    )
    // Translators and readers reuse the author helper model, so all three person roles are read
    // with the same stored JSON shape.
    val translators = json.fromJson<List<BasePersonModelFromJson>>(
      value.translators,
      object : TypeToken<List<BasePersonModelFromJson?>?>() {}.type
    )
    val readers = json.fromJson<List<BasePersonModelFromJson>>(
      value.readers,
      object : TypeToken<List<BasePersonModelFromJson?>?>() {}.type
    )
    // Publishers decode into their own helper model, BasePublisherModelFromJson, and its matching
    // toAppDataList call produces the card's publisher list.
    val publishers = json.fromJson<List<BasePublisherModelFromJson>>(
      value.publishers,
      object : TypeToken<List<BasePublisherModelFromJson?>?>() {}.type
    )
    // Relations are decoded ahead of the constructor, like the other helper-model lists, because
    // each needs toAppDataList before it fits the card.
    val relations = json.fromJson<List<BaseRelationModelJson>>(
      value.relations,
      object : TypeToken<List<BaseRelationModelJson?>?>() {}.type
    )

    // Persons, publishers and relations go through JSON helper models and toAppDataList, while
    // sequences, genres, badges and tags parse straight into app models. Collections and the
    // author's audiobooks are not stored and start empty, the live cover is null, language stays
    // null when the entity has none, and an offline card is not offered for sale.
    return MultiCardModel.AudioBook(
      id = value.id,
      title = value.title,
      contentType = value.contentType.toAppData(),
      fileType = FileTypeMapper.map(value.fileType),
      catalogId = value.catalogId,
      stars = value.stars,
      annotation = value.annotation,
      sequences = json.fromJson(
        value.sequences,
        object : TypeToken<List<OrderSequenceModel>?>() {}.type
      ),
      genres = json.fromJson<List<BaseGenreModel>>(
        value.genres,
        object : TypeToken<List<BaseGenreModel?>?>() {}.type
      ),
      authors = authors.toAppDataList(),
      badges = json.fromJson<List<BaseBadgeModel>>(
        value.badges,
        object : TypeToken<List<BaseBadgeModel?>?>() {}.type
      ),
      relations = relations.toAppDataList(),
      collections = SearchOutputModel(emptyList(), 0, ""),
      imageUrl = ImageUrlMappers.map(value.imageUrl),
      liveImageUrl = null,
      audioSeconds = value.audioSeconds,
      writtenYear = value.writtenYear,
      originalTitle = value.originalTitle,
      isbn = value.isbn,
      releaseLabel = value.releaseLabel,
      publishers = publishers.toAppDataList(),
      tags = json.fromJson<List<BaseTagModel>>(
        value.tags,
        object : TypeToken<List<BaseTagModel?>?>() {}.type
      ),
      quotations = json.fromJson<SearchOutputModel<BaseQuotationModel>>(
        value.quotations,
        object : TypeToken<SearchOutputModel<BaseQuotationModel>?>() {}.type
      ),
      translators = translators.toAppDataList(),
      readers = readers.toAppDataList(),
      language = value.language?.let { LanguageMapper.map(it) },
      authorAudioBooks = SearchOutputModel(emptyList(), 0, ""),
      canSell = false
    )
  }
}
