/*
 * Keeps one links string per contentId, which is the table's primary key.
 */
package ru.telvolin.books.room.entities.offline.kids

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "kids_audio_content_links_entity")
data class KidsAudioContentLinksEntity(
    @PrimaryKey
    val contentId: Int,
    val links: String,
)
