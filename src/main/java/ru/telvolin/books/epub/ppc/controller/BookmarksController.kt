/*
 * Turns bookmark events into reader actions: saving a bookmark at the current reading position,
 * jumping to a saved one, deleting bookmarks and opening the catalog on its bookmarks tab. create
 * starts one collector in the reader's coroutine scope. Events are handled one after another
 * inside that collector, so a suspending handler such as the catalog delay holds back later
 * events. Saving reads the latest page API, page data and chapter name, and stops without saving
 * if the page API, page text or page data is missing.
 */
package ru.telvolin.books.epub.ppc.controller

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.controllers.services.state.EpubBookmarksService
import ru.telvolin.books.entity.pojo.bookmarks.EpubBookmark
import ru.telvolin.books.entity.pojo.bookmarks.MyEpubBookmark
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.epub.toAppData
import ru.telvolin.books.epub.toReaderData
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierProducer
import ru.telvolin.books.epub.ppc.producer.UiEvent
import ru.telvolin.books.epub.ppc.provider.BookmarksEvent
import ru.telvolin.books.epub.ppc.provider.BookmarksObserveProvider
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateEventProvider
import ru.telvolin.books.epub.ppc.provider.CurrentChapterNameObserveProvider
import ru.telvolin.books.epub.ppc.provider.EpubBottomSheetState
import ru.telvolin.books.epub.ppc.provider.PageApiObserveProvider
import ru.telvolin.books.epub.ppc.provider.PageDataObserveProvider
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope

@StabilityInferred(parameters = 0)
class BookmarksController(
    private val content: MediaContentWithAuthors,
    private val coroutineScope: EpubCoroutineScope,
    private val pageDataObserveProvider: PageDataObserveProvider,
    private val bookmarksObserveProvider: BookmarksObserveProvider,
    private val bottomSheetStateEventProvider: BottomSheetStateEventProvider,
    private val epubBookmarksService: EpubBookmarksService,
    private val pageObserveProvider: PageApiObserveProvider,
    private val currentChapterNameObserveProvider: CurrentChapterNameObserveProvider,
    private val epubNotifierActionProducer: EpubUiNotifierProducer,
    private val analyticsApi: EpubAnalyticsApi,
) : Controller {
    override fun create(startSessionTime: Long) {
        coroutineScope.launch {
            // The collector runs as a child coroutine, so it is cancelled together with the outer
            // launch.
            launch {
                bookmarksObserveProvider.flow.collect { bookmarksEvent ->
                    when (bookmarksEvent) {
                        is BookmarksEvent.Add -> {
                            addBookmark()
                        }

                        is BookmarksEvent.GoToBookmark -> {
                            goToBookmark(bookmarksEvent.bookmark)
                        }

                        is BookmarksEvent.Remove -> {
                            // Deletions from the tap bar are reported with isFromTapBar true,
                            // while catalog deletions report false.
                            analyticsApi.onDeleteBookmark(content = content, isFromTapBar = true)
                            epubBookmarksService.remove(bookmarksEvent.bookmarks)
                        }

                        is BookmarksEvent.RemoveOnCatalog -> {
                            analyticsApi.onDeleteBookmark(content = content, isFromTapBar = false)
                            // Catalog items are converted with toEpubBookmark before removal.
                            epubBookmarksService.remove(bookmarksEvent.bookmark.toEpubBookmark())
                        }

                        is BookmarksEvent.GoToBookmarksScreenOnAS -> {
                            goToBookmarksScreen()
                        }
                    }
                }
            }
        }
    }

    private suspend fun addBookmark() {
        // The add is reported before any checks, so it is logged even when a later return skips
        // saving.
        analyticsApi.onAddBookmark(content = content)
        val pageApi = pageObserveProvider.pageApi.value ?: return
        val html = pageApi.getStartPageText() ?: return
        val pageData = pageDataObserveProvider.pageDataState.value ?: return
        val chapterName = currentChapterNameObserveProvider.chapterNameState.value
        // Both positions are converted from reader form into app form, and text holds the text at
        // the start of the current page.
        val bookmark = EpubBookmark(
            id = 0,
            bookId = content.id,
            tagPosition = pageData.currentPosition.toAppData(),
            rootPosition = pageData.currentRootPosition.toAppData(),
            chapterName = chapterName,
            text = html
        )
        epubBookmarksService.add(bookmark)
    }

    /**
     * The bottom sheet is closed in every case. A bookmark without a tagPosition triggers no
     * navigation.
     */
    private fun goToBookmark(bookmark: MyEpubBookmark) {
        bottomSheetStateEventProvider.closeBottomSheet()
        bookmark.tagPosition?.let {
            // The reader is asked to load the saved tag position, converted back into reader form.
            epubNotifierActionProducer.sendEvent(UiEvent.LoadPosition(it.toReaderData()))
        }
    }

    private suspend fun goToBookmarksScreen() {
        bottomSheetStateEventProvider.closeBottomSheet()
        // Give the current bottom sheet time to close before opening the catalog
        delay(500)
        // Reopens the sheets as the catalog with its bookmarks section selected.
        bottomSheetStateEventProvider.setBottomSheetState(
            EpubBottomSheetState
                .AppBottomSheets
                .CatalogBottomSheet(isOpenBookmarks = true),
        )
    }
}
