/*
 * Room table whose rows group up to five content ids, one per kind: text book, audio book, press,
 * summary and comics.
 */
package ru.telvolin.books.room.entities.offline.app

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "content_relations_entity")
data class ContentRelationEntity(
    @PrimaryKey(autoGenerate = true) val rowId: Long,
    val textBookId: Int?,
    val audioBookId: Int?,
    val pressId: Int?,
    val summaryId: Int?,
    val comicsId: Int?
)
