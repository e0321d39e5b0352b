/*
 * Room row describing a content item, keyed by the string key rather than the numeric id, with the
 * image URL fields embedded as columns under the imageUrl_ prefix.
 */
package ru.telvolin.books.room.entities.settings.current.book

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import ru.telvolin.books.room.entities.LocalEntity
import ru.telvolin.books.room.entities.offline.base.ImageUrlEntity

@Entity(tableName = "base_content_entity")
data class BaseContentEntity(
	@PrimaryKey
	val key: String,
	val id: Int,
	val title: String,
	val catalogId: Int,
	val contentType: ContentTypeEntity,
	val fileType: FileTypeEntity,
	@Embedded(prefix = "imageUrl_") val imageUrl: ImageUrlEntity
) : LocalEntity
