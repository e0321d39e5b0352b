/*
 * Converts stored kids multi-card rows into offline content models for the shared layer. The list
 * mapper takes each of the three optional card entities from a row, pairs each with its stored
 * metadata or freshly generated metadata, flattens the pairs, and passes every pair to the pair
 * mapper. The pair mapper wraps the pair in an anonymous object whose getters read the card or
 * metadata on every access. The duration and written-year helpers pick the right field for each
 * card subtype.
 */
package ru.telvolin.books.droid.utils.migration.mapper

import ru.telvolin.books.entity.pojo.kids.KidsMultiCardModel
import ru.telvolin.books.octopus.entity.kmm.content.MyOfflineContentKmm
import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentSubTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.FileTypeKmm
import ru.telvolin.books.octopus.entity.response.person.BasePersonModelKmm
import ru.telvolin.books.room.entities.offline.kids.KidsContentMetadataEntity
import ru.telvolin.books.room.entities.offline.kids.generateNewUserMetadata
import ru.telvolin.books.room.mappers.oflline.KidsAudioBookMultiCardMapper
import ru.telvolin.books.room.mappers.oflline.KidsComicsMultiCardMapper
import ru.telvolin.books.room.mappers.oflline.KidsTextBookMultiCardMapper
import ru.telvolin.books.room.relations.KidsMultiCardContent
import ru.telvolin.books.source.octopus.mappers.toKmm
import ru.telvolin.books.source.octopus.mappers.toSubTypeKmm
import ru.telvolin.books.source.octopus.mappers.currentBook.toBasePersonKmm

fun List<KidsMultiCardContent>.toKmm(): List<MyOfflineContentKmm> {
    // Each row yields zero to three items, so a row with no card entities adds nothing and a row
    // with all three adds three.
    return this.map { content ->
        listOfNotNull(
            content.textBookMultiCardEntity?.let { entity ->
                val book = KidsTextBookMultiCardMapper.map(entity)
                // When no metadata is stored, metadata generated from the entity id is used, so
                // every card still has a metadata entity to read its update time from.
                book to (content.textBookMetadata ?: entity.id.generateNewUserMetadata())
            },
            content.audioBookMultiCardEntity?.let { entity ->
                val book = KidsAudioBookMultiCardMapper.map(entity)
                book to (content.audioBookMetadata ?: entity.id.generateNewUserMetadata())
            },
            content.comicsMultiCardEntity?.let { entity ->
                val book = KidsComicsMultiCardMapper.map(entity)
                book to (content.comicsMetadata ?: entity.id.generateNewUserMetadata())
            }
        )
    }.flatten().map {
        it.toKmm()
    }
}

fun Pair<out KidsMultiCardModel, KidsContentMetadataEntity>.toKmm(): MyOfflineContentKmm {
    // Members are getters, not stored values, so authors, image and enums are mapped again from
    // the pair on each read.
    return object : MyOfflineContentKmm {
        override val annotation: String
            get() = this@toKmm.first.annotation

        override val authors: List<BasePersonModelKmm>
            get() = this@toKmm.first.authors.map {
                it.toBasePersonKmm()
            }

        override val catalogId: Int
            get() = this@toKmm.first.catalogId

        override val contentType: ContentTypeKmm
            get() = this@toKmm.first.contentType.toKmm()

        override val fileType: FileTypeKmm
            get() = this@toKmm.first.fileType.toKmm()

        override val id: Int
            get() = this@toKmm.first.id

        override val imageUrl: ImageUrlModelKmm
            get() = this@toKmm.first.imageUrl.toKmm()

        override val stars: Float
            get() = this@toKmm.first.stars

        /**
         * The subtype comes from the content type, not from a separate field.
         */
        override val subType: ContentSubTypeKmm?
            get() = this@toKmm.first.contentType.toSubTypeKmm()

        override val title: String
            get() = this@toKmm.first.title

        /**
         * This is the only property that reads the metadata half of the pair.
         */
        override val updateTime: Long
            get() = this@toKmm.second.updatedTime

        override val writtenYear: Int
            get() = this@toKmm.first.getWrittenYear()

        override val duration: Int
            get() = this@toKmm.first.getDuration()

        /**
         * Kids cards are reported with no parent, so both the position in the parent and the
         * parent id are null.
         */
        override val numberInParent: Int?
            get() = null
        override val parentId: Int?
            get() = null
    }
}

/**
 * Audio books give listening seconds, while comics and text books give reading seconds. The when
 * has no else branch, so adding a subclass breaks compilation here until it gets a branch.
 */
fun KidsMultiCardModel.getDuration(): Int {
    return when (this) {
        is KidsMultiCardModel.AudioBook -> this.audioSeconds
        is KidsMultiCardModel.ComicsBook -> this.readSeconds
        is KidsMultiCardModel.TextBook -> this.readSeconds
    }
}

/**
 * The year is read through the concrete subtype, with one branch for each subclass.
 */
fun KidsMultiCardModel.getWrittenYear(): Int {
    return when (this) {
        is KidsMultiCardModel.AudioBook -> this.writtenYear
        is KidsMultiCardModel.ComicsBook -> this.writtenYear
        is KidsMultiCardModel.TextBook -> this.writtenYear
    }
}
