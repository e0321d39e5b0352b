/*
 * Connects a flow of reader UI events to an EpubWebView from inside Compose. The composable reads
 * the context, tablet flag, orientation and system dark mode. It then starts one coroutine that
 * waits for a non-null view and handles each event against it on the main thread. Load and
 * settings events turn stored settings into a view style, and navigation events call view methods
 * directly. Bookmark and quote update events ask the view to turn root positions into tag
 * positions and report any results through onRootMigrationCommand. When the view instance changes,
 * collection of uiEventFlow is cancelled for the old view and restarted for the new one.
 */
package ru.telvolin.books.epub.ui.ppc

import android.content.Context
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import ru.telvolin.books.entity.pojo.quotes.HighlightStyle
import ru.telvolin.books.epub.isDark
import ru.telvolin.books.epub.ppc.producer.UiEvent
import ru.telvolin.books.epub.ppc.provider.RootMigrationCommand
import ru.telvolin.books.epub.toAppData
import ru.telvolin.books.epub.toCoreStyle
import ru.telvolin.books.epub.toReaderData
import ru.telvolin.books.epub.ui.screens.readers.mapToUi
import ru.telvolin.books.favorites.EpubWebView
import ru.telvolin.books.favorites.QuoteColorInfo
import ru.telvolin.books.ui.ext.getContext
import ru.telvolin.books.ui.ext.isLandscape
import ru.telvolin.books.ui.ext.isTablet

@Composable
fun ReaderEventObserver(
    view: EpubWebView?,
    uiEventFlow: Flow<UiEvent>,
    onRootMigrationCommand: (RootMigrationCommand) -> Unit
) {
    val context = getContext()
    // Context, isTablet and isSystemDarkTheme are plain values, so the Unit-keyed effect keeps the
    // values from its first composition; only isLandscape and the view are read through updated
    // state.
    val isTablet = isTablet()
    // Wrapping orientation in rememberUpdatedState means each event reads the orientation at the
    // time it arrives, not the orientation from when the effect launched.
    val isLandscape by rememberUpdatedState(newValue = isLandscape())
    val isSystemDarkTheme = isSystemInDarkTheme()
    // The view goes through rememberUpdatedState so that snapshotFlow below can see it change from
    // null to a real view or from one view to another.
    val readerView by rememberUpdatedState(newValue = view)
    // Keying on Unit starts the effect once and keeps it alive until the composable leaves
    // composition; a new view does not restart it.
    LaunchedEffect(key1 = Unit) {
        // filterNotNull holds back all events until a view exists. flatMapLatest cancels the inner
        // collection when the view changes, so events are never sent to a replaced view.
        snapshotFlow { readerView }
            .filterNotNull()
            .flatMapLatest { view ->
                uiEventFlow.map { uiEvent ->
                    uiEvent to view
                }
            }
            .collect { (uiEvent, view) ->
                withContext(Dispatchers.Main) {
                    // The whole dispatch runs on Dispatchers.Main because it drives a WebView.
                    // Events are handled one at a time, so a slow bookmark or quote migration
                    // delays every later event.
                    when (uiEvent) {
                        is UiEvent.LoadReader -> {
                            // The index path is webCorePath with "/index.html" appended, so
                            // "/core" becomes "/core/index.html".
                            view.loadReader(
                                currentPath = uiEvent.bookPath,
                                indexFilePath = uiEvent.webCorePath + "/index.html",
                                position = uiEvent.position,
                                style = uiEvent.settings.mapToUi(
                                    isDefaultDark = uiEvent.settings.theme.isDark(isSystemDarkTheme),
                                    isTablet = isTablet,
                                    isLandscape = isLandscape,
                                    context = context
                                ),
                                disableQuotes = uiEvent.disableQuotes
                            )
                        }

                        is UiEvent.LoadReaderByRoot -> {
                            // LoadReaderByRoot builds exactly the same call as LoadReader; only
                            // the event type differs.
                            view.loadReader(
                                currentPath = uiEvent.bookPath,
                                indexFilePath = uiEvent.webCorePath + "/index.html",
                                position = uiEvent.position,
                                style = uiEvent.settings.mapToUi(
                                    isDefaultDark = uiEvent.settings.theme.isDark(isSystemDarkTheme),
                                    isTablet = isTablet,
                                    isLandscape = isLandscape,
                                    context = context
                                ),
                                disableQuotes = uiEvent.disableQuotes
                            )
                        }

                        is UiEvent.LoadPosition -> {
                            view.goToPosition(uiEvent.position)
                        }

                        is UiEvent.LoadPage -> {
                            view.goToPage(uiEvent.page)
                        }

                        is UiEvent.LoadSearchPosition -> {
                            view.goToSearchPosition(uiEvent.position)
                        }

                        is UiEvent.ScrollNext -> {
                            view.scrollNext()
                        }

                        is UiEvent.ScrollPrevious -> {
                            view.scrollPrev()
                        }

                        is UiEvent.ChangeSettings -> {
                            // Settings changes rebuild the style with the current orientation and
                            // dark-mode result, then apply it without reloading the book.
                            val config = uiEvent.settings.mapToUi(
                                isDefaultDark = uiEvent.settings.theme.isDark(isSystemDarkTheme),
                                isTablet = isTablet,
                                isLandscape = isLandscape,
                                context = context
                            )
                            view.changeStyle(config)
                        }

                        is UiEvent.UpdateBookmarks -> {
                            val bookmarks = uiEvent.list
                                .map { bookmark ->
                                    // Resolve each bookmark's tag position from its root position concurrently;
                                    // bookmarks whose position can't be resolved are dropped.
                                    async(Dispatchers.Main) {
                                        // A bookmark with no root position yields null and is left
                                        // out of the result.
                                        val rootPosition = bookmark.rootPosition ?: return@async null
                                        val position = view.getTagPositionByRootPosition(
                                            position = rootPosition.toReaderData()
                                        ) ?: return@async null
                                        // A conversion that fails in toAppData also drops the
                                        // bookmark, so only bookmarks with a usable tag position
                                        // reach the callback.
                                        bookmark.copy(tagPosition = position.toAppData() ?: return@async null)
                                    }
                                }
                                .awaitAll()
                                .filterNotNull()
                            // If no bookmark could be resolved, no command is sent. The callback
                            // therefore only ever receives non-empty lists.
                            if (bookmarks.isNotEmpty()) {
                                onRootMigrationCommand(
                                    RootMigrationCommand.UpdateBookmarks(list = bookmarks)
                                )
                            }
                        }

                        is UiEvent.UpdateQuotes -> {
                            val quotes = uiEvent.list
                                .map { quote ->
                                    // Resolve each quote's position from its root position concurrently;
                                    // quotes whose position can't be resolved are dropped.
                                    async(Dispatchers.Main) {
                                        val rootPosition = quote.rootPosition ?: return@async null
                                        // Unlike bookmarks, the quote text is passed along with
                                        // the root position so the view can locate the quoted
                                        // passage.
                                        val position = view.getQuotePositionByRootPosition(
                                            position = rootPosition.toReaderData(),
                                            text = quote.text
                                        ) ?: return@async null
                                        quote.copy(tagPosition = position.toAppData() ?: return@async null)
                                    }
                                }
                                .awaitAll()
                                .filterNotNull()
                            // Same rule as for bookmarks: an all-failed or empty input sends no
                            // UpdateQuotes command.
                            if (quotes.isNotEmpty()) {
                                onRootMigrationCommand(
                                    RootMigrationCommand.UpdateQuotes(list = quotes)
                                )
                            }
                        }

                        is UiEvent.UpdateReaderQuotes -> {
                            // This pushes the given quote list straight to the view, with no
                            // position migration.
                            view.updateQuotes(uiEvent.list)
                        }

                        is UiEvent.ControlPanelWasOpen -> {
                            view.controlPanelWasOpen(uiEvent.isOpen)
                        }

                        is UiEvent.ChangeDefaultQuoteColor -> {
                            // The underline flag is true only when the chosen style is
                            // HighlightStyle.UNDERLINED; any other style is sent as a colour
                            // through toCoreStyle with underlined false.
                            view.changeDefaultQuoteColor(
                                QuoteColorInfo(
                                    color = uiEvent.color.toCoreStyle(),
                                    underlined =
                                        uiEvent.color == HighlightStyle.UNDERLINED
                                )
                            )
                        }
                    }
                }
            }
    }
}
