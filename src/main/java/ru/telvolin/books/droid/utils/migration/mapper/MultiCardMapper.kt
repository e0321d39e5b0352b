/*
 * Turns stored multi-card rows into MyOfflineContentKmm objects. A row can hold up to five kinds
 * of entity: text book, audio book, press, summary and comics. Each entity that is present is
 * mapped to a MultiCardModel and paired with its saved metadata, or with fresh metadata if none is
 * saved. The pairs are then flattened and wrapped as Kmm content. The wrapper's getters read the
 * pair lazily, and two `when` helpers pick the year and duration for each card kind.
 */
package ru.telvolin.books.droid.utils.migration.mapper

import ru.telvolin.books.entity.pojo.multicard.MultiCardModel
import ru.telvolin.books.octopus.entity.kmm.content.MyOfflineContentKmm
import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentSubTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.FileTypeKmm
import ru.telvolin.books.octopus.entity.response.person.BasePersonModelKmm
import ru.telvolin.books.room.entities.offline.app.ContentMetadataEntity
import ru.telvolin.books.room.entities.offline.app.generateNewUserMetadata
import ru.telvolin.books.room.mappers.oflline.AudioBookMultiCardMapper
import ru.telvolin.books.room.mappers.oflline.ComicsMultiCardMapper
import ru.telvolin.books.room.mappers.oflline.PressMultiCardMapper
import ru.telvolin.books.room.mappers.oflline.SummaryMultiCardMapper
import ru.telvolin.books.room.mappers.oflline.TextBookMultiCardMapper
import ru.telvolin.books.room.relations.MultiCardContent
import ru.telvolin.books.source.octopus.mappers.toKmm
import ru.telvolin.books.source.octopus.mappers.toSubTypeKmm
import ru.telvolin.books.source.octopus.mappers.currentBook.toBasePersonKmm

/**
 * Each row gives zero to five items, always in the order text, audio, press, summary, comics. For
 * example, a row with only audio and comics entities gives two results, audio first. An empty
 * input list gives an empty result.
 */
fun List<MultiCardContent>.toKmm(): List<MyOfflineContentKmm> {
    return map {
        listOfNotNull(
            it.textBookMultiCardEntity?.let { entity ->
                val mapped = TextBookMultiCardMapper.map(entity)
                // If the row has no saved metadata, new metadata is built from the entity id, so
                // every card still gets an updateTime. The other four branches follow the same
                // rule.
                val metadata = it.textBookMetadata ?: entity.id.generateNewUserMetadata()
                mapped to metadata
            },
            it.audioBookMultiCardEntity?.let { entity ->
                val mapped = AudioBookMultiCardMapper.map(entity)
                val metadata = it.audioBookMetadata ?: entity.id.generateNewUserMetadata()
                mapped to metadata
            },
            it.pressMultiCardEntity?.let { entity ->
                val mapped = PressMultiCardMapper.map(entity)
                val metadata = it.pressBookMetadata ?: entity.id.generateNewUserMetadata()
                mapped to metadata
            },
            it.summaryMultiCardEntity?.let { entity ->
                val mapped = SummaryMultiCardMapper.map(entity)
                val metadata = it.summaryBookMetadata ?: entity.id.generateNewUserMetadata()
                mapped to metadata
            },
            it.comicsMultiCardEntity?.let { entity ->
                val mapped = ComicsMultiCardMapper.map(entity)
                val metadata = it.comicsMetadata ?: entity.id.generateNewUserMetadata()
                mapped to metadata
            },
        )
    }.flatten()
        .map { it.toKmm() }
}

/**
 * Every property is a getter that reads the pair on each access, and nothing is cached. So
 * imageUrl, authors and the enum conversions are recomputed on every read.
 */
fun Pair<MultiCardModel, ContentMetadataEntity>.toKmm(): MyOfflineContentKmm {
    return object : MyOfflineContentKmm {
        override val id: Int get() = this@toKmm.first.id
        override val catalogId: Int get() = this@toKmm.first.catalogId
        override val title: String get() = this@toKmm.first.title
        override val imageUrl: ImageUrlModelKmm get() = this@toKmm.first.imageUrl.toKmm()
        override val authors: List<BasePersonModelKmm>
            get() = this@toKmm.first.authors
                .map { it.toBasePersonKmm() }
        override val fileType: FileTypeKmm get() = this@toKmm.first.fileType.toKmm()
        /**
         * The update time comes from the metadata half of the pair, not from the card model.
         */
        override val updateTime: Long get() = this@toKmm.second.updatedTime
        override val stars: Float get() = this@toKmm.first.stars
        override val annotation: String get() = this@toKmm.first.annotation
        /**
         * Multi-cards are treated as standalone items, so they have no parent and no position in
         * one.
         */
        override val parentId: Int? get() = null
        override val numberInParent: Int? get() = null
        override val contentType: ContentTypeKmm get() = this@toKmm.first.contentType.toKmm()
        /**
         * The subtype is derived from the same contentType used for contentType above.
         */
        override val subType: ContentSubTypeKmm? get() = this@toKmm.first.contentType.toSubTypeKmm()
        override val writtenYear: Int? get() = this@toKmm.first.getWrittenYear()
        override val duration: Int? get() = this@toKmm.first.getDuration()
    }
}

/**
 * This `when` has no else branch, so a new MultiCardModel subtype will not compile here until it
 * gets a branch. Press cards use their published year, and summaries have no year.
 */
fun MultiCardModel.getWrittenYear(): Int? {
    return when (this) {
        is MultiCardModel.AudioBook -> this.writtenYear
        is MultiCardModel.Comics -> this.writtenYear
        is MultiCardModel.Pressa -> this.publishedYear
        is MultiCardModel.Summary -> null
        is MultiCardModel.TextBook -> this.writtenYear
    }
}

/**
 * Audio books report listening seconds and the other kinds report reading seconds, while press
 * cards have no duration.
 */
fun MultiCardModel.getDuration(): Int? {
    return when (this) {
        is MultiCardModel.AudioBook -> this.audioSeconds
        is MultiCardModel.Comics -> this.readSeconds
        is MultiCardModel.Pressa -> null
        is MultiCardModel.Summary -> this.readSeconds
        is MultiCardModel.TextBook -> this.readSeconds
    }
}
