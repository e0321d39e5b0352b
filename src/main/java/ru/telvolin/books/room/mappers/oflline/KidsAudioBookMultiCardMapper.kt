package ru.telvolin.books.room.mappers.oflline

import com.google.gson.reflect.TypeToken
import ru.telvolin.books.entity.pojo.kids.KidsMultiCardModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.room.entities.offline.kids.KidsAudioBookMultiCardEntity
import ru.telvolin.books.room.entities.settings.current.book.toAppData
import ru.telvolin.books.room.mappers.RoomMapper
import ru.telvolin.books.room.mappers.entities.BasePersonModelFromJson
import ru.telvolin.books.room.mappers.entities.BasePublisherModelFromJson
import ru.telvolin.books.room.mappers.entities.BaseRelationModelJson
import ru.telvolin.books.room.mappers.entities.toAppDataList
import ru.telvolin.books.room.mappers.enums.FileTypeMapper
import ru.telvolin.books.room.mappers.umageUrl.ImageUrlMappers
import ru.telvolin.books.entity.pojo.book.OrderSequenceModel
import ru.telvolin.books.entity.pojo.kids.KidsGenreModel
import ru.telvolin.books.entity.pojo.book.BaseBadgeModel
import ru.telvolin.books.entity.pojo.book.BaseTagModel
import ru.telvolin.books.entity.pojo.book.BaseQuotationModel

/**
 * Converts a stored offline kids audiobook row into KidsMultiCardModel.AudioBook. No mapped card
 * is offered for sale, whatever the row holds.
 */
object KidsAudioBookMultiCardMapper :
    RoomMapper<KidsMultiCardModel.AudioBook, KidsAudioBookMultiCardEntity>() {
    /**
     * List-valued columns are JSON text, read back with a TypeToken so the generic element type
     * survives erasure. Sequences come from the row here, unlike the comics mapper. minAge is
     * filled from the entity's minAge. Readers are decoded with the same person type as authors
     * and translators. Quotations are stored as a SearchOutputModel, not a list. The author's
     * audiobooks, collections and the live cover are always empty or null. A null language stays null and
     * skips LanguageMapper.
     */
    override fun map(value: KidsAudioBookMultiCardEntity) = KidsMultiCardModel.AudioBook(
        id = value.id,
        title = value.title,
        contentType = value.contentType.toAppData(),
        fileType = FileTypeMapper.map(value.fileType),
        catalogId = value.catalogId,
        stars = value.stars,
        annotation = value.annotation,
        sequences = json.fromJson(
            value.sequences,
            object : TypeToken<List<OrderSequenceModel>>() {}.type
        ),
        genres = json.fromJson(
            value.genres,
            object : TypeToken<List<KidsGenreModel>>() {}.type
        ),
        authors = json.fromJson<List<BasePersonModelFromJson>>(
            value.authors,
            object : TypeToken<List<BasePersonModelFromJson>>() {}.type
        ).toAppDataList(),
        badges = json.fromJson(
            value.badges,
            object : TypeToken<List<BaseBadgeModel>>() {}.type
        ),
        relations = json.fromJson<List<BaseRelationModelJson>>(
            value.relations,
            object : TypeToken<List<BaseRelationModelJson>>() {}.type
        ).toAppDataList(),
        audioSeconds = value.audioSeconds,
        writtenYear = value.writtenYear,
        originalTitle = value.originalTitle,
        isbn = value.isbn,
        minAge = value.minAge,
        publishers = json.fromJson<List<BasePublisherModelFromJson>>(
            value.publishers,
            object : TypeToken<List<BasePublisherModelFromJson>>() {}.type
        ).toAppDataList(),
        tags = json.fromJson(
            value.tags,
            object : TypeToken<List<BaseTagModel>>() {}.type
        ),
        quotations = json.fromJson(
            value.quotations,
            object : TypeToken<SearchOutputModel<BaseQuotationModel>>() {}.type
        ),
        translators = json.fromJson<List<BasePersonModelFromJson>>(
            value.translators,
            object : TypeToken<List<BasePersonModelFromJson>>() {}.type
        ).toAppDataList(),
        readers = json.fromJson<List<BasePersonModelFromJson>>(
            value.readers,
            object : TypeToken<List<BasePersonModelFromJson>>() {}.type
        ).toAppDataList(),
        language = value.language?.let { LanguageMapper.map(it) },
        authorAudioBooks = SearchOutputModel(emptyList(), 0, ""),
        collections = SearchOutputModel(emptyList(), 0, ""),
        liveImageUrl = null,
        imageUrl = ImageUrlMappers.map(value.imageUrl),
        canSell = false
    )
}
