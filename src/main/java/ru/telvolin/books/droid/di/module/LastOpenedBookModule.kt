/*
 * Builds the three adapters a last-opened-book widget uses: one that feeds it data, one that opens
 * a reader when it is tapped, and one that forwards analytics events. The input adapter reads the
 * widget's book from CurrentBookProxy under LAST_BOOK_FOR_WIDGET. It derives chapter names and
 * EPUB or PDF positions from storage, choosing the full or partial variant from what
 * ContentAccessManager reports. The output adapter works on the app coroutine scope and navigates
 * through ComposeClew. Removing the last book clears the same key that observeLastReadBook reads.
 */
package ru.telvolin.books.droid.di.module

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.externalForward
import ru.telvolin.books.core.manager.ContentAccessManager
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.core.utils.throttleFirst
import ru.telvolin.books.droid.source.mediastorage.EpubStorageExt
import ru.telvolin.books.droid.source.mediastorage.MediaStorage
import ru.telvolin.books.droid.source.mediastorage.toStorageType
import ru.telvolin.books.droid.source.proxy.CurrentBookProxy
import ru.telvolin.books.droid.source.proxy.EpubPositionProxy
import ru.telvolin.books.droid.source.proxy.PdfPositionProxy
import ru.telvolin.books.entity.pojo.CurrentBookKey
import ru.telvolin.books.entity.pojo.EpubPosition
import ru.telvolin.books.entity.pojo.EpubTagPosition
import ru.telvolin.books.entity.pojo.OrientationScreen
import ru.telvolin.books.entity.pojo.PdfPosition
import ru.telvolin.books.entity.pojo.ReaderLocation
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.player.PlayerExternalState
import ru.telvolin.books.epub.ui.screens.readers.app.EpubReaderScreen
import ru.telvolin.books.lib.android.widget.di.api.AnalyticsLastOpenedBookWidgetApi
import ru.telvolin.books.lib.android.widget.di.api.InputLastOpenedBookWidgetApi
import ru.telvolin.books.lib.android.widget.di.api.OutputLastOpenedBookWidgetApi
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents
import ru.telvolin.books.player.service.PlayerServiceStateManager
import ru.telvolin.books.reader.ui.app.ComicsReaderScreen

/**
 * Holds no state; each provide call returns a new anonymous implementation over the dependencies
 * passed in.
 */
class LastOpenedBookModule {

    fun provideInputLastOpenedBookWidgetApi(
        currentBookProxy: CurrentBookProxy,
        epubPositionProxy: EpubPositionProxy,
        pdfPositionsProxy: PdfPositionProxy,
        contentAccessManager: ContentAccessManager,
        playerServiceStateManager: PlayerServiceStateManager,
    ): InputLastOpenedBookWidgetApi = object : InputLastOpenedBookWidgetApi {

        // Empty string when there is no storage or no chapter name
        override suspend fun getEpubChapterName(
            content: MediaContent,
            tagPosition: EpubTagPosition,
        ): String {
            // The access check comes first because the isFull flag passed to storage decides which
            // variant of the book the chapter name is read from.
            val readAvailable = contentAccessManager.isFullAvailable(content)
            return with(EpubStorageExt) {
                // with(EpubStorageExt) brings the getEpubChapterName extension into scope, and the
                // safe call skips it when getInstance returns null for this content's storage
                // type.
                MediaStorage.getInstance(content.toStorageType())?.getEpubChapterName(
                    content = content,
                    isFull = readAvailable,
                    tagPosition = tagPosition,
                )
            }.orEmpty()
        }

        override fun observeLastReadBook(): Flow<MediaContentWithAuthors?> {
            // Deduplication compares only ids, so re-emissions of the same book with other changed
            // fields are dropped. For example, A, A' (same id), B passes A and B, which are then
            // rate-limited by throttleFirst over a 1000 ms window.
            return currentBookProxy
                .getCurrentBookFlow(CurrentBookKey.LAST_BOOK_FOR_WIDGET)
                .map { it?.content }
                .distinctUntilChanged { old, new -> old?.id == new?.id }
                .throttleFirst(1000L)
        }

        override fun observeEpubPosition(content: MediaContentWithAuthors): Flow<EpubPosition?> {
            // Each change in access type maps to a new isFull value, and flatMapLatest cancels the
            // previous position flow before subscribing to the new one. For example, when access
            // goes from partial to full, positions switch to those stored for the full variant.
            return contentAccessManager.observeContentAccessType(content)
                .map { it.isAvailable() }
                .flatMapLatest { readAvailable ->
                    epubPositionProxy.getPositionFromStorageFlow(
                        contentId = content.id,
                        isFull = readAvailable,
                    )
                }
        }

        override fun observePdfPosition(content: MediaContentWithAuthors): Flow<PdfPosition?> {
            // Same pattern as the EPUB path, but reading PDF position storage; a change in access
            // restarts the inner flow.
            return contentAccessManager.observeContentAccessType(content)
                .map { it.isAvailable() }
                .flatMapLatest { readAvailable ->
                    pdfPositionsProxy.getPositionFromStorageFlow(
                        contentId = content.id,
                        isFull = readAvailable,
                    )
                }
        }

        override fun isPlayerOnScreen(): Flow<Boolean> {
            // Emits true only while the player state is Visible; every other state maps to false.
            return playerServiceStateManager.playerState
                .map { it is PlayerExternalState.Visible }
        }

        override suspend fun removeLastReadingBook() {
            currentBookProxy.deleteCurrentBook(CurrentBookKey.LAST_BOOK_FOR_WIDGET)
        }
    }

    fun provideOutputLastOpenedBookWidgetApi(
        clew: ComposeClew,
        contentAccessManager: ContentAccessManager,
        appScope: AppCoroutineScope,
    ): OutputLastOpenedBookWidgetApi = object : OutputLastOpenedBookWidgetApi {
        override fun goToReader(content: MediaContentWithAuthors) {
            // Runs in the app scope because the access check suspends, so goToReader returns
            // before the reader screen opens, and the work is not tied to the caller's lifetime.
            appScope.launch {
                val readAvailable = contentAccessManager.isFullAvailable(content)
                // EPUB content opens EpubReaderScreen and PDF opens ComicsReaderScreen, both
                // marked with the Widget location; any other file type falls to else and the tap
                // opens nothing.
                when (content.fileType) {
                    FileType.EPUB -> clew.externalForward(
                        EpubReaderScreen(
                            book = content,
                            location = ReaderLocation.Widget,
                            isFull = readAvailable,
                            orientation = OrientationScreen.Unspecified,
                        ),
                    )
                    FileType.PDF -> clew.externalForward(
                        ComicsReaderScreen(
                            book = content,
                            location = ReaderLocation.Widget,
                            isFull = readAvailable,
                            orientation = OrientationScreen.Unspecified,
                        ),
                    )
                    else -> Unit
                }
            }
        }
    }

    /**
     * The return type is inferred from the anonymous object, which is exposed as
     * AnalyticsLastOpenedBookWidgetApi because that is its only supertype.
     */
    fun provideAnalyticsLastOpenedBookWidgetApi(
        contentAnalyticEvents: ContentAnalyticEvents,
    ) = object : AnalyticsLastOpenedBookWidgetApi {
        // Both methods pass the content straight to ContentAnalyticEvents without adding anything.
        override fun onWidgetTap(content: MediaContent) {
            contentAnalyticEvents.onWidgetTap(content)
        }

        override fun closeWidget(content: MediaContent) {
            contentAnalyticEvents.closeWidget(content)
        }
    }

}
