/*
 * Moves locally stored reading data into the octopus repositories and connectors when the app
 * reaches version 5.21. migrate launches five concurrent tasks, one each for EPUB positions, PDF
 * positions, EPUB bookmarks, quotes and auth. Each task reads its local storage and converts the
 * records with the private toKmm extensions below or the imported mappers. It then passes them to
 * a migrateExistingData call and clears that storage.
 */
package ru.telvolin.books.droid.utils.migration

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import ru.telvolin.books.droid.di.dependencies.AppDependencies
import ru.telvolin.books.entity.pojo.RoomEpubPosition
import ru.telvolin.books.entity.pojo.RoomPdfPosition
import ru.telvolin.books.entity.pojo.bookmarks.RoomEpubBookmark
import ru.telvolin.books.entity.pojo.quotes.RoomMyQuoteFull
import ru.telvolin.books.octopus.entity.kmm.quotes.MyQuoteFullSyncModelKmm
import ru.telvolin.books.octopus.entity.response.bookmarks.ClientEpubBookmarksSyncModelKmm
import ru.telvolin.books.octopus.entity.response.position.EpubPositionFullModelKmm
import ru.telvolin.books.octopus.entity.response.position.PdfPositionFullModelKmm
import ru.telvolin.books.source.octopus.mappers.toKmm
import ru.telvolin.books.source.octopus.mappers.toSubTypeKmm
import ru.telvolin.books.source.octopus.mappers.auth.toKmm
import ru.telvolin.books.source.octopus.mappers.position.toKmm

class MigrationTo521(
    private val dependencies: AppDependencies,
) : Migration {
    override val toVersion = MigrationVersion("5.21")

    override suspend fun migrate() {
        // coroutineScope waits for all five async tasks; if one throws, the scope cancels the rest
        // and rethrows, so migrate fails as a whole rather than returning early.
        coroutineScope {
            listOf(
                async { migrateEpubPositions() },
                async { migratePdfPositions() },
                async { migrateBookmarks() },
                async { migrateQuotes() },
                async { migrateAuth() },
            ).awaitAll()
        }
    }

    private suspend fun migrateEpubPositions() {
        val existingEpubPositions =
            dependencies.epubPositionsStorage.getPositions().map { it.toKmm() }
        dependencies.octopus.epubPositionsRepository.migrateExistingData(existingEpubPositions)
        // deleteAll runs only after migrateExistingData returns normally, so if the hand-over
        // throws, the local positions stay in storage; the other tasks follow the same order.
        dependencies.epubPositionsStorage.deleteAll()
    }

    private suspend fun migratePdfPositions() {
        val existingPdfPositions = dependencies.pdfPositionsStorage.getPositions().map { it.toKmm() }
        dependencies.octopus.pdfPositionsRepository.migrateExistingData(existingPdfPositions)
        dependencies.pdfPositionsStorage.deleteAll()
    }

    private suspend fun migrateBookmarks() {
        val existingBookmarks =
            dependencies.epubBookmarkStorage.getBookmarks().map { it.toKmm() }
        dependencies.octopus.epubBookmarksConnector.migrateExistingData(existingBookmarks)
        dependencies.epubBookmarkStorage.deleteAll()
    }

    private suspend fun migrateQuotes() {
        val existingQuotes =
            dependencies.wishQuoteStorage.getAll().map { it.toKmm() }
        dependencies.octopus.wishQuoteConnector.migrateExistingData(existingQuotes)
        dependencies.wishQuoteStorage.deleteAll()
    }

    private suspend fun migrateAuth() {
        // With no stored auth the task returns at once: nothing is passed on and authStorage is
        // not cleared.
        val existingAuth =
            dependencies.authStorage.getAuth()?.toKmm() ?: return
        dependencies.octopus.authRepository.migrateExistingData(existingAuth)
        dependencies.authStorage.deleteAll()
    }

    /**
     * Copies a bookmark field for field, renaming updateTime to updatedTimestamp; a null
     * tagPosition or rootPosition stays null instead of being mapped.
     */
    private fun RoomEpubBookmark.toKmm() =
        ClientEpubBookmarksSyncModelKmm(
            id = id,
            bookId = bookId,
            updatedTimestamp = updateTime,
            modificationState = modificationState.toKmm(),
            text = text,
            isSync = isSync,
            chapterName = chapterName,
            tagPosition = tagPosition?.toKmm(),
            rootPosition = rootPosition?.toKmm(),
        )

    /**
     * Flattens the nested position object into the model: readProgress, tag and root positions and
     * the timestamp come from position, while userId, contentId and isFull come from the record
     * itself.
     */
    private fun RoomEpubPosition.toKmm() =
        EpubPositionFullModelKmm(
            userId = userId,
            contentId = contentId,
            isFull = isFull,
            readProgress = position.readProgress,
            tagPosition = position.tagPosition?.toKmm(),
            rootPosition = position.rootPosition?.toKmm(),
            updatedTimestamp = position.updatedTimestamp,
        )

    /**
     * Maps a stored quote, renaming bookId to contentId and bookTitle to contentTitle; the single
     * contentType value yields both contentType and subType, and each author is mapped one by one.
     */
    private fun RoomMyQuoteFull.toKmm() =
        MyQuoteFullSyncModelKmm(
            id = id,
            contentId = bookId,
            contentTitle = bookTitle,
            text = text,
            authors = authors.map { it.toKmm() },
            contentType = contentType.toKmm(),
            subType = contentType.toSubTypeKmm(),
            catalogId = catalogId,
            imageUrl = imageUrl.toKmm(),
            updateTimeStamp = updateTime,
            isSync = isSync,
            modificationState = modificationState.toKmm(),
            tagPosition = tagPosition?.toKmm(),
            rootPosition = rootPosition?.toKmm(),
        )

    /**
     * Like the EPUB mapping, but carries a page number from position in place of tag and root
     * positions.
     */
    private fun RoomPdfPosition.toKmm() =
        PdfPositionFullModelKmm(
            userId = userId,
            contentId = contentId,
            isFull = isFull,
            readProgress = position.readProgress,
            page = position.page,
            updatedTimestamp = position.updatedTimestamp,
        )
}
