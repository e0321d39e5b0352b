/*
 * Saves, lists and clears reader error records through the DAO, converting between ReaderErrorItem
 * and ReaderErrorEntity with the two private mappers. Every public call wraps its DAO work in
 * Dispatchers.IO.
 */
package ru.telvolin.books.room.storage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.books.entity.pojo.reader.ReaderErrorItem
import ru.telvolin.books.room.dao.reader.ReaderErrorsDao
import ru.telvolin.books.room.entities.reader.ReaderErrorEntity

class ReaderErrorsStorage(private val dao: ReaderErrorsDao) {

    suspend fun add(item: ReaderErrorItem) {
        withContext(Dispatchers.IO) {
            val newEntity = toEntity(item)
            dao.insert(newEntity)
        }
    }

    suspend fun deleteAll() {
        withContext(Dispatchers.IO) {
            dao.deleteAll()
        }
    }

    suspend fun getAll(): List<ReaderErrorItem> {
        return withContext(Dispatchers.IO) {
            // Each entity is mapped back one by one, so an empty table gives an empty list.
            dao.getAll().map { fromEntity(it) }
        }
    }

    /**
     * The error text is named errorStr on the item and errorString on the entity, so renaming
     * either side means changing both mappers.
     */
    private fun toEntity(item: ReaderErrorItem) = ReaderErrorEntity(
        bookId = item.bookId,
        errorString = item.errorStr,
        createdTimeStamp = item.createdTimeStamp
    )

    private fun fromEntity(entity: ReaderErrorEntity) = ReaderErrorItem(
        bookId = entity.bookId,
        errorStr = entity.errorString,
        createdTimeStamp = entity.createdTimeStamp
    )

}
