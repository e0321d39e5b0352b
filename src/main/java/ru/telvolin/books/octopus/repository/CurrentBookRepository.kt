/*
 * Stores and reads the book currently being read for a given key, across two DAOs. App and serial
 * content share the app DAO, and school content goes to the school DAO. Reads and deletes pick a
 * store by asking the app DAO whether the key exists there, and fall back to the school DAO
 * otherwise. On read, serial entries are told apart from app entries by isSerialContentEntity.
 * Suspend calls run on Dispatchers.IO, and the flow variant watches only the app store.
 */
package ru.telvolin.books.octopus.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import ru.telvolin.books.octopus.entity.kmm.currentBook.CurrentBookKeyKmm
import ru.telvolin.books.octopus.entity.kmm.currentBook.CurrentReadingBookKmm
import ru.telvolin.books.octopus.mappers.kmm.currentBook.isSerialContentEntity
import ru.telvolin.books.octopus.mappers.kmm.currentBook.toEntity
import ru.telvolin.books.octopus.mappers.kmm.currentBook.toKmm
import ru.telvolin.books.octopus.mappers.kmm.currentBook.toPodcastKmm
import ru.telvolin.books.octopus.mappers.response.person.toCurrentBookAuthorEntity
import ru.telvolin.books.octopus.storage.dao.AppCurrentReadingBookDao
import ru.telvolin.books.octopus.storage.dao.SchoolCurrentReadingBookDao

class CurrentBookRepository(
    private val appCurrentReadingBookDao: AppCurrentReadingBookDao,
    private val schoolCurrentReadingBookDao: SchoolCurrentReadingBookDao,
) {

    /**
     * Branches on the subtype. App and Serial are both written through the app DAO under key.name,
     * while School passes the whole key to toEntity. Any other subtype writes nothing.
     */
    suspend fun insertCurrentBook(key: CurrentBookKeyKmm, currentReadingBook: CurrentReadingBookKmm): Unit = withContext(Dispatchers.IO) {
        if (currentReadingBook is CurrentReadingBookKmm.App) {
            appCurrentReadingBookDao.insertCurrentBook(
                currentContentEntity = currentReadingBook.appContent.content.toEntity(key.name),
                authors = currentReadingBook.appContent.authors.map { it.toCurrentBookAuthorEntity() }
            )
        } else if (currentReadingBook is CurrentReadingBookKmm.Serial) {
            appCurrentReadingBookDao.insertCurrentBook(
                currentContentEntity = currentReadingBook.serialContent.content.toEntity(key.name),
                authors = currentReadingBook.serialContent.authors.map { it.toCurrentBookAuthorEntity() }
            )
        } else if (currentReadingBook is CurrentReadingBookKmm.School) {
            schoolCurrentReadingBookDao.insertCurrentBook(
                schoolBook = currentReadingBook.schoolContent.schoolBook.toEntity(key),
                authors = currentReadingBook.schoolContent.authors.map { it.toEntity() }
            )
        }
    }

     /**
      * The school DAO is called without an existence check, so a key found in neither store still
      * reaches the school delete.
      */
     suspend fun deleteCurrentBook(key: CurrentBookKeyKmm): Unit = withContext(Dispatchers.IO) {
       if (isCurrentBookExist(key)) {
           appCurrentReadingBookDao.deleteBookByKey(key.name)
       } else {
           schoolCurrentReadingBookDao.deleteCurrentBook(key.name)
       }
    }

    suspend fun getCurrentBook(key: CurrentBookKeyKmm): CurrentReadingBookKmm? = withContext(Dispatchers.IO) {
        // Any exception from lookup or mapping becomes null, the same result as a missing book, so
        // callers cannot tell the two apart.
        try {
            // The app store is checked first, so if a key exists in both stores, the school entry
            // is never returned.
            if (isCurrentBookExist(key)) {
                 val currentBookEntity = appCurrentReadingBookDao.getCurrentBookWithAuthorsByKey(key.name)
                // If toPodcastKmm returns null for a serial entity, the result is null; the entity
                // is not retried as App.
                if (currentBookEntity != null && currentBookEntity.isSerialContentEntity()) {
                    currentBookEntity
                        .toPodcastKmm()
                        ?.let { CurrentReadingBookKmm.Serial(it) }
                } else {
                    currentBookEntity?.let { CurrentReadingBookKmm.App(it.toKmm()) }
                }
            } else {
                schoolCurrentReadingBookDao
                    .getCurrentSchoolBookWithAuthorByKey(key.name)
                    ?.toKmm()
                    ?.let { CurrentReadingBookKmm.School(it) }
            }
        } catch (e: Exception) {
            null
        }
    }

    fun getCurrentBookFlow(key: CurrentBookKeyKmm): Flow<CurrentReadingBookKmm?> {
        // Emits null whenever the app store has no entity for the key, including keys stored only
        // in the school store.
        return appCurrentReadingBookDao.getCurrentBookFlowWithAuthorsByKey(key.name).map {  currentBookEntity ->
            if (currentBookEntity != null && currentBookEntity.isSerialContentEntity()) {
                currentBookEntity.toPodcastKmm()?.let { CurrentReadingBookKmm.Serial(it) }
            } else {
                currentBookEntity?.toKmm()?.let { CurrentReadingBookKmm.App(it) }
            }
        }.flowOn(Dispatchers.IO)
    }

    private suspend fun isCurrentBookExist(currentBookKey: CurrentBookKeyKmm): Boolean {
        return appCurrentReadingBookDao.isCurrentBookExist(currentBookKey.name)
    }

    private suspend fun isCurrentSchoolBookExist(currentBookKey: CurrentBookKeyKmm): Boolean {
        return schoolCurrentReadingBookDao.isCurrentBookExist(currentBookKey.name) 
    }
}
