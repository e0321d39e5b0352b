/*
 * Reads saved reading positions for EPUB and PDF books from UserBooksDao, converts each stored row
 * into its app model, and can clear all stored positions. Every public call runs its DAO work
 * inside withContext(Dispatchers.IO) and suspends until that work finishes.
 */
package ru.telvolin.books.room.storage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.books.entity.pojo.EpubRootPosition
import ru.telvolin.books.entity.pojo.UserBookEpubPosition
import ru.telvolin.books.entity.pojo.UserBookPdfPosition
import ru.telvolin.books.room.dao.books.UserBooksDao
import ru.telvolin.books.room.entities.userbooks.UserBookEpubPositionEntity
import ru.telvolin.books.room.entities.userbooks.UserBookPdfPositionEntity

class UserBookPositionsStorage(private val dao: UserBooksDao) {

    suspend fun getUserBookEpubPosition(): List<UserBookEpubPosition> = withContext(Dispatchers.IO) {
        dao.getAllEpubPosition().map { it.toAppData() }
    }

    suspend fun getUserBookPdfPosition(): List<UserBookPdfPosition> = withContext(Dispatchers.IO) {
        dao.getAllPdfPosition().map { it.toAppData() }
    }

    /**
     * Clears positions through one DAO call. How many tables it touches is decided by the DAO.
     */
    suspend fun deleteAll(): Unit = withContext(Dispatchers.IO) {
        dao.deleteAllPositions()
    }

    /**
     * The second constructor argument is always null here. A restored EPUB position therefore
     * holds only the file name and a root position made from the stored rootIndex and offset.
     */
    private fun UserBookEpubPositionEntity.toAppData() = UserBookEpubPosition(
        this.fileName,
        null,
        EpubRootPosition(rootIndex = this.rootIndex, offset = this.offset)
    )

    /**
     * A PDF position is fully described by its file name and page number.
     */
    private fun UserBookPdfPositionEntity.toAppData() = UserBookPdfPosition(
        fileName = this.fileName,
        page = this.page,
    )
}
