/*
 * Turns one stored offline textbook row into the kids multi-card textbook model. It follows the
 * same steps as the comic-book mapper: map decodes the JSON text columns with Gson, routes people,
 * publishers and relations through intermediate JSON types and toAppDataList, and copies scalar
 * columns directly. Unlike the comic card, the sequences are read from the row as a list of
 * ordered sequence entries rather than left empty.
 */
package ru.telvolin.books.room.mappers.oflline

import com.google.gson.reflect.TypeToken
import ru.telvolin.books.entity.pojo.book.BaseBadgeModel
import ru.telvolin.books.entity.pojo.book.BaseQuotationModel
import ru.telvolin.books.entity.pojo.book.BaseTagModel
import ru.telvolin.books.entity.pojo.book.OrderSequenceModel
import ru.telvolin.books.entity.pojo.kids.KidsGenreModel
import ru.telvolin.books.entity.pojo.kids.KidsMultiCardModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.room.entities.offline.kids.KidsTextBookMultiCardEntity
import ru.telvolin.books.room.entities.settings.current.book.toAppData
import ru.telvolin.books.room.mappers.RoomMapper
import ru.telvolin.books.room.mappers.entities.BasePersonModelFromJson
import ru.telvolin.books.room.mappers.entities.BasePublisherModelFromJson
import ru.telvolin.books.room.mappers.entities.BaseRelationModelJson
import ru.telvolin.books.room.mappers.entities.toAppDataList
import ru.telvolin.books.room.mappers.enums.FileTypeMapper
import ru.telvolin.books.room.mappers.umageUrl.ImageUrlMappers

/**
 * A stateless object whose map uses only the json parser inherited from RoomMapper, so the same
 * instance is reused for every row.
 */
internal object KidsTextBookMultiCardMapper :
    RoomMapper<KidsMultiCardModel.TextBook, KidsTextBookMultiCardEntity>() {
    /**
     * The four intermediate lists are decoded before the constructor call. Genres, badges, tags,
     * quotations and sequences are decoded inline straight into app types, and quotations comes
     * back as a SearchOutputModel rather than a list. Genres give an explicit type argument to
     * fromJson, while the other inline calls rely on the parameter type of the constructor.
     */
    override fun map(value: KidsTextBookMultiCardEntity): KidsMultiCardModel.TextBook {
        // Each TypeToken is an anonymous subclass that keeps the generic list type through
        // erasure; a raw List would make Gson build maps that toAppDataList cannot convert.
        // Malformed JSON in any column makes Gson throw, and the row is not mapped at all.
        val gsonAuthors = json.fromJson<List<BasePersonModelFromJson>>(
            value.authors,
            object : TypeToken<List<BasePersonModelFromJson>>() {}.type
        )
        // Translators use the same person JSON shape as authors, so one intermediate type and one
        // conversion cover both.
        val gsonTranslators = json.fromJson<List<BasePersonModelFromJson>>(
            value.translators,
            object : TypeToken<List<BasePersonModelFromJson>>() {}.type
        )
        // Publishers have a separate JSON shape but go through the same toAppDataList step.
        val gsonPublishers = json.fromJson<List<BasePublisherModelFromJson>>(
            value.publishers,
            object : TypeToken<List<BasePublisherModelFromJson>>() {}.type
        )
        // Relations stay in their JSON type until toAppDataList runs in the constructor call.
        val gsonRelations = json.fromJson<List<BaseRelationModelJson>>(
            value.relations,
            object : TypeToken<List<BaseRelationModelJson>>() {}.type
        )

        // The author's books and collections are empty with total 0, and the card is never offered
        // for sale. The language stays null when the row has none, and there is no live cover.
        return KidsMultiCardModel.TextBook(
            id = value.id,
            title = value.title,
            contentType = value.contentType.toAppData(),
            fileType = FileTypeMapper.map(value.fileType),
            catalogId = value.catalogId,
            stars = value.stars,
            annotation = value.annotation,
            genres = json.fromJson<List<KidsGenreModel>>(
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
            liveImageUrl = null,
            sequences = json.fromJson(
                value.sequences,
                object : TypeToken<List<OrderSequenceModel>>() {}.type
            )
        )
    }
}
