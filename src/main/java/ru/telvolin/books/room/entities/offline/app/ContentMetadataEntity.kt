/*
 * Stores, in Room, one update time per content id.
 */
package ru.telvolin.books.room.entities.offline.app

import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.telvolin.books.room.entities.LocalEntity

/**
 * contentId is the primary key, so each id keeps a single row.
 */
@Entity(tableName = "metadata_content_entity")
data class ContentMetadataEntity(
    @PrimaryKey val contentId: Int,
    val updatedTime: Long
) : LocalEntity
