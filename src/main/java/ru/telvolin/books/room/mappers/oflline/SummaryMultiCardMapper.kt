/*
 * Turns one stored offline summary card row into the app's Summary card model by the same path as
 * the press card mapper. List columns stored as JSON text are parsed with the inherited json
 * instance. Authors and relations pass through JSON helper types and toAppDataList, and file type,
 * content type and image URL go through their own mappers. Tags are parsed straight into
 * BaseTagModel, and releaseLabel, the author annotation and the three reading-time columns are
 * copied unchanged. A malformed JSON column makes the call throw rather than return a partial
 * card.
 */
package ru.telvolin.books.room.mappers.oflline

import com.google.gson.reflect.TypeToken
import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.entity.pojo.book.BaseBadgeModel
import ru.telvolin.books.entity.pojo.book.BaseTagModel
import ru.telvolin.books.entity.pojo.book.OrderSequenceModel
import ru.telvolin.books.entity.pojo.multicard.MultiCardModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.room.entities.offline.app.SummaryMultiCardEntity
import ru.telvolin.books.room.entities.settings.current.book.toAppData
import ru.telvolin.books.room.mappers.RoomMapper
import ru.telvolin.books.room.mappers.entities.BasePersonModelFromJson
import ru.telvolin.books.room.mappers.entities.BaseRelationModelJson
import ru.telvolin.books.room.mappers.entities.toAppDataList
import ru.telvolin.books.room.mappers.enums.FileTypeMapper
import ru.telvolin.books.room.mappers.umageUrl.ImageUrlMappers

/**
 * Declared internal, so it can be used only inside its own module. It keeps no state and maps only
 * from entity to model.
 */
internal object SummaryMultiCardMapper : RoomMapper<MultiCardModel.Summary, SummaryMultiCardEntity>() {
    override fun map(value: SummaryMultiCardEntity): MultiCardModel.Summary {
        // Parsed into the helper type BasePersonModelFromJson and converted to the app type by
        // toAppDataList when the card is built. The TypeToken keeps the list's element type at
        // runtime so elements are not left as generic maps.
        val pressaAuthors: List<BasePersonModelFromJson> = json.fromJson(
            value.authors, object : TypeToken<List<BasePersonModelFromJson>>() {}.type
        )
        // Relations take the same two-step path as authors. Sequences, genres, badges and tags are
        // parsed inline straight into their final types, so they need no local.
        val pressaRelations: List<BaseRelationModelJson> = json.fromJson(
            value.relations, object : TypeToken<List<BaseRelationModelJson>>() {}.type
        )
        // Unlike Pressa, there are no publishers here. Summary adds tags and reading times for the
        // card and its related books and audiobooks. collections is an empty placeholder because
        // offline rows store none; there is no live cover and the card is never offered for sale.
        return MultiCardModel.Summary(
            id = value.id,
            title = value.title,
            contentType = value.contentType.toAppData(),
            fileType = FileTypeMapper.map(value.fileType),
            catalogId = value.catalogId,
            stars = value.stars,
            annotation = value.annotation,
            releaseLabel = value.releaseLabel,
            sequences = json.fromJson(value.sequences, object : TypeToken<List<OrderSequenceModel>>() {}.type),
            genres = json.fromJson(value.genres, object : TypeToken<List<BaseGenreModel>>() {}.type),
            authors = pressaAuthors.toAppDataList(),
            badges = json.fromJson(value.badges, object : TypeToken<List<BaseBadgeModel>>() {}.type),
            relations = pressaRelations.toAppDataList(),
            readSeconds = value.readSeconds,
            imageUrl = ImageUrlMappers.map(value.imageUrl),
            collections = SearchOutputModel(emptyList(), 0, ""),
            canSell = false,
            liveImageUrl = null,
            authorAnnotation = value.authorAnnotation,
            tags = json.fromJson(value.tags, object : TypeToken<List<BaseTagModel>>() {}.type),
            relatedReadSeconds = value.relatedReadSeconds,
            relatedAudioSeconds = value.relatedAudioSeconds,
        )

    }
}
