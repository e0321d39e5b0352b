/*
 * Wraps the rating DAO on the IO dispatcher, with RatingMapper converting between its records and
 * SavedContentRating in both directions.
 */
package ru.telvolin.books.room.storage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.books.entity.pojo.book.SavedContentRating
import ru.telvolin.books.room.dao.books.ContentRatingDao
import ru.telvolin.books.room.mappers.rating.RatingMapper

class ContentRatingStorage(
    private val dao: ContentRatingDao
) {

    /**
     * Reads the DAO's getNotSyncBookRating query, so the result holds only the rows that query
     * selects, each mapped to the domain type.
     */
    suspend fun getAllRatings(): List<SavedContentRating> = withContext(Dispatchers.IO) {
        dao.getNotSyncBookRating().map { RatingMapper.map(it) }
    }

    suspend fun insertBookRating(contentRating: SavedContentRating) {
        withContext(Dispatchers.IO) {
            dao.insert(RatingMapper.map(contentRating))
        }
    }

    suspend fun deleteAllRatings() {
        withContext(Dispatchers.IO) {
            dao.deleteAll()
        }
    }
}
