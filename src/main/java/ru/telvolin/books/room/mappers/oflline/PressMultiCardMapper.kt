/*
 * Turns one stored offline press card row into the app's Pressa card model. Columns that hold
 * lists as JSON text are parsed with the inherited json instance. Sequences, genres and badges are
 * used as parsed, while authors, publishers and relations are first parsed into JSON helper types
 * and then converted through toAppDataList. File type, content type and image URL go through their
 * own mappers, and plain columns are copied unchanged. The mapper keeps no state of its own, and
 * malformed JSON in any list column makes fromJson throw, so no partial card is returned.
 */
package ru.telvolin.books.room.mappers.oflline

import com.google.gson.reflect.TypeToken
import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.entity.pojo.book.BaseBadgeModel
import ru.telvolin.books.entity.pojo.book.OrderSequenceModel
import ru.telvolin.books.entity.pojo.multicard.MultiCardModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.room.entities.offline.app.PressMultiCardEntity
import ru.telvolin.books.room.entities.settings.current.book.toAppData
import ru.telvolin.books.room.mappers.RoomMapper
import ru.telvolin.books.room.mappers.entities.BasePersonModelFromJson
import ru.telvolin.books.room.mappers.entities.BasePublisherModelFromJson
import ru.telvolin.books.room.mappers.entities.BaseRelationModelJson
import ru.telvolin.books.room.mappers.entities.toAppDataList
import ru.telvolin.books.room.mappers.enums.FileTypeMapper
import ru.telvolin.books.room.mappers.umageUrl.ImageUrlMappers

/**
 * Stateless singleton. The type arguments put the app model first and the Room entity second, and
 * only the entity-to-model direction is implemented here.
 */
object PressMultiCardMapper : RoomMapper<MultiCardModel.Pressa, PressMultiCardEntity>() {
    override fun map(value: PressMultiCardEntity): MultiCardModel.Pressa {
        // The anonymous TypeToken subclass keeps the list's generic element type at runtime, so
        // the parser builds BasePersonModelFromJson elements instead of generic maps.
        val pressaAuthors: List<BasePersonModelFromJson> = json.fromJson(
            value.authors, object : TypeToken<List<BasePersonModelFromJson>>() {}.type
        )
        // Publishers and relations take the same two-step path as authors: parse into a helper
        // JSON type here, then convert with toAppDataList when the card is built. Sequences,
        // genres and badges skip that step because they are parsed inline straight into their
        // final types.
        val pressaPublishers: List<BasePublisherModelFromJson> = json.fromJson(
            value.publishers, object : TypeToken<List<BasePublisherModelFromJson>>() {}.type
        )
        val pressaRelations: List<BaseRelationModelJson> = json.fromJson(
            value.relations, object : TypeToken<List<BaseRelationModelJson>>() {}.type
        )
        // Offline cards carry no collections, so these are an empty placeholder. The stored image
        // URL is the cover, there is no live cover, and the card is never offered for sale.
        return MultiCardModel.Pressa(
            id = value.id,
            title = value.title,
            contentType = value.contentType.toAppData(),
            fileType = FileTypeMapper.map(value.fileType),
            catalogId = value.catalogId,
            stars = value.stars,
            annotation = value.annotation,
            sequences = json.fromJson(value.sequences, object : TypeToken<List<OrderSequenceModel>>() {}.type),
            genres = json.fromJson(value.genres, object : TypeToken<List<BaseGenreModel>>() {}.type),
            authors = pressaAuthors.toAppDataList(),
            badges = json.fromJson(value.badges, object : TypeToken<List<BaseBadgeModel>>() {}.type),
            relations = pressaRelations.toAppDataList(),
            publishedYear = value.publishedYear,
            originalTitle = value.originalTitle,
            isbn = value.isbn,
            publishers = pressaPublishers.toAppDataList(),
            imageUrl = ImageUrlMappers.map(value.imageUrl),
            collections = SearchOutputModel(emptyList(), 0, ""),
            canSell = false,
            liveImageUrl = null
        )

    }
}
