/*
 * Clears stored auth data or reads it back as an Auth through the auth DAO.
 */
package ru.telvolin.books.room.storage

import ru.telvolin.books.entity.pojo.Auth
import ru.telvolin.books.room.dao.settings.AuthDao
import ru.telvolin.books.room.mappers.settings.AuthMapper

class AuthStorage(
    private val authDao: AuthDao
) {
    suspend fun deleteAll() = authDao.deleteAll()

    /**
     * A null row from the DAO skips the mapper and returns null.
     */
    suspend fun getAuth(): Auth? = authDao.getAuth()?.run { AuthMapper.map(this) }
}
