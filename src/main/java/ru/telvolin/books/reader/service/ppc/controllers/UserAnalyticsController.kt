/*
 * Turns the reader's state streams and user analytics events into calls on the analytics API.
 * create() runs four collectors side by side inside one coroutineScope, so it suspends until every
 * collector finishes or the caller's scope is cancelled. The reader state stream is collected
 * twice, once for the reader screen event and once for render and open events. Only the bottom
 * sheet collector keeps state, in a local variable that remembers the last sheet it acted on.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.telvolin.books.reader.di.UserPdfReaderData
import ru.telvolin.books.reader.di.api.ComicsReaderAnalyticsApi
import ru.telvolin.books.reader.entity.BottomSheetState
import ru.telvolin.books.reader.service.ppc.producers.ReaderState
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.UserAnalyticsEvent
import ru.telvolin.books.reader.service.ppc.providers.UserAnalyticsObserveProvider

@StabilityInferred(parameters = 0)
internal class UserAnalyticsController(
    private val readerData: UserPdfReaderData,
    private val analyticsApi: ComicsReaderAnalyticsApi,
    private val readerStateObserveProvider: ReaderStateObserveProvider,
    private val bottomSheetStateObserveProvider: BottomSheetStateObserveProvider,
    private val userAnalyticsObserveProvider: UserAnalyticsObserveProvider,
) : ComicsController {
    /**
     * Nothing needs to run before this call; all wiring happens inside it.
     */
    override suspend fun create() {
        coroutineScope {
            launch {
                readerStateObserveProvider.state.collectLatest {
                    if (it is ReaderState.ShowPdf) {
                        analyticsApi.openOwnReaderScreen()
                    }
                }
            }
            launch {
                var previousBottomSheetState: BottomSheetState = BottomSheetState.Hidden
                // The previous sheet starts as Hidden, so a Settings sheet shown first counts as
                // an open.
                bottomSheetStateObserveProvider.state.collectLatest { sheet ->
                    when (sheet) {
                        is BottomSheetState.UserBottomSheets.CatalogBottomSheet -> {
                            analyticsApi.onOpenOwnCatalogScreen()
                            previousBottomSheetState = sheet
                        }
                        is BottomSheetState.AppBottomSheets -> {
                        }
                        // Sends the close event only when the catalog is hidden. AppBottomSheets
                        // and OnBoard leave the previous sheet unchanged, so Catalog, then an app
                        // sheet, then Hidden still sends close.
                        BottomSheetState.Hidden -> {
                            if (previousBottomSheetState is BottomSheetState.UserBottomSheets.CatalogBottomSheet) {
                                analyticsApi.onCloseOwnCatalogScreen()
                            }
                            previousBottomSheetState = sheet
                        }
                        is BottomSheetState.Settings -> {
                            // Sends the settings open event only when coming straight from Hidden.
                            // Catalog then Settings, or Settings shown twice in a row, sends
                            // nothing.
                            if (previousBottomSheetState is BottomSheetState.Hidden) {
                                analyticsApi.onOpenOwnSettingsScreen()
                            }
                            previousBottomSheetState = sheet
                        }
                        is BottomSheetState.OnBoard -> {
                            // Do nothing
                        }
                    }
                }
            }
            launch {
                // This uses collect instead of collectLatest, so each state is handled in full,
                // even when the next one arrives quickly.
                readerStateObserveProvider.state.collect { state ->
                    when (state) {
                        is ReaderState.Render -> {
                            analyticsApi.openOwnRenderScreen()
                        }
                        is ReaderState.ShowPdf -> {
                            analyticsApi.onOpenOwnReader(
                                readerData.content,
                                readerData.startSessionTime
                            )
                        }
                        // Initial and Loading states send no events.
                        ReaderState.Initial, is ReaderState.Loading -> Unit
                    }
                }
            }

            launch {
                userAnalyticsObserveProvider.state.collect { event ->
                    when(event) {
                        is UserAnalyticsEvent.OnChangeSettings -> {
                            analyticsApi.onChangeSettings(event.pdfSettingsForAnalytics)
                        }
                    }
                }
            }
        }
    }
}
