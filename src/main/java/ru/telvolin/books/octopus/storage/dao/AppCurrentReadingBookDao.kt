/*
 * Stores and reads "current" books with their authors through SQLDelight queries, converting
 * between app entities and the generated row and SQL types. Writes go through insertCurrentBook,
 * which first calls deleteBookByKey with the same key and then inserts the book, its authors and
 * one link row per author inside a transaction. Reads get flat rows that each carry book columns
 * plus author columns, and private mappers turn each row into a content entity and an author, then
 * group the rows back into one book with its author list. Both write methods wrap their work in
 * runCatching, so exceptions are dropped and not thrown to callers.
 */
package ru.telvolin.books.octopus.storage.dao

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import ru.telvolin.books.octopus.storage.database.CurrentReadingBookEntityQueries
import ru.telvolin.books.octopus.storage.database.GetAll
import ru.telvolin.books.octopus.storage.database.GetCurrentBookWithAuthorsById
import ru.telvolin.books.octopus.storage.database.GetCurrentBookWithAuthorsByKey
import ru.telvolin.books.octopus.storage.database.OctopusDb
import ru.telvolin.books.octopus.storage.entity.base.FileTypeEntity
import ru.telvolin.books.octopus.storage.entity.base.ImageUrlModelEntity
import ru.telvolin.books.octopus.storage.entity.currentBook.CurrentBookAndAuthorReferenceEntity
import ru.telvolin.books.octopus.storage.entity.currentBook.CurrentBookAuthorEntity
import ru.telvolin.books.octopus.storage.entity.currentBook.CurrentContentEntity
import ru.telvolin.books.octopus.storage.entity.currentBook.CurrentContentWithAuthorsEntity
import ru.telvolin.books.octopus.storage.migrations.BookAndAuthorReferenceSqlEntity
import ru.telvolin.books.octopus.storage.migrations.CurrentAuthorSqlEntity
import ru.telvolin.books.octopus.storage.migrations.CurrentContentSqlEntity

/**
 * DAO для текущих онлайн-книг.
 *
 * [insertCurrentBook] — создание/обновление.
 */
public class AppCurrentReadingBookDao(
    db: OctopusDb,
) {

    /**
     * Single query object shared by all methods; every read and write in this class goes through
     * it.
     */
    private val appBookQueries: CurrentReadingBookEntityQueries = db.currentReadingBookEntityQueries


    /** Есть ли сохранённая текущая онлайн-книга. */
    public fun isCurrentBookExist(key: String): Boolean =
        safeExecuteAsOne(appBookQueries.isCurrentBookExist(key)) ?: false

    /**
     * Удаляет текущую онлайн-книгу и «осиротевших» авторов из БД.
     *
     * @param key ключ текущей книги
     */
    public fun deleteBookByKey(key: String) {
        // Any exception inside, including one from the transaction, is caught and discarded, so
        // callers get no signal that the deletion failed.
        runCatching {
            appBookQueries.transaction {
                // Null when no book has this key; the let block is then skipped and nothing is
                // deleted.
                val bookId = safeExecuteAsOneOrNull(appBookQueries.getBookIdByKey(key))
                bookId?.let { id ->
                    appBookQueries.deleteCurrentBook(key)

                    // The returned value is compared with null, and when it is null the author
                    // cleanup below is skipped for this id.
                    if (safeExecuteAsOne(appBookQueries.isCurrentBookByIdExist(id)) == null) {
                        return@let
                    }

                    // Author ids are read before the link rows are deleted, because afterwards
                    // they could no longer be found by book id.
                    val bookAuthorIds = safeExecuteAsList(
                        appBookQueries.getBookAuthorIdsByBookId(id),
                    )
                    appBookQueries.deleteCrossRefsByBookId(id)
                    // An author row is deleted unless the check for that author id returns true.
                    // With authors 5 and 7, where only the check for 7 returns true, only author 5
                    // is deleted.
                    bookAuthorIds.forEach { authorId ->
                        if (safeExecuteAsOne(appBookQueries.isCurrentBookAuthorExist(authorId)) != true) {
                            appBookQueries.deleteBookAuthor(authorId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Сохраняет текущую онлайн-книгу вместе с авторами и связями.
     * Перед этим удаляет текущую книгу с тем же key, если она есть.
     */
    public suspend fun insertCurrentBook(
        currentContentEntity: CurrentContentEntity,
        authors: List<CurrentBookAuthorEntity>,
    ) {
        // Failures are swallowed here as in deleteBookByKey. deleteBookByKey also catches its own
        // errors, so a failed delete does not stop the inserts below.
        runCatching {
            appBookQueries.transaction {
                // Runs first so that any earlier book stored under this key is removed before new
                // rows with that key are written.
                deleteBookByKey(currentContentEntity.key)

                appBookQueries.insertCurrentBook(currentContentEntity.toSqlEntity())
                authors.forEach { author ->
                    appBookQueries.insertAuthor(author.toSqlEntity())
                }

                // Each link pairs the book's id with one author's id, so three authors give three
                // link rows.
                authors
                    .map { CurrentBookAndAuthorReferenceEntity(bookId = currentContentEntity.id, authorId = it.id) }
                    .forEach { appBookQueries.insertBaseContentToAuthorReference(it.toSqlEntity()) }
            }
        }
    }

    /** Возвращает список всех текущих онлайн-книг с авторами. */
    public suspend fun getAll(): List<CurrentContentWithAuthorsEntity> {
        // Rows for all books come back flat, and mapToSqlEntity regroups them into one entity per
        // book.
        return safeExecuteAsList(appBookQueries.getAll()).mapToSqlEntity()
    }

    /** Получает текущую онлайн-книгу по id. */
    public suspend fun getCurrentBookById(id: Int): CurrentContentWithAuthorsEntity? {
        // Returns null when the query yields no rows.
        return safeExecuteAsList(appBookQueries.getCurrentBookWithAuthorsById(id)).mapToEntity()
    }

    /** Получает текущую онлайн-книгу по key. */
    public suspend fun getCurrentBookWithAuthorsByKey(key: String): CurrentContentWithAuthorsEntity? {
        // Same rows as the flow below, reduced to the first book, or null when there are none.
        return safeExecuteAsList(appBookQueries.getCurrentBookWithAuthorsByKey(key)).mapToEntities()
    }

    /**
     * Поток с текущей онлайн-книгой по key, обновляемый при изменениях в БД.
     */
    @Suppress("TooGenericExceptionCaught", "EmptyCatchBlock")
    public fun getCurrentBookFlowWithAuthorsByKey(key: String): Flow<CurrentContentWithAuthorsEntity?> {
        val query = appBookQueries.getCurrentBookWithAuthorsByKey(key)
        // asFlow emits the query again whenever SQLDelight notifies it of a change. catch here
        // only covers errors raised before mapToList, which runs the query on Dispatchers.IO, and
        // map turns each result list into one book or null.
        return query
            .asFlow()
            .catch {}
            .mapToList(Dispatchers.IO)
            .map { it.mapToEntities() }
    }

    /**
     * Maps an author to its SQL row field by field.
     */
    private fun CurrentBookAuthorEntity.toSqlEntity(): CurrentAuthorSqlEntity =
        CurrentAuthorSqlEntity(
            id = id,
            name = name,
        )

    // todo Оптимизировать

    private fun CurrentContentEntity.toSqlEntity(): CurrentContentSqlEntity = CurrentContentSqlEntity(
        key = key,
        id = id,
        title = title,
        catalogId = catalogId,
        contentType = contentTypeEntity,
        fileType = fileTypeEntity.name,
        imageUrl_extraSmall = imageUrlModelEntity.extraSmall,
        imageUrl_small = imageUrlModelEntity.small,
        imageUrl_middle = imageUrlModelEntity.middle,
        imageUrl_large = imageUrlModelEntity.large,
        imageUrl_extraLarge = imageUrlModelEntity.extraLarge,
        parentId = parentId,
        numberInParent = numberInParent,
    )

    /**
     * Collapses the rows for one key into a single book. Authors from rows whose author fields are
     * both null are dropped, so a book without authors gets an empty list. Content is rebuilt with
     * FileTypeEntity.valueOf on the stored name, which toSqlEntity writes as the enum name;
     * valueOf throws IllegalArgumentException for a name that is not a constant.
     */
    private fun List<GetCurrentBookWithAuthorsByKey>.mapToEntities(): CurrentContentWithAuthorsEntity? {
        if (isEmpty()) return null

        // Строки запроса группируются по книге, авторы каждой строки собираются в список
        val grouped = groupBy(
            keySelector = { it.toCurrentContent() },
            valueTransform = { it.toCurrentBookAuthor() },
        )
        // groupBy keeps first-seen order, so if the rows map to more than one content value, only
        // the first one is returned.
        val content = grouped.keys.first()
        return CurrentContentWithAuthorsEntity(
            contentEntity = content,
            authors = grouped[grouped.keys.first()]?.filterNotNull() ?: emptyList(),
        )
    }

    /**
     * Builds one entity per distinct content value, in first-seen order. For example, rows (book
     * 1, author A), (book 1, author B), (book 2, author C) give two books, with authors [A, B] and
     * [C].
     */
    private fun List<GetAll>.mapToSqlEntity(): List<CurrentContentWithAuthorsEntity> {
        if (isEmpty()) return emptyList()

        val grouped = groupBy(
            keySelector = { it.toCurrentContent() },
            valueTransform = { it.toCurrentBookAuthor() },
        )
        return grouped.map { entry ->
            CurrentContentWithAuthorsEntity(
                contentEntity = entry.key,
                authors = grouped[entry.key] ?: emptyList(),
            )
        }
    }

    /**
     * Works like mapToEntities but for rows fetched by id, keeping only the first group and all of
     * its authors, with no null filtering.
     */
    private fun List<GetCurrentBookWithAuthorsById>.mapToEntity(): CurrentContentWithAuthorsEntity? {
        if (isEmpty()) return null

        val grouped = groupBy(
            keySelector = { it.toCurrentContent() },
            valueTransform = { it.toCurrentBookAuthor() },
        )
        return CurrentContentWithAuthorsEntity(
            contentEntity = grouped.keys.first(),
            authors = grouped[grouped.keys.first()] ?: emptyList(),
        )
    }

    // GetCurrentBookWithAuthorsByKey mappers.
    private fun GetCurrentBookWithAuthorsByKey.toCurrentContent(): CurrentContentEntity = CurrentContentEntity(
        // todo Оптимизировать
        key = key,
        id = id,
        title = title,
        catalogId = catalogId,
        contentTypeEntity = contentType,
        fileTypeEntity = FileTypeEntity.valueOf(fileType),
        imageUrlModelEntity = ImageUrlModelEntity(
            extraSmall = imageUrl_extraSmall,
            small = imageUrl_small,
            middle = imageUrl_middle,
            large = imageUrl_large,
            extraLarge = imageUrl_extraLarge,
        ),
        parentId = parentId,
        numberInParent = numberInParent,
    )

    /**
     * Returns null only when both author fields are null, so a row for a book with no author
     * contributes nothing after filterNotNull.
     */
    private fun GetCurrentBookWithAuthorsByKey.toCurrentBookAuthor(): CurrentBookAuthorEntity? {
        if (authorId == null && authorName == null) return null

        return CurrentBookAuthorEntity(
            id = authorId!!,
            name = authorName!!,
        )
    }

    /**
     * Turns a book–author pair into a link row, writing bookId as contentId.
     */
    private fun CurrentBookAndAuthorReferenceEntity.toSqlEntity(): BookAndAuthorReferenceSqlEntity =
        BookAndAuthorReferenceSqlEntity(
            contentId = bookId,
            authorId = authorId,
        )

    // GetCurrentBookWithAuthorsById mappers
    private fun GetCurrentBookWithAuthorsById.toCurrentContent(): CurrentContentEntity =
        CurrentContentEntity(
            // todo Оптимизировать
            key = key,
            id = id,
            title = title,
            catalogId = catalogId,
            contentTypeEntity = contentType,
            fileTypeEntity = FileTypeEntity.valueOf(fileType),
            imageUrlModelEntity = ImageUrlModelEntity(
                extraSmall = imageUrl_extraSmall,
                small = imageUrl_small,
                middle = imageUrl_middle,
                large = imageUrl_large,
                extraLarge = imageUrl_extraLarge,
            ),
            parentId = parentId,
            numberInParent = numberInParent,
        )

    /**
     * Builds the author directly from the row fields, with no null check.
     */
    private fun GetCurrentBookWithAuthorsById.toCurrentBookAuthor(): CurrentBookAuthorEntity =
        CurrentBookAuthorEntity(
            id = authorId,
            name = authorName,
        )

    // GetAll mappers
    private fun GetAll.toCurrentContent(): CurrentContentEntity =
        CurrentContentEntity(
            // todo Оптимизировать
            key = key,
            id = id,
            title = title,
            catalogId = catalogId,
            contentTypeEntity = contentType,
            fileTypeEntity = FileTypeEntity.valueOf(fileType),
            imageUrlModelEntity = ImageUrlModelEntity(
                extraSmall = imageUrl_extraSmall,
                small = imageUrl_small,
                middle = imageUrl_middle,
                large = imageUrl_large,
                extraLarge = imageUrl_extraLarge,
            ),
            parentId = parentId,
            numberInParent = numberInParent,
        )

    /**
     * Same as the by-id author mapper, used for the rows of getAll.
     */
    private fun GetAll.toCurrentBookAuthor(): CurrentBookAuthorEntity =
        CurrentBookAuthorEntity(
            id = authorId,
            name = authorName,
        )
}
