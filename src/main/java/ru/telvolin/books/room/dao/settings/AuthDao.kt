/*
 * Reads and clears the auth table; getAuth gives null when it is empty.
 */
package ru.telvolin.books.room.dao.settings

import androidx.room.Dao
import androidx.room.Query
import ru.telvolin.books.room.entities.settings.AuthEntity

@Dao
interface AuthDao {

    @Query("SELECT * from auth_entity")
    suspend fun getAuth(): AuthEntity?

    @Query("DELETE from auth_entity")
    suspend fun deleteAll()
}
