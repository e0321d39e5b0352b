/*
 * Turns one stored offline comic-book row into the kids multi-card comic model the app shows. The
 * row keeps its nested lists as JSON text, and the single map method decodes them with Gson.
 * People, publishers and relations pass through intermediate JSON types and toAppDataList, while
 * scalar columns are copied across. Enum-like columns go through toAppData and FileTypeMapper, and
 * the optional language goes through LanguageMapper from the same package.
 */
package ru.telvolin.books.room.mappers.oflline

import com.google.gson.reflect.TypeToken
import ru.telvolin.books.entity.pojo.book.BaseBadgeModel
import ru.telvolin.books.entity.pojo.book.BaseQuotationModel
import ru.telvolin.books.entity.pojo.book.BaseTagModel
import ru.telvolin.books.entity.pojo.book.SearchSequenceOutputModel
import ru.telvolin.books.entity.pojo.kids.KidsGenreModel
import ru.telvolin.books.entity.pojo.kids.KidsMultiCardModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.room.entities.offline.kids.KidsComicsMultiCardEntity
import ru.telvolin.books.room.entities.settings.current.book.toAppData
import ru.telvolin.books.room.mappers.RoomMapper
import ru.telvolin.books.room.mappers.entities.BasePersonModelFromJson
import ru.telvolin.books.room.mappers.entities.BasePublisherModelFromJson
import ru.telvolin.books.room.mappers.entities.BaseRelationModelJson
import ru.telvolin.books.room.mappers.entities.toAppDataList
import ru.telvolin.books.room.mappers.enums.FileTypeMapper
import ru.telvolin.books.room.mappers.umageUrl.ImageUrlMappers

/**
 * A stateless object: the only state map touches is the json parser inherited from RoomMapper, so
 * one instance serves every row.
 */
internal object KidsComicsMultiCardMapper : RoomMapper<KidsMultiCardModel.ComicsBook, KidsComicsMultiCardEntity>() {
    /**
     * Builds the card in one pass. The four intermediate lists are decoded first, while genres,
     * badges, tags and quotations decode straight into app types inside the constructor call.
     * Quotations is decoded as a SearchOutputModel, not a plain list. LanguageMapper runs only
     * when the row has a language, otherwise the field stays null.
     */
    override fun map(value: KidsComicsMultiCardEntity): KidsMultiCardModel.ComicsBook {
        // The TypeToken is an anonymous subclass so the full generic list type survives erasure;
        // with a raw List, Gson would fill the list with maps and toAppDataList could not convert
        // them. Malformed JSON in any column makes Gson throw, so the whole row fails to map.
        val gsonAuthors = json.fromJson<List<BasePersonModelFromJson>>(
            value.authors,
            object : TypeToken<List<BasePersonModelFromJson>>() {}.type
        )
        // Translators share the person JSON shape with authors, so the same intermediate type and
        // conversion serve both.
        val gsonTranslators = json.fromJson<List<BasePersonModelFromJson>>(
            value.translators,
            object : TypeToken<List<BasePersonModelFromJson>>() {}.type
        )
        // Publishers use their own JSON shape, converted with toAppDataList like the people lists.
        val gsonPublishers = json.fromJson<List<BasePublisherModelFromJson>>(
            value.publishers,
            object : TypeToken<List<BasePublisherModelFromJson>>() {}.type
        )
        // Relations are decoded to their JSON type here and converted to app models only inside
        // the constructor call.
        val gsonRelations = json.fromJson<List<BaseRelationModelJson>>(
            value.relations,
            object : TypeToken<List<BaseRelationModelJson>>() {}.type
        )

        // The author's books, collections and the sequence are not read from the row. They are set
        // empty with zero totals, the card is never offered for sale, and there is no live cover.
        return KidsMultiCardModel.ComicsBook(
            id = value.id,
            title = value.title,
            contentType = value.contentType.toAppData(),
            fileType = FileTypeMapper.map(value.fileType),
            catalogId = value.catalogId,
            stars = value.stars,
            annotation = value.annotation,
            genres = json.fromJson(
                value.genres,
                object : TypeToken<List<KidsGenreModel>>() {}.type
            ),
            authors = gsonAuthors.toAppDataList(),
            badges = json.fromJson(
                value.badges,
                object : TypeToken<List<BaseBadgeModel>>() {}.type
            ),
            relations = gsonRelations.toAppDataList(),
            readSeconds = value.readSeconds,
            writtenYear = value.writtenYear,
            originalTitle = value.originalTitle,
            isbn = value.isbn,
            minAge = value.minAge,
            publishers = gsonPublishers.toAppDataList(),
            tags = json.fromJson(
                value.tags,
                object : TypeToken<List<BaseTagModel>>() {}.type
            ),
            quotations = json.fromJson(
                value.quotations,
                object : TypeToken<SearchOutputModel<BaseQuotationModel>>() {}.type
            ),
            translators = gsonTranslators.toAppDataList(),
            language = value.language?.let { LanguageMapper.map(it) },
            authorBooks = SearchOutputModel(totalCount = 0, items = emptyList(), name = ""),
            collections = SearchOutputModel(totalCount = 0, items = emptyList(), name = ""),
            canSell = false,
            imageUrl = ImageUrlMappers.map(value.imageUrl),
            sequence = SearchSequenceOutputModel(emptyList(), 0, 0),
            liveImageUrl = null
        )
    }
}
