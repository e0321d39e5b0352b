package ru.telvolin.books.octopus.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.telvolin.books.octopus.entity.kmm.userbook.UserBookEpubPositionKmm
import ru.telvolin.books.octopus.entity.kmm.userbook.UserBookKmm
import ru.telvolin.books.octopus.entity.kmm.userbook.UserBookPdfPositionKmm
import ru.telvolin.books.octopus.mappers.kmm.userbook.toEntity
import ru.telvolin.books.octopus.mappers.kmm.userbook.toKmm
import ru.telvolin.books.octopus.storage.dao.UserBookDao

/**
 * Only code in the same module can construct this. Each suspend call switches to Dispatchers.IO,
 * so callers may call it from the main thread; the Flow getter does not switch, and its mapping
 * runs in the collector's context.
 */
class UserBookRepository internal constructor(
    private val dao: UserBookDao,
) {
    /**
     * Взять список всех книг пользователя из локального хранилища
     */
    suspend fun getAllBooks(): List<UserBookKmm> = withContext(Dispatchers.IO) {
        // Every row is converted after the DAO returns. No rows give an empty list.
        dao.getBooks().map { it.toKmm() }
    }

    /**
     * Отслеживание списка книг пользователя из локального хранилища через Flow
     */
    fun getAllBooksFlow(): Flow<List<UserBookKmm>> = dao.getBooksFlow().map { books ->
        books.map { it.toKmm() }
    }

    /**
     * Добавление в локальное хранилище
     */
    suspend fun insertBook(book: UserBookKmm) = withContext(Dispatchers.IO) {
        dao.insertBook(book.toEntity())
    }

    /**
     * Добавление в локальное хранилище
     */
    suspend fun insertBooks(books: List<UserBookKmm>) = withContext(Dispatchers.IO) {
        // All books are converted before the DAO call, so a list of N books reaches the DAO as N
        // entities in one call.
        dao.insertBooks(books = books.map { it.toEntity() })
    }

    /**
     * Обновление данных позиции чтения книги в локальном хранилище
     */
    suspend fun updateEpubBookPosition(position: UserBookEpubPositionKmm) = withContext(Dispatchers.IO) {
        dao.updateEpubBookPosition(position.toEntity())
    }

    /**
     * Обновление данных позиции чтения книги в локальном хранилище
     */
    suspend fun updatePdfBookPosition(position: UserBookPdfPositionKmm) = withContext(Dispatchers.IO) {
        dao.updatePdfBookPosition(position.toEntity())
    }

    /**
     * Получение данных позиции чтения книги из локального хранилища
     */
    suspend fun getEpubPosition(fileName: String): UserBookEpubPositionKmm? = withContext(Dispatchers.IO) {
        // Returns null when the DAO has no EPUB position for this file name, and skips the
        // conversion.
        dao.getEpubPosition(fileName)?.toKmm()
    }

    /**
     * Получение данных позиции чтения книги из локального хранилища
     */
    suspend fun getPdfPosition(fileName: String): UserBookPdfPositionKmm? = withContext(Dispatchers.IO) {
        dao.getPdfPosition(fileName).toKmm()
    }

    /**
     * Обновление данных обложки книги в локальном хранилище
     */
    suspend fun updateCoverForBook(fileName: String, coverPath: String) = withContext(Dispatchers.IO) {
        dao.updateCoverForBook(fileName, coverPath)
    }

    /**
     * Обновление данных времени чтения книги в локальном хранилище
     */
    suspend fun updateReadTimeForBook(fileName: String, readTime: Long) = withContext(Dispatchers.IO) {
        dao.updateReadTimeForBook(fileName, readTime)
    }

    /**
     * Обновление данных названия книги в локальном хранилище
     */
    suspend fun updateTitleForBook(fileName: String, title: String) = withContext(Dispatchers.IO) {
        dao.updateTitleForBook(fileName, title)
    }

    /**
     * Удаление книги пользователя в локальном хранилище
     */
    suspend fun deleteBookByFileName(fileName: String) = withContext(Dispatchers.IO) {
        // The file name is the only key passed to the DAO.
        dao.deleteBookByFileName(fileName)
    }

    /**
     * Удаление всех пользовательских книг из локального хранилища
     */
    suspend fun deleteAll() = withContext(Dispatchers.IO) {
        dao.deleteAll()
    }

}
