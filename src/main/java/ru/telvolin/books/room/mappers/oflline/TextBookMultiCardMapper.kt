/*
 * Rebuilds an offline text-book card from its stored database row. Plain fields are copied as they
 * are. Each list-valued field is held in the row as a JSON string and parsed with json.fromJson
 * and a Gson TypeToken, which keeps the generic element type that a plain class reference loses at
 * runtime. Authors, translators, publishers and relations are parsed into JSON-side shapes first
 * and then converted to app models with toAppDataList, while sequences, genres, badges, tags and
 * quotations are parsed straight into app models. Content type, file type, image URL and language
 * each go through their own mapper.
 */
package ru.telvolin.books.room.mappers.oflline

import com.google.gson.reflect.TypeToken
import ru.telvolin.books.entity.pojo.book.BaseQuotationModel
import ru.telvolin.books.entity.pojo.multicard.MultiCardModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.room.entities.offline.app.TextBookMultiCardEntity
import ru.telvolin.books.room.entities.settings.current.book.toAppData
import ru.telvolin.books.room.mappers.RoomMapper
import ru.telvolin.books.room.mappers.entities.BasePersonModelFromJson
import ru.telvolin.books.room.mappers.entities.BasePublisherModelFromJson
import ru.telvolin.books.room.mappers.entities.BaseRelationModelJson
import ru.telvolin.books.room.mappers.enums.FileTypeMapper
import ru.telvolin.books.room.mappers.umageUrl.ImageUrlMappers
import ru.telvolin.books.entity.pojo.book.OrderSequenceModel
import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.entity.pojo.book.BaseBadgeModel
import ru.telvolin.books.entity.pojo.book.BaseTagModel
import ru.telvolin.books.room.mappers.entities.toAppDataList

/**
 * Holds no state of its own, so one shared instance serves every call.
 */
object TextBookMultiCardMapper : RoomMapper<MultiCardModel.TextBook, TextBookMultiCardEntity>() {

    /**
     * No parse here is wrapped in a try, so malformed JSON in any stored column makes the whole
     * mapping throw the parser's exception instead of returning a partial card.
     */
    override fun map(value: TextBookMultiCardEntity): MultiCardModel.TextBook {
        // These four lists are parsed before the constructor call because each needs a second
        // step, toAppDataList, to go from its JSON shape to the app type.
        val authorsFromJson: List<BasePersonModelFromJson> = json.fromJson(
            value.authors,
            object : TypeToken<List<BasePersonModelFromJson>>() {}.type
        )
        // Translators use the same person shape as authors.
        val translatorFromJson: List<BasePersonModelFromJson> = json.fromJson(
            value.translators,
            object : TypeToken<List<BasePersonModelFromJson>>() {}.type
        )
        // Publishers have their own JSON shape and converter.
        val publishersFromJson: List<BasePublisherModelFromJson> = json.fromJson(
            value.publishers,
            object : TypeToken<List<BasePublisherModelFromJson>>() {}.type
        )
        // Relations are converted the same way before they reach the card.
        val relationsFromJson: List<BaseRelationModelJson> = json.fromJson(
            value.relations,
            object : TypeToken<List<BaseRelationModelJson>>() {}.type
        )

        // The entity holds no collections, live cover or author's books, so these get empty
        // placeholders, and an offline card is not offered for sale. A null language stays null.
        return MultiCardModel.TextBook(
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
                object : TypeToken<List<BaseGenreModel>>() {}.type
            ),
            authors = authorsFromJson.toAppDataList(),
            badges = json.fromJson(
                value.badges,
                object : TypeToken<List<BaseBadgeModel>>() {}.type
            ),
            relations = relationsFromJson.toAppDataList(),
            collections = SearchOutputModel(emptyList(), 0, ""),
            imageUrl = ImageUrlMappers.map(value.imageUrl),
            liveImageUrl = null,
            readSeconds = value.readSeconds,
            writtenYear = value.writtenYear,
            originalTitle = value.originalTitle,
            isbn = value.isbn,
            releaseLabel = value.releaseLabel,
            publishers = publishersFromJson.toAppDataList(),
            tags = json.fromJson(
                value.tags,
                object : TypeToken<List<BaseTagModel>>() {}.type
            ),
            quotations = json.fromJson(
                value.quotations,
                object : TypeToken<SearchOutputModel<BaseQuotationModel>>() {}.type
            ),
            translators = translatorFromJson.toAppDataList(),
            language = value.language?.let { LanguageMapper.map(it) },
            authorBooks = SearchOutputModel(emptyList(), 0, ""),
            canSell = false
        )
    }
}
