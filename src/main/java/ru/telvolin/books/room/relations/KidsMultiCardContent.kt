/*
 * Room result type built from one KidsContentRelationEntity row. Its textBookId, audioBookId and
 * comicsId each load a multi-card entity by id and a KidsContentMetadataEntity by contentId.
 */
package ru.telvolin.books.room.relations

import androidx.room.Embedded
import androidx.room.Relation
import ru.telvolin.books.room.entities.LocalEntity
import ru.telvolin.books.room.entities.offline.kids.KidsAudioBookMultiCardEntity
import ru.telvolin.books.room.entities.offline.kids.KidsComicsMultiCardEntity
import ru.telvolin.books.room.entities.offline.kids.KidsContentMetadataEntity
import ru.telvolin.books.room.entities.offline.kids.KidsContentRelationEntity
import ru.telvolin.books.room.entities.offline.kids.KidsTextBookMultiCardEntity

/**
 * Each related field is null when no row matches its id. All three metadata fields query the same
 * table by contentId, so if textBookId and comicsId both held 7, textBookMetadata and
 * comicsMetadata would load the same row. The embedded relation is private, so callers see only
 * the loaded entities.
 */
data class KidsMultiCardContent(
    @Embedded
    private val relation: KidsContentRelationEntity,

    @Relation(
        parentColumn = "textBookId",
        entityColumn = "id",
    )
    val textBookMultiCardEntity: KidsTextBookMultiCardEntity?,

    @Relation(
        parentColumn = "audioBookId",
        entityColumn = "id",
    )
    val audioBookMultiCardEntity: KidsAudioBookMultiCardEntity?,

    @Relation(
        parentColumn = "comicsId",
        entityColumn = "id",
    )
    val comicsMultiCardEntity: KidsComicsMultiCardEntity?,

    @Relation(
        parentColumn = "textBookId",
        entityColumn = "contentId",
    )
    val textBookMetadata: KidsContentMetadataEntity?,

    @Relation(
        parentColumn = "audioBookId",
        entityColumn = "contentId",
    )
    val audioBookMetadata: KidsContentMetadataEntity?,

    @Relation(
        parentColumn = "comicsId",
        entityColumn = "contentId",
    )
    val comicsMetadata: KidsContentMetadataEntity?,
) : LocalEntity
