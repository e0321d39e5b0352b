/*
 * Keeps the current book for each CurrentBookKey in one of two DAOs, a regular one and a school
 * one, both keyed by the key's name; every operation checks the regular DAO first and falls back
 * to the school one.
 */
package ru.telvolin.books.room.storage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.books.entity.pojo.CurrentBookKey
import ru.telvolin.books.entity.pojo.CurrentReadingBook
import ru.telvolin.books.room.dao.settings.CurrentReadingBookDao
import ru.telvolin.books.room.dao.settings.CurrentReadingSchoolBookDao
import ru.telvolin.books.room.entities.settings.current.CurrentReadingBookEntity
import ru.telvolin.books.room.mappers.settings.CurrentReadingBookMapper

class CurrentBookStorage(
    private val currentReadingBookDao: CurrentReadingBookDao,
    private val currentReadingSchoolBookDao: CurrentReadingSchoolBookDao
) {

    suspend fun deleteCurrentBook(key: CurrentBookKey) {
        withContext(Dispatchers.IO) {
            // When the regular DAO has no row for the name, the school DAO's delete runs, even if
            // that DAO has no row either.
            if (isCurrentBookExist(key)) {
                currentReadingBookDao.deleteBookByKey(key.name)
            } else {
                currentReadingSchoolBookDao.deleteBookByKey(key.name)
            }
        }
    }

    suspend fun getCurrentBook(key: CurrentBookKey): CurrentReadingBook? = withContext(Dispatchers.IO) {
        // Any exception thrown by the existence check, either getter or the mapper is caught here,
        // and the caller gets null instead.
        return@withContext try {
            if (currentReadingBookDao.isCurrentBookExist(key.name)) {
                CurrentReadingBookMapper.map(CurrentReadingBookEntity(currentReadingBookDao.getCurrentBook(key.name)))
            } else {
                // The school row fills the entity's second argument, with null passed as the
                // first.
                CurrentReadingBookMapper.map(CurrentReadingBookEntity(null, currentReadingSchoolBookDao.getCurrentBook(key.name)))
            }
        } catch (e: Exception) {
            null
        }
    }

    suspend fun isCurrentBookExist(key: CurrentBookKey): Boolean = withContext(Dispatchers.IO) {
        return@withContext currentReadingBookDao.isCurrentBookExist(key.name)
    }
}
