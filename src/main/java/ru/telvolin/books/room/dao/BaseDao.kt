/*
 * Generic insert, delete and update for any LocalEntity DAO; Room matches rows by each entity's
 * primary key.
 */
package ru.telvolin.books.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import ru.telvolin.books.room.entities.LocalEntity

@Dao
interface BaseDao<T : LocalEntity> {

    /**
     * REPLACE overwrites rows sharing a key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<T>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: T)

    @Delete
    suspend fun delete(list: List<T>)

    @Update
    suspend fun update(list: List<T>)
}
