/*
 * Room relation result that embeds one ContentRelationEntity row and, for five content kinds (text
 * book, audio book, press, summary, comics), loads both a multi-card row and a
 * ContentMetadataEntity row keyed by that kind's id column. Room reads the parent row, then fills
 * each @Relation field with a separate lookup that matches the named parent column against the
 * child column. Every related field is nullable, so one result can carry any mix of present and
 * absent kinds.
 */
package ru.telvolin.books.room.relations

import androidx.room.Embedded
import androidx.room.Relation
import ru.telvolin.books.room.entities.LocalEntity
import ru.telvolin.books.room.entities.offline.app.AudioBookMultiCardEntity
import ru.telvolin.books.room.entities.offline.app.ComicsMultiCardEntity
import ru.telvolin.books.room.entities.offline.app.ContentMetadataEntity
import ru.telvolin.books.room.entities.offline.app.ContentRelationEntity
import ru.telvolin.books.room.entities.offline.app.PressMultiCardEntity
import ru.telvolin.books.room.entities.offline.app.SummaryMultiCardEntity
import ru.telvolin.books.room.entities.offline.app.TextBookMultiCardEntity

/**
 * Each kind's id column is used twice, once against the card's "id" and once against the
 * metadata's "contentId", so card and metadata are found independently by the same value; for
 * example, textBookId = 7 loads the TextBookMultiCardEntity with id 7 and the
 * ContentMetadataEntity with contentId 7.
 */
data class MultiCardContent(
    @Embedded val relation: ContentRelationEntity,
    @Relation(
        parentColumn = "textBookId", entityColumn = "id"
    )
    val textBookMultiCardEntity: TextBookMultiCardEntity?,
    @Relation(
        parentColumn = "audioBookId", entityColumn = "id"
    )
    val audioBookMultiCardEntity: AudioBookMultiCardEntity?,
    @Relation(
        parentColumn = "pressId", entityColumn = "id"
    )
    val pressMultiCardEntity: PressMultiCardEntity?,
    @Relation(
        parentColumn = "summaryId", entityColumn = "id"
    )
    val summaryMultiCardEntity: SummaryMultiCardEntity?,
    @Relation(
        parentColumn = "comicsId", entityColumn = "id"
    )
    val comicsMultiCardEntity: ComicsMultiCardEntity?,
    @Relation(
        parentColumn = "textBookId",
        entityColumn = "contentId"
    )
    val textBookMetadata: ContentMetadataEntity?,
    @Relation(
        parentColumn = "audioBookId",
        entityColumn = "contentId"
    )
    val audioBookMetadata: ContentMetadataEntity?,
    @Relation(
        parentColumn = "pressId",
        entityColumn = "contentId"
    )
    val pressBookMetadata: ContentMetadataEntity?,
    @Relation(
        parentColumn = "summaryId",
        entityColumn = "contentId"
    )
    val summaryBookMetadata: ContentMetadataEntity?,
    @Relation(
        parentColumn = "comicsId",
        entityColumn = "contentId"
    )
    val comicsMetadata: ContentMetadataEntity?,
) : LocalEntity
