/*
 * Stores a Long updatedTime for each contentId in a Room table, with a helper that builds a new
 * row for an id.
 */
package ru.telvolin.books.room.entities.offline.kids

import androidx.room.Entity
import androidx.room.PrimaryKey

import ru.telvolin.books.entity.unixTimestampLong
import ru.telvolin.books.room.entities.LocalEntity

@Entity(tableName = "kids_metadata_content_entity")
data class KidsContentMetadataEntity(
    @PrimaryKey
    val contentId: Int,
    val updatedTime: Long
) : LocalEntity

/**
 * The receiver Int becomes contentId, and updatedTime is read from unixTimestampLong on each call.
 */
fun Int.generateNewUserMetadata(): KidsContentMetadataEntity = KidsContentMetadataEntity(
    contentId = this,
    updatedTime = unixTimestampLong
)
