/*
 * Stores, replaces, checks and reads the current school book for a key, with its authors, through
 * generated queries on OctopusDb. Inserting first deletes any book stored under the same key, then
 * writes the book, its authors and one book-author reference per author in one transaction.
 * Deleting removes the book row, then its references and unused authors only when no row with that
 * id remains. Reading turns the joined book-author rows back into one book with its author list,
 * and private extension functions convert between entity and SQL row types.
 */
package ru.telvolin.books.octopus.storage.dao

import ru.telvolin.books.octopus.storage.database.CurrentReadingSchoolBookEntityQueries
import ru.telvolin.books.octopus.storage.database.GetCurrentSchoolBookWithAuthorsByKey
import ru.telvolin.books.octopus.storage.database.OctopusDb
import ru.telvolin.books.octopus.storage.entity.currentBook.CurrentSchoolAuthorEntity
import ru.telvolin.books.octopus.storage.entity.currentBook.CurrentSchoolBookAndSchoolAuthorReferenceEntity
import ru.telvolin.books.octopus.storage.entity.currentBook.CurrentSchoolBookEntity
import ru.telvolin.books.octopus.storage.entity.currentBook.CurrentSchoolBookWithAuthorsEntity
import ru.telvolin.books.octopus.storage.migrations.CurrentSchoolAuthorSqlEntity
import ru.telvolin.books.octopus.storage.migrations.CurrentSchoolBookSqlEntity
import ru.telvolin.books.octopus.storage.migrations.SchoolBookAndSchoolAuthorReferenceSqlEntity

class SchoolCurrentReadingBookDao(
    db: OctopusDb
) {
    /**
     * Every method in the class uses this one query object, so all its transactions run on the
     * same database.
     */
    private val schoolQueries: CurrentReadingSchoolBookEntityQueries = db.currentReadingSchoolBookEntityQueries

    suspend fun insertCurrentBook(
        schoolBook: CurrentSchoolBookEntity,
        authors: List<CurrentSchoolAuthorEntity>
    ) {
        // Exceptions from the transaction are captured by runCatching and the result is discarded,
        // so the call returns normally either way.
        runCatching {
            schoolQueries.transaction {
                // Replace any previously stored book with the same key
                deleteCurrentBook(schoolBook.key)
                schoolQueries.insertCurrentSchoolBook(schoolBook.toSqlEntity())
                authors.forEach { author ->
                    schoolQueries.insertAuthor(author.toSqlEntity())
                }
                val refs: List<CurrentSchoolBookAndSchoolAuthorReferenceEntity> =
                    authors.map { CurrentSchoolBookAndSchoolAuthorReferenceEntity(schoolBook.id, it.id) }
                refs.forEach { schoolQueries.insertRefBetweenAuthorsAndBook(it.toSqlEntity()) }
            }
        }
    }

    suspend fun isCurrentBookExist(key: String): Boolean {
        // A null query result is read as false, so a missing answer counts as no book.
        return schoolQueries.isCurrentBookExist(key).safeExecuteAsOne() ?: false
    }

    fun deleteCurrentBook(key: String) {
        runCatching {
            schoolQueries.transaction {
                // With no book under this key the transaction returns early and nothing is
                // deleted.
                val bookId: Int = schoolQueries.getBookIdByKey(key).safeExecuteAsOneOrNull() ?: return@transaction
                schoolQueries.deleteCurrentBookByKey(key)
                // Clean up references and orphaned authors only when no other entry uses this book
                val isBookExistById: Boolean = schoolQueries.isCurrentBookByIdExist(bookId).safeExecuteAsOne() == true
                if (!isBookExistById) {
                    // Author ids are read before the references are deleted, because afterwards
                    // they could no longer be found through this book.
                    val authorIds: List<Int> = schoolQueries.getBookAuthorIdsByBookId(bookId).safeExecuteAsList()
                    schoolQueries.deleteCrossRefsByBookId(bookId)
                    authorIds.forEach { authorId ->
                        val isAuthorExist: Boolean =
                            schoolQueries.isCurrentBookAuthorExist(authorId).safeExecuteAsOne() == true
                        // An author is deleted only when this check is not true, so an author
                        // still linked elsewhere is kept.
                        if (!isAuthorExist) {
                            schoolQueries.deleteBookAuthor(authorId)
                        }
                    }
                }
            }
        }
    }

    suspend fun getCurrentSchoolBookWithAuthorByKey(key: String): CurrentSchoolBookWithAuthorsEntity? {
        return schoolQueries.getCurrentSchoolBookWithAuthorsByKey(key)
            .safeExecuteAsList()
            .mapToEntities()
    }

    private fun CurrentSchoolBookEntity.toSqlEntity() = CurrentSchoolBookSqlEntity(
        key = key,
        id = id,
        title = title,
        isByPurchase = isByPurchase,
        isBySubscription = isBySubscription,
        hasPreview = hasPreview
    )

    private fun CurrentSchoolAuthorEntity.toSqlEntity() = CurrentSchoolAuthorSqlEntity(
        id = id,
        name = name,
        count = count
    )

    private fun CurrentSchoolBookAndSchoolAuthorReferenceEntity.toSqlEntity() =
        SchoolBookAndSchoolAuthorReferenceSqlEntity(
            bookId = bookId,
            authorId = authorId
        )

    /**
     * Returns null for no rows; otherwise returns only the first book, with every author row that
     * maps to an equal book.
     */
    private fun List<GetCurrentSchoolBookWithAuthorsByKey>.mapToEntities(): CurrentSchoolBookWithAuthorsEntity? {
        if (this.isEmpty()) return null
        // Group joined rows by book, collecting the authors of each book
        val currentSchoolBooks: LinkedHashMap<CurrentSchoolBookEntity, MutableList<CurrentSchoolAuthorEntity>> =
            linkedMapOf()
        // Rows (book A, author 1), (book A, author 2) give one key A with authors [1, 2], kept in
        // row order.
        this.forEach { foundAuthor ->
            val book: CurrentSchoolBookEntity = foundAuthor.toCurrentSchoolBook()
            val currentOrderList: MutableList<CurrentSchoolAuthorEntity> = currentSchoolBooks.getOrPut(book, {
                mutableListOf()
            })
            currentOrderList.add(foundAuthor.toCurrentSchoolAuthor())
        }
        // The LinkedHashMap keeps insertion order, so first() is the book from the first joined
        // row.
        return CurrentSchoolBookWithAuthorsEntity(
            book = currentSchoolBooks.entries.first().key,
            authors = currentSchoolBooks.entries.first().value
        )
    }

    private fun GetCurrentSchoolBookWithAuthorsByKey.toCurrentSchoolBook() = CurrentSchoolBookEntity(
        key = this.key,
        id = this.id,
        title = this.title,
        isByPurchase = this.isByPurchase,
        isBySubscription = this.isBySubscription,
        hasPreview = this.hasPreview
    )

    /**
     * The author fields come from the authorId, authorName and authorCount columns of the same
     * joined row as the book.
     */
    private fun GetCurrentSchoolBookWithAuthorsByKey.toCurrentSchoolAuthor() = CurrentSchoolAuthorEntity(
        id = this.authorId,
        name = this.authorName,
        count = this.authorCount
    )
}
