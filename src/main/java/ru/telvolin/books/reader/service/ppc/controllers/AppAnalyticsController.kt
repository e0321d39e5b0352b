/*
 * Turns reader state, bottom sheet state, app analytics events and bookmark events into calls on
 * the analytics API. Most calls carry readerData.content. create runs inside coroutineScope and
 * launches five collectors side by side. Two of them read the same reader state flow: one logs the
 * reader screen on ShowPdf, the other logs each loading, render and show stage. The bottom sheet
 * collector keeps the last relevant sheet in a local variable so it can pair opens with closes.
 * The back-press handler reads the reader state's current value instead of collecting it.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.telvolin.books.reader.di.AppComicsReaderData
import ru.telvolin.books.reader.di.api.ComicsReaderAnalyticsApi
import ru.telvolin.books.reader.entity.BottomSheetState
import ru.telvolin.books.reader.service.ppc.producers.ReaderState
import ru.telvolin.books.reader.service.ppc.providers.AppAnalyticsEvent
import ru.telvolin.books.reader.service.ppc.providers.AppAnalyticsObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.BookmarksEvent
import ru.telvolin.books.reader.service.ppc.providers.BookmarksObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateObserveProvider

internal class AppAnalyticsController(
    private val readerData: AppComicsReaderData,
    private val analyticsApi: ComicsReaderAnalyticsApi,
    private val readerStateObserveProvider: ReaderStateObserveProvider,
    private val bottomSheetStateObserveProvider: BottomSheetStateObserveProvider,
    private val appAnalyticsObserveProvider: AppAnalyticsObserveProvider,
    private val bookmarksObserveProvider: BookmarksObserveProvider,
) : ComicsController {

    /**
     * create suspends until every launched child completes. Because coroutineScope cancels all
     * children when one fails, an exception from any analytics call stops all five collectors.
     */
    override suspend fun create() {
        coroutineScope {


            // collectLatest cancels the previous block when a new state arrives, so a suspending
            // openReaderScreen call can be cut short. ShowPdf also triggers onOpenReader in the
            // third collector, and the order between the two calls is not fixed.
            launch {
                readerStateObserveProvider.state.collectLatest { readerState ->
                    if (readerState is ReaderState.ShowPdf) {
                        analyticsApi.openReaderScreen(content = readerData.content)
                    }
                }
            }
            launch {
                // previousBottomSheetState starts as Hidden, so a Settings sheet shown first
                // counts as an open. Only the app catalog, Hidden and Settings branches update it;
                // ActionsSheet, the user catalog and OnBoard leave it unchanged.
                var previousBottomSheetState: BottomSheetState = BottomSheetState.Hidden
                bottomSheetStateObserveProvider.state.collectLatest { bottomSheetState ->

                    when (bottomSheetState) {
                        is BottomSheetState.AppBottomSheets.ActionsSheet -> {
                            // do nothing
                        }

                        is BottomSheetState.AppBottomSheets.CatalogBottomSheet -> {
                            // A catalog opened on bookmarks leaves the lambda before logging or
                            // updating the previous state, so hiding it later logs no catalog
                            // close.
                            if (bottomSheetState.isOpenBookmarks) return@collectLatest
                            analyticsApi.onOpenCatalogScreen(content = readerData.content)
                            previousBottomSheetState = bottomSheetState
                        }

                        is BottomSheetState.UserBottomSheets.CatalogBottomSheet, is BottomSheetState.OnBoard -> {
                            // do nothing
                        }

                        BottomSheetState.Hidden -> {
                            // Example: app catalog then Hidden logs an open and then a close.
                            // Catalog, then Settings, then Hidden logs no close, because Settings
                            // replaced the catalog as the previous state.
                            if (previousBottomSheetState is BottomSheetState.AppBottomSheets.CatalogBottomSheet) {
                                analyticsApi.onCloseCatalogScreen(content = readerData.content)
                            }
                            previousBottomSheetState = bottomSheetState
                        }

                        is BottomSheetState.Settings -> {
                            // Settings is logged only when it comes straight from Hidden. Settings
                            // after the catalog logs nothing, and repeated Settings emissions log
                            // only once until Hidden is seen again.
                            if (previousBottomSheetState is BottomSheetState.Hidden) {
                                analyticsApi.onOpenSettingsScreen(content = readerData.content)
                            }
                            previousBottomSheetState = bottomSheetState
                        }
                    }

                }
            }
            launch {
                // Uses collect rather than collectLatest, so every state is handled to completion
                // in order.
                readerStateObserveProvider.state.collect { state ->
                    when (state) {
                        is ReaderState.Loading -> {
                            // Only a Loading state with progress 0 logs the download screen, so
                            // later progress updates do not repeat it. A load that never reports 0
                            // logs no download screen.
                            if (state.progress == 0) {
                                analyticsApi.openDownloadScreen(content = readerData.content)
                            }
                        }

                        is ReaderState.Render -> {
                            // Logged on every Render emission, not only the first.
                            analyticsApi.openRenderScreen(content = readerData.content)
                        }

                        ReaderState.Initial -> Unit

                        is ReaderState.ShowPdf -> {
                            analyticsApi.onOpenReader(
                                content = readerData.content,
                                isFull = readerData.isFull,
                                location = readerData.location,
                                startSessionTime = readerData.startSessionTime
                            )
                        }
                    }
                }
            }
            launch {
                appAnalyticsObserveProvider.state.collect { event ->
                    when (event) {
                        is AppAnalyticsEvent.OnBackPressed -> {
                            // Uses the reader state at the moment of the back press. Loading
                            // closes the download screen and Render closes the render screen;
                            // ShowPdf and Initial log nothing.
                            when (readerStateObserveProvider.state.value) {
                                is ReaderState.Loading -> analyticsApi.closeDownloadScreen(content = readerData.content)
                                ReaderState.Render -> analyticsApi.closeRenderScreen(content = readerData.content)
                                is ReaderState.ShowPdf, ReaderState.Initial -> Unit
                            }
                        }

                        is AppAnalyticsEvent.OnRenderError -> {
                            analyticsApi.renderError(content = readerData.content)
                        }

                        is AppAnalyticsEvent.OnDownloadError -> {
                            analyticsApi.downloadError(content = readerData.content)
                        }

                        is AppAnalyticsEvent.OnChangeSettings -> {
                            // Unlike the other events, this sends only the event's settings data
                            // and no content.
                            analyticsApi.onChangeSettings(
                                additionalParams = event.pdfSettingsForAnalytics
                            )
                        }

                        is AppAnalyticsEvent.OnCatalogChapterClick -> {
                            analyticsApi.onCatalogChapterClick(content = readerData.content)
                        }
                    }
                }
            }
            launch {
                // Bookmark events are read from the provider's flow property, not a state.
                bookmarksObserveProvider.flow.collect { bookmarksEvent ->
                    when (bookmarksEvent) {
                        is BookmarksEvent.Add -> {
                            analyticsApi.onAddBookmark(content = readerData.content)
                        }

                        is BookmarksEvent.GoToBookmark -> {
                            analyticsApi.goToBookmark(
                                content = readerData.content,
                                isFromSwipe = bookmarksEvent.isFromSwipe
                            )
                        }

                        is BookmarksEvent.GoToBookmarksScreen -> {
                            analyticsApi.openBookmarksScreen(
                                content = readerData.content,
                                isFromCatalog = bookmarksEvent.isFromCatalog
                            )
                        }

                        is BookmarksEvent.GoToBookmarksScreenOnAS -> {
                            // do nothing
                        }

                        is BookmarksEvent.Remove -> {
                            // A plain Remove is reported with isFromTapBar true, while
                            // RemoveOnCatalog below reports false. GoToBookmarksScreenOnAS logs
                            // nothing.
                            analyticsApi.onDeleteBookmark(
                                content = readerData.content,
                                isFromTapBar = true
                            )
                        }

                        is BookmarksEvent.RemoveOnCatalog -> {
                            analyticsApi.onDeleteBookmark(
                                content = readerData.content,
                                isFromTapBar = false
                            )
                        }
                    }

                }
            }
        }
    }
}
