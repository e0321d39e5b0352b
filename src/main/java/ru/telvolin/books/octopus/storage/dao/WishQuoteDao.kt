/*
 * Stores reading quotes in SQLDelight tables for books, authors, book-author links and quotes, and
 * reads them back either as per-book groups or as flat quote lists. Grouped reads join one row per
 * quote-author pair and fold the rows into QuoteBooksWithAuthorsEntity through mapToEntities,
 * which also hides DELETED quotes and any book left with no live quote. The Flow variants re-run
 * their query whenever the underlying tables change and map on Dispatchers.IO. Writes either
 * replace everything with server data marked as synced (updateAll), or merge quotes one at a time
 * through update, which inserts, deletes or updates depending on what is already stored. The
 * suspend write methods are all wrapped in runCatching, so a failure is swallowed and the caller
 * sees no error.
 */
package ru.telvolin.books.octopus.storage.dao

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import ru.telvolin.books.octopus.storage.database.GetFullQuote
import ru.telvolin.books.octopus.storage.database.GetFullQuoteByBookId
import ru.telvolin.books.octopus.storage.database.OctopusDb
import ru.telvolin.books.octopus.storage.database.QuotesEntityQueries
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubQuotePositionModelEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubRootPositionModelEntity
import ru.telvolin.books.octopus.storage.entity.quotes.HighlightStyleEntity
import ru.telvolin.books.octopus.storage.entity.quotes.QuoteAuthorEntity
import ru.telvolin.books.octopus.storage.entity.quotes.QuoteBookEntity
import ru.telvolin.books.octopus.storage.entity.quotes.QuoteBooksWithAuthorsEntity
import ru.telvolin.books.octopus.storage.entity.quotes.QuoteEntity
import ru.telvolin.books.octopus.storage.entity.quotes.QuoteFullEntity
import ru.telvolin.books.octopus.storage.entity.quotes.QuoteFullSyncEntity
import ru.telvolin.books.octopus.storage.entity.base.ImageUrlModelEntity
import ru.telvolin.books.octopus.storage.migrations.EpubBooksAndAuthorsCrossRefSqlEntity
import ru.telvolin.books.octopus.storage.migrations.EpubQuoteAuthorsSqlEntity
import ru.telvolin.books.octopus.storage.migrations.EpubQuoteBooksSqlEntity
import ru.telvolin.books.octopus.storage.migrations.EpubQuoteSqlEntity

class WishQuoteDao(db: OctopusDb) {

    private val queries = db.quotesEntityQueries

    /**
     * Returns only quotes whose modificationState is not NONE, so every local change, including
     * DELETED ones, is sent to the server. Quotes in state NONE are left out.
     */
    suspend fun loadAllQuotesForServer(): List<QuoteEntity> {
        return queries.getQuotes()
            .safeExecuteAsList()
            .filter {
                it.modificationState != ModificationStateEntity.NONE
            }
            .map { it.toEntity() }
    }

    /**
     * Unlike observe, this hides DELETED quotes and drops any book whose quotes are all deleted,
     * because the result goes through mapToEntities.
     */
    suspend fun loadAllQuotesBook(): List<QuoteBooksWithAuthorsEntity> {
        return queries.getFullQuote().safeExecuteAsList().mapToEntities()
    }

    /**
     * Emits a fresh grouped list on every change to the queried tables, with the same DELETED
     * filtering as loadAllQuotesBook.
     */
    fun loadAllQuotesBookFlow(): Flow<List<QuoteBooksWithAuthorsEntity>> {
        return queries.getFullQuote()
            .asFlow()
            .catch { }
            .mapToList(Dispatchers.IO)
            .map { list -> list.mapToEntities() }
    }

    /**
     * Returns null when the book has no rows, or when every quote of the book is DELETED, because
     * filterRemoved then drops the only group.
     */
    suspend fun loadQuoteBookByContentId(contentId: Int): QuoteBooksWithAuthorsEntity? {
        return queries
            .getFullQuoteByBookId(contentId)
            .safeExecuteAsList()
            .toEntity()
    }

    /**
     * Despite the name, only DELETED quotes are filtered out. Quotes in any other
     * modificationState, NONE included, are emitted.
     */
    fun loadActiveQuoteBookByContentId(contentId: Int): Flow<List<QuoteEntity>> {
        return queries.getQuotesByContentId(contentId)
            .asFlow()
            .catch { }
            .mapToList(Dispatchers.IO)
            .map { list ->
                list.map { sqlEntity -> sqlEntity.toEntity() }
                    .filter { quote ->
                        quote.modificationState != ModificationStateEntity.DELETED
                    }
            }
    }

    /**
     * The whole replace runs in one transaction: deleteAll clears the tables first, then each
     * book, its authors, the book-author links and its quotes are inserted. If any insert throws,
     * the transaction rolls back, so the old data stays, and runCatching hides the error.
     */
    suspend fun updateAll(list: List<QuoteBooksWithAuthorsEntity>) {
        runCatching {
            queries.transaction {
                queries.deleteAll()
                list.forEach {
                    queries.insertQuoteBook(it.book.mapToSqlEntity())
                    it.authors.forEach { author ->
                        queries.insertQuoteBookAuthor(author.mapToSqlEntity())
                        // The link row ties this author to this book's id. deleteQuoteInfo later
                        // uses these links to decide whether an author may be removed.
                        queries.insertRefBetweenAuthorAndBook(author.mapToRefSqlEntity(it.book.id))
                    }
                    // после загрузки с сервера синки остаются синками.
                    it.quotes.forEach { quote -> queries.insertQuote(quote.mapToSqlEntity(isSync = true)) }
                }
            }
        }
    }

    /**
     * Failures are swallowed, so the caller cannot tell whether the tables were cleared.
     */
    suspend fun deleteAll() {
        runCatching {
            queries.deleteAll()
        }
    }

    /**
     * Whatever markAllIsSync does in SQL, errors from it are swallowed here.
     */
    suspend fun markAllIsSync() {
        runCatching {
            queries.markAllIsSync()
        }
    }

    /**
     * Finds a stored live quote by text plus position and returns it enriched with its book and
     * authors, or null.
     */
    suspend fun getQuote(
        contentId: Int,
        text: String,
        tagPosition: EpubQuotePositionModelEntity?,
        rootPosition: EpubRootPositionModelEntity?,
    ): QuoteFullEntity? {
        // DELETED quotes are already filtered out by this lookup, so a quote that is deleted but
        // still stored is never returned.
        val quotesBook = queries.getFullQuoteByBookId(contentId)
            .safeExecuteAsList()
            .toEntity()
            ?: return null

        // The text must match, and at least one position must match while not being null. Example:
        // stored tagPosition null, rootPosition R; caller passes tag T and root R, so the match
        // succeeds through root. Two null positions on both sides never match.
        val quote = quotesBook.quotes
            .firstOrNull { item ->
                item.text == text &&
                        ((item.tagPosition != null && item.tagPosition == tagPosition)
                                || (item.rootPosition != null && item.rootPosition == rootPosition))
            }
            ?: return null

        // tagPosition and rootPosition come from the caller's arguments, not from the stored
        // quote. With a root-only match, a non-null stored tagPosition is replaced in the result
        // by the caller's value.
        return QuoteFullEntity(
            id = quote.id,
            contentId = quote.contentId,
            contentTitle = quotesBook.book.title,
            text = quote.text,
            userText = quote.userText,
            authors = quotesBook.authors,
            contentType = quotesBook.book.contentType,
            catalogId = quotesBook.book.catalogId,
            imageUrl = quotesBook.book.imageUrl,
            updateTimeStamp = quote.updateTimeStamp,
            modificationState = quote.modificationState,
            tagPosition = tagPosition,
            rootPosition = rootPosition,
            highlightStyle = quote.highlightStyle,
        )
    }

    /**
     * Unlike the grouped reads, this emits every quote, DELETED ones included, mapped one to one
     * from the quote table.
     */
    fun observe(): Flow<List<QuoteEntity>> {
        return queries.getQuotes()
            .asFlow()
            .catch { }
            .mapToList(Dispatchers.IO)
            .map { list ->
                list.map { it.toEntity() }
            }
    }

    /**
     * Runs all merges in one transaction. insertFullQuote and deleteQuoteInfo catch their own
     * errors, so only a failure in the lookup or in updateQuote rolls back the whole batch.
     */
    suspend fun updateQuotes(quotes: List<QuoteFullEntity>) {
        runCatching {
            queries.transaction {
                quotes.forEach(::update)
            }
        }
    }

    /**
     * Each row is one quote-author pair. Rows are grouped by QuoteBookEntity equality, and each
     * group yields the group's distinct authors and quotes. Example: 2 quotes with 2 authors
     * each give 4 rows, so 2 author entries and 2 quote entries.
     */
    private suspend fun List<GetFullQuote>.mapToEntities(): List<QuoteBooksWithAuthorsEntity> {
        // Builds a (book, author, quote) triple per row. The triple's first element is the
        // grouping key, so rows with identical book columns land in one group.
        return this
            .map {
                Triple(
                    QuoteBookEntity(
                        id = it.contentId,
                        title = it.bookTitle,
                        contentType = it.contentType,
                        catalogId = it.catalogId,
                        imageUrl = ImageUrlModelEntity(
                            extraSmall = it.imageUrl_extraSmall,
                            small = it.imageUrl_small,
                            middle = it.imageUrl_middle,
                            large = it.imageUrl_large,
                            extraLarge = it.imageUrl_extraLarge,
                        )
                    ),
                    QuoteAuthorEntity(
                        it.authorId,
                        it.authorName
                    ),
                    QuoteEntity(
                        id = it.id,
                        contentId = it.contentId,
                        text = it.text,
                        userText = it.userText,
                        updateTimeStamp = it.updateTimeStamp,
                        modificationState = it.modificationState,
                        tagPosition = it.tagPosition,
                        rootPosition = it.rootPosition,
                        highlightStyle = it.highlightStyle ?: HighlightStyleEntity.GREEN
                    )
                )
            }
            .groupBy { it.first }
            .mapNotNull { (book, quoteWithAuthor) ->
                quoteWithAuthor.map { (_, author, _) -> author }.distinct()
                    .let { authors ->
                        quoteWithAuthor.map { (_, _, quote) -> quote }.distinct()
                            .let { quotes ->
                                QuoteBooksWithAuthorsEntity(
                                    book = book,
                                    authors = authors,
                                    quotes = quotes
                                )
                            }
                    }
            }
            .filterRemoved()
    }

    /**
     * Copies flat QuoteFullSyncEntity records into the tables inside one transaction. Each record
     * writes its own book row and author rows, so a book with three quotes is inserted three
     * times. Those calls go to the same insert queries that updateAll uses.
     */
    suspend fun migrateExistingData(quotes: List<QuoteFullSyncEntity>) {
        runCatching {
            queries.transaction {
                quotes.forEach {
                    queries.insertQuoteBook(
                        EpubQuoteBooksSqlEntity(
                            id = it.contentId,
                            title = it.contentTitle,
                            contentType = it.contentType,
                            catalogId = it.catalogId,
                            imageUrl_extraSmall = it.imageUrl.extraSmall,
                            imageUrl_small = it.imageUrl.small,
                            imageUrl_middle = it.imageUrl.middle,
                            imageUrl_large = it.imageUrl.large,
                            imageUrl_extraLarge = it.imageUrl.extraLarge
                        )
                    )

                    it.authors.forEach { author ->
                        queries.insertQuoteBookAuthor(author.mapToSqlEntity())
                        queries.insertRefBetweenAuthorAndBook(author.mapToRefSqlEntity(it.contentId))
                    }

                    // Records in this form carry no highlight style or user text, so GREEN and
                    // null are written instead, while isSync is kept from the record.
                    queries.insertQuote(
                        EpubQuoteSqlEntity(
                            id = it.id,
                            contentId = it.contentId,
                            text = it.text,
                            updateTimeStamp = it.updateTimeStamp,
                            modificationState = it.modificationState,
                            highlightStyle = HighlightStyleEntity.GREEN,
                            isSync = it.isSync,
                            tagPosition = it.tagPosition,
                            rootPosition = it.rootPosition,
                            userText = null
                        )
                    )
                }
            }
        }
    }

    /**
     * Метод слияния того что есть на устройстве с данными из ответа сервера.
     *
     * @param quoteFull - все данные по цитате, включая всех авторов и книгу.
     */
    internal fun update(quoteFull: QuoteFullEntity) {
        // проверить, есть ли данные по этой цитате.
        // нет: добавить цитату вместе с книгой и авторами.
        // есть:
        //      если modificationState == DELETED и isSync == false, то удаляем из БД все, что связано
        //      с этой цитатой и не относится к другим цитатам.
        //      иначе обновляем цитату.
        val thisQuoteInStorage: EpubQuoteSqlEntity? = queries.getQuote(
            contentId = quoteFull.contentId,
            text = quoteFull.text,
            tagPosition = quoteFull.tagPosition,
            rootPosition = quoteFull.rootPosition
        ).safeExecuteAsOneOrNull()

        // The stored row is looked up by contentId, text and both positions. No row means the
        // quote is new on this device.
        if (thisQuoteInStorage == null) {
            insertFullQuote(quoteFull)
        } else if (!thisQuoteInStorage.isSync && quoteFull.modificationState == ModificationStateEntity.DELETED) {
            deleteQuoteInfo(quoteFull)
        } else {
            updateQuote(thisQuoteInStorage, quoteFull)
        }
    }

    /**
     * Writes the book, each author with its link to the book, and then the quote. The quote is
     * always stored with isSync false, whatever state it arrives with.
     */
    private fun insertFullQuote(quoteFull: QuoteFullEntity) {
        runCatching {
            queries.insertQuoteBook(
                EpubQuoteBooksSqlEntity(
                    id = quoteFull.contentId,
                    title = quoteFull.contentTitle,
                    contentType = quoteFull.contentType,
                    catalogId = quoteFull.catalogId,
                    imageUrl_extraSmall = quoteFull.imageUrl.extraSmall,
                    imageUrl_small = quoteFull.imageUrl.small,
                    imageUrl_middle = quoteFull.imageUrl.middle,
                    imageUrl_large = quoteFull.imageUrl.large,
                    imageUrl_extraLarge = quoteFull.imageUrl.extraLarge
                )
            )
            quoteFull.authors.forEach { author ->
                queries.insertQuoteBookAuthor(author.mapToSqlEntity())
                queries.insertRefBetweenAuthorAndBook(
                    author.mapToRefSqlEntity(quoteFull.contentId)
                )
            }
            queries.insertQuote(
                EpubQuoteSqlEntity(
                    id = quoteFull.id,
                    contentId = quoteFull.contentId,
                    text = quoteFull.text,
                    updateTimeStamp = quoteFull.updateTimeStamp,
                    modificationState = quoteFull.modificationState,
                    highlightStyle = quoteFull.highlightStyle,
                    isSync = false,
                    tagPosition = quoteFull.tagPosition,
                    rootPosition = quoteFull.rootPosition,
                    userText = quoteFull.userText
                )
            )
        }
    }

    /**
     * The stored row's timestamp, contentId and text are passed next to the new values. Which row
     * is changed, and under what condition, is decided by the updateQuote query itself. The
     * incoming text is never written.
     */
    private fun updateQuote(
        thisQuoteInStorage: EpubQuoteSqlEntity,
        quote: QuoteFullEntity,
    ) {
        queries.updateQuote(
            oldTimeStamp = thisQuoteInStorage.updateTimeStamp,
            newModificationState = quote.modificationState,
            newTagPosition = quote.tagPosition,
            newRootPosition = quote.rootPosition,
            newHighlightStyle = quote.highlightStyle,
            newUserText = quote.userText,
            contentId = thisQuoteInStorage.contentId,
            text = thisQuoteInStorage.text,
            newTimeStamp = quote.updateTimeStamp
        )
    }

    /**
     * Deletes the quote, and then any book or author left with nothing that refers to it.
     */
    private fun deleteQuoteInfo(
        quote: QuoteFullEntity,
    ) {
        runCatching {
            // The quote is matched by contentId and positions only. Text is not part of this
            // delete.
            queries.deleteQuote(
                contentId = quote.contentId,
                tagPosition = quote.tagPosition,
                rootPosition = quote.rootPosition
            )
            // The author ids are read before deleteCrossRefsByBookId runs. Read afterwards, the
            // links would be gone and the list would be empty, so no author would ever be cleaned
            // up.
            if (queries.isQuotesForBookIdExist(quote.contentId).executeAsOne().not()) queries.getBookAuthorIdsByBookId(quote.contentId).executeAsList().let {
                queries.deleteCrossRefsByBookId(quote.contentId)
                it.forEach { authorId ->
                    if (queries.isCurrentBookAuthorExist(authorId.toInt()).executeAsOne().not()) {
                        queries.deleteQuoteBookAuthor(authorId.toInt())
                    }
                }
            }
            // The same existence check is repeated, and the book row goes only when it still has
            // no quotes.
            if (queries.isQuotesForBookIdExist(quote.contentId).executeAsOne().not()) {
                queries.deleteQuoteBook(quote.contentId)
            }
        }
    }

    /**
     * Drops deleted quotes and then any book left without one. Example: a book with quotes
     * [DELETED, NEW] is kept with [NEW]; a book with only [DELETED] is dropped.
     */
    private fun List<QuoteBooksWithAuthorsEntity>.filterRemoved() =
        this
            .filter {
                it.quotes.any { quote ->
                    quote.modificationState != ModificationStateEntity.DELETED
                }
            }
            .map {
                it.copy(quotes = it.quotes.filter { quote ->
                    quote.modificationState != ModificationStateEntity.DELETED
                })
            }

    // ToDB

    private fun QuoteBookEntity.mapToSqlEntity() = EpubQuoteBooksSqlEntity(
        id = this.id,
        title = this.title,
        contentType = this.contentType,
        catalogId = this.catalogId,
        imageUrl_extraSmall = this.imageUrl.extraSmall,
        imageUrl_small = this.imageUrl.small,
        imageUrl_middle = this.imageUrl.middle,
        imageUrl_large = this.imageUrl.large,
        imageUrl_extraLarge = this.imageUrl.extraLarge
    )

    private fun QuoteAuthorEntity.mapToSqlEntity() = EpubQuoteAuthorsSqlEntity(
        id = this.id,
        name = this.name
    )

    internal fun QuoteAuthorEntity.mapToRefSqlEntity(contentId: Int) =
        EpubBooksAndAuthorsCrossRefSqlEntity(
            contentId = contentId,
            authorId = this.id
        )

    /**
     * isSync defaults to false. Only updateAll passes true, so quotes loaded from the server start
     * out synced.
     */
    private fun QuoteEntity.mapToSqlEntity(isSync: Boolean = false) = EpubQuoteSqlEntity(
        id = this.id,
        contentId = this.contentId,
        text = this.text,
        userText = this.userText,
        updateTimeStamp = this.updateTimeStamp,
        modificationState = this.modificationState,
        tagPosition = this.tagPosition,
        rootPosition = this.rootPosition,
        highlightStyle = this.highlightStyle,
        isSync = isSync
    )

    /**
     * A null highlight style in the row becomes GREEN, so QuoteEntity always carries a style.
     */
    internal fun EpubQuoteSqlEntity.toEntity() = QuoteEntity(
        id = this.id,
        contentId = this.contentId,
        text = this.text,
        userText = this.userText,
        updateTimeStamp = this.updateTimeStamp,
        modificationState = this.modificationState,
        tagPosition = this.tagPosition,
        rootPosition = this.rootPosition,
        highlightStyle = this.highlightStyle ?: HighlightStyleEntity.GREEN
    )

    /**
     * Rows from the book-id query are copied field for field into GetFullQuote, so they can share
     * the mapToEntities grouping and filtering. Every row belongs to one contentId, which leaves
     * at most one group, hence firstOrNull. An empty list gives null.
     */
    private suspend fun List<GetFullQuoteByBookId>.toEntity(): QuoteBooksWithAuthorsEntity? {
        return this.map {
            GetFullQuote(
                id = it.id,
                contentId = it.contentId,
                text = it.text,
                updateTimeStamp = it.updateTimeStamp,
                modificationState = it.modificationState,
                isSync = it.isSync,
                tagPosition = it.tagPosition,
                rootPosition = it.rootPosition,
                userText = it.userText,
                highlightStyle = it.highlightStyle,
                bookTitle = it.bookTitle,
                contentType = it.contentType,
                catalogId = it.catalogId,
                imageUrl_extraSmall = it.imageUrl_extraSmall,
                imageUrl_small = it.imageUrl_small,
                imageUrl_middle = it.imageUrl_middle,
                imageUrl_large = it.imageUrl_large,
                imageUrl_extraLarge = it.imageUrl_extraLarge,
                authorId = it.authorId,
                authorName = it.authorName
            )
        }.mapToEntities().firstOrNull()
    }
}
