/*
 * Reads back and clears stored reader errors, with writes inherited from BaseDao; getAll returns
 * every row unfiltered.
 */
package ru.telvolin.books.room.dao.reader

import androidx.room.Dao
import androidx.room.Query
import ru.telvolin.books.room.dao.BaseDao
import ru.telvolin.books.room.entities.reader.ReaderErrorEntity

@Dao
interface ReaderErrorsDao : BaseDao<ReaderErrorEntity> {

    @Query("SELECT * FROM reader_errors_entity")
    suspend fun getAll(): List<ReaderErrorEntity>

    @Query("DELETE FROM reader_errors_entity")
    suspend fun deleteAll()
}
