/*
 * Room row holding one rating per content id, together with the time that rating was last updated.
 */
package ru.telvolin.books.room.entities.rating

import androidx.room.Entity
import androidx.room.PrimaryKey

import ru.telvolin.books.room.entities.LocalEntity

@Entity(tableName = "book_rating_entity")
data class ContentRatingEntity(
	@PrimaryKey
	val contentId: Int,
	val rating: Int,
	val updatedTime: Long
) : LocalEntity
