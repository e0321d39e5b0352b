package ru.telvolin.books.room.entities.offline.kids

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room treats rowId 0 as unset and generates it on insert.
 */
@Entity(tableName = "kids_content_relations_entity")
data class KidsContentRelationEntity(
    @PrimaryKey(autoGenerate = true)
    val rowId: Long,
    val textBookId: Int?,
    val audioBookId: Int?,
    val comicsId: Int?,
)
