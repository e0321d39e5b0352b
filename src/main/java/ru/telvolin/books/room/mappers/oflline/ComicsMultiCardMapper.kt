package ru.telvolin.books.room.mappers.oflline

import com.google.gson.reflect.TypeToken
import ru.telvolin.books.entity.pojo.book.SearchSequenceOutputModel
import ru.telvolin.books.entity.pojo.multicard.MultiCardModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.room.entities.offline.app.ComicsMultiCardEntity
import ru.telvolin.books.room.entities.settings.current.book.toAppData
import ru.telvolin.books.room.mappers.RoomMapper
import ru.telvolin.books.room.mappers.entities.BasePersonModelFromJson
import ru.telvolin.books.room.mappers.entities.BasePublisherModelFromJson
import ru.telvolin.books.room.mappers.entities.BaseRelationModelJson
import ru.telvolin.books.room.mappers.entities.toAppDataList
import ru.telvolin.books.room.mappers.enums.FileTypeMapper
import ru.telvolin.books.room.mappers.umageUrl.ImageUrlMappers
import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.entity.pojo.book.BaseBadgeModel
import ru.telvolin.books.entity.pojo.book.BaseTagModel
import ru.telvolin.books.entity.pojo.book.BaseQuotationModel

/**
 * Converts a stored offline comic row into the app's MultiCardModel.Comics. Every mapped card is
 * marked as a favourite, whatever the row holds.
 */
object ComicsMultiCardMapper : RoomMapper<MultiCardModel.Comics, ComicsMultiCardEntity>() {
    /**
     * List-valued columns are stored as JSON text and read back through TypeToken, because a plain
     * class literal would lose the element type to erasure. Quotations are read as a
     * SearchOutputModel, not a bare list. Sequence, author's books, collections and the live cover
     * are not taken from the row: they are always empty or null, and an offline card is not offered
     * for sale. A null language stays null and skips LanguageMapper.
     */
    override fun map(value: ComicsMultiCardEntity) = MultiCardModel.Comics(
        id = value.id,
        title = value.title,
        contentType = value.contentType.toAppData(),
        fileType = FileTypeMapper.map(value.fileType),
        catalogId = value.catalogId,
        stars = value.stars,
        annotation = value.annotation,
        sequence = SearchSequenceOutputModel(emptyList(), 0, 0),
        genres = json.fromJson(
            value.genres,
            object : TypeToken<List<BaseGenreModel>>() {}.type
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
        readSeconds = value.readSeconds,
        originalTitle = value.originalTitle,
        writtenYear = value.writtenYear,
        isbn = value.isbn,
        releaseLabel = value.releaseLabel,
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
        language = value.language?.let { LanguageMapper.map(it) },
        authorBooks = SearchOutputModel(emptyList(), 0, ""),
        imageUrl = ImageUrlMappers.map(value.imageUrl),
        liveImageUrl = null,
        collections = SearchOutputModel(emptyList(), 0, ""),
        canSell = false
    )
}
