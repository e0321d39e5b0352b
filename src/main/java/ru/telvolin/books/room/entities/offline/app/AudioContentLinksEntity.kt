/*
 * Stores one links string per contentId in its own Room table.
 */
package ru.telvolin.books.room.entities.offline.app

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "audio_content_links_entity")
data class AudioContentLinksEntity(
    @PrimaryKey
    val contentId: Int,
    val links: String
)
