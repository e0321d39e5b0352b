/*
 * Copies a saved content rating to and from its database row, field by field: content id, rating
 * and update time, with no conversion.
 */
package ru.telvolin.books.room.mappers.rating

import ru.telvolin.books.entity.pojo.book.SavedContentRating
import ru.telvolin.books.room.entities.rating.ContentRatingEntity
import ru.telvolin.books.room.mappers.RoomMapper

object RatingMapper : RoomMapper<SavedContentRating, ContentRatingEntity>() {
    override fun map(value: ContentRatingEntity): SavedContentRating {
        return SavedContentRating(value.contentId, value.rating, value.updatedTime)
    }

    /**
     * Arguments are positional, so the model's updateTime fills the same slot that map reads back
     * as updatedTime.
     */
    override fun map(value: SavedContentRating): ContentRatingEntity {
        return ContentRatingEntity(value.contentId, value.rating, value.updateTime)
    }
}
