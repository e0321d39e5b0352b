/*
 * Gives rating rows the shared insert, update and delete, plus reading or clearing the whole
 * table.
 */
package ru.telvolin.books.room.dao.books

import androidx.room.Dao
import androidx.room.Query
import ru.telvolin.books.room.dao.BaseDao
import ru.telvolin.books.room.entities.rating.ContentRatingEntity

@Dao
interface ContentRatingDao : BaseDao<ContentRatingEntity> {

    /**
     * Returns all rows unfiltered.
     */
    @Query("SELECT * FROM book_rating_entity")
    suspend fun getNotSyncBookRating(): List<ContentRatingEntity>

    @Query("DELETE FROM book_rating_entity")
    suspend fun deleteAll()
}
