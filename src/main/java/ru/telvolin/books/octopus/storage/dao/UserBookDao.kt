/*
 * Stores a user's book records and their EPUB and PDF reading positions through
 * SQLDelight-generated queries, mapping domain entities to and from SQL rows with the private
 * converters at the end. Every write goes through runCatching and discards the result, so writes
 * return normally whether the query succeeded or threw. Reads return a one-shot list, a reactive
 * Flow of the library, or a single position looked up by file name.
 */
package ru.telvolin.books.octopus.storage.dao

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import ru.telvolin.books.octopus.storage.database.OctopusDb
import ru.telvolin.books.octopus.storage.database.UserBookSqlEntityQueries
import ru.telvolin.books.octopus.storage.entity.userBook.UserBookEntity
import ru.telvolin.books.octopus.storage.entity.userBook.UserBookEpubPositionEntity
import ru.telvolin.books.octopus.storage.entity.userBook.UserBookFileType
import ru.telvolin.books.octopus.storage.entity.userBook.UserBookPdfPositionEntity
import ru.telvolin.books.octopus.storage.migrations.UserBookEpubPositionSqlEntity
import ru.telvolin.books.octopus.storage.migrations.UserBookPdfPositionSqlEntity
import ru.telvolin.books.octopus.storage.migrations.UserBookSqlEntity

class UserBookDao(db: OctopusDb) {
    /**
     * The generated query object is taken from the database once and reused by every method.
     */
    private val queries: UserBookSqlEntityQueries = db.userBookSqlEntityQueries

    suspend fun insertBook(book: UserBookEntity) {
        runCatching { queries.addBook(book.mapToUserBookSqlEntity()) }
    }

    suspend fun insertBooks(books: List<UserBookEntity>) {
        // Each book gets its own addBook call with no enclosing transaction. Because insertBook
        // catches its own failure, one failing book does not stop the remaining ones.
        books.forEach { insertBook(it) }
    }

    suspend fun updateEpubBookPosition(position: UserBookEpubPositionEntity) {
        runCatching { queries.setEpubBookPosition(position.mapToUserBookPositionSqlEntity()) }
    }

    suspend fun updatePdfBookPosition(position: UserBookPdfPositionEntity) {
        runCatching { queries.setPdfBookPosition(position.mapToUserBookPositionSqlEntity()) }
    }

    suspend fun getEpubPosition(fileName: String): UserBookEpubPositionEntity? {
        // The lambda ignores the row's first column and builds the entity with the fileName
        // argument instead.
        return queries.getEpubBookPosition(fileName) { _, tagPosition, rootPosition ->
            UserBookEpubPositionEntity(
                fileName = fileName,
                tagPosition = tagPosition,
                rootPosition = rootPosition
            )
        }
            .safeExecuteAsOneOrNull()
    }

    suspend fun getPdfPosition(fileName: String): UserBookPdfPositionEntity {
        // If no row is found, the fallback is an entity built from the file name alone, using the
        // constructor's defaults for the other fields, so callers never receive null.
        return queries.getPdfBookPosition(fileName) { _, page ->
            UserBookPdfPositionEntity(
                fileName = fileName,
                page = page
            )
        }
            .safeExecuteAsOneOrNull() ?: UserBookPdfPositionEntity(fileName)
    }

    fun getBooksFlow(): Flow<List<UserBookEntity>> {
        // asFlow re-emits whenever the query's tables change, and mapToList runs each execution on
        // Dispatchers.IO. The empty catch covers only the operators above it and ends the flow
        // quietly on such an error.
        return queries.getAllBooks()
            .asFlow()
            .catch {}
            .mapToList(Dispatchers.IO)
            .map { list -> list.map { it.mapToUserBookEntity() } }
    }

    suspend fun getBooks(): List<UserBookEntity> {
        return queries.getAllBooks().safeExecuteAsList().map { it.mapToUserBookEntity() }
    }

    suspend fun updateCoverForBook(fileName: String, coverPath: String) {
        // The new value comes first and fileName second, matching the query's parameter order; the
        // next two update methods follow the same order.
        runCatching { queries.updateCoverForBook(coverPath, fileName) }
    }

    suspend fun updateReadTimeForBook(fileName: String, readTime: Long) {
        runCatching { queries.updateReadTimeForBook(readTime, fileName) }
    }

    suspend fun updateTitleForBook(fileName: String, title: String) {
        runCatching { queries.updateTitleForBook(title, fileName) }
    }

    suspend fun deleteBookByFileName(fileName: String) {
        runCatching { queries.deleteBookByFileName(fileName) }
    }

    suspend fun deleteAll() {
        runCatching { queries.deleteAll() }
    }

    private fun UserBookEntity.mapToUserBookSqlEntity(): UserBookSqlEntity {
        return UserBookSqlEntity(
            fileName = fileName,
            coverPath = coverPath,
            title = title,
            authorName = authorName,
            fileType = fileType.name,
            readTime = readTime,
            uploadTime = uploadTime
        )
    }

    private fun UserBookSqlEntity.mapToUserBookEntity(): UserBookEntity {
        return UserBookEntity(
            fileName = fileName,
            coverPath = coverPath,
            title = title,
            authorName = authorName,
            fileType = UserBookFileType.valueOf(fileType),
            readTime = readTime,
            uploadTime = uploadTime
        )
    }

    private fun UserBookEpubPositionEntity.mapToUserBookPositionSqlEntity(): UserBookEpubPositionSqlEntity {
        return UserBookEpubPositionSqlEntity(
            fileName = fileName,
            tagPosition = tagPosition,
            rootPosition = rootPosition
        )
    }

    private fun UserBookPdfPositionEntity.mapToUserBookPositionSqlEntity(): UserBookPdfPositionSqlEntity {
        return UserBookPdfPositionSqlEntity(
            fileName = fileName,
            page = page
        )
    }

}
