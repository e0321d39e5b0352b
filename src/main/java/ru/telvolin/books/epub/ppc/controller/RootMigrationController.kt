/*
 * When the book opens, the controller waits for the EPUB provider to report the book as shown,
 * then takes one snapshot of the book's quotes and bookmarks. It keeps only those with a root
 * position and no tag position, and pushes them to the UI notifier as update events. Separately,
 * it collects root migration commands and writes the updated lists back through the quotes and
 * bookmarks services. Both coroutines run in the shared EPUB scope and start only when create is
 * called.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.controllers.services.state.EpubBookmarksService
import ru.telvolin.books.core.manager.controllers.services.state.QuotesService
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.quotes.QuoteFull
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierEventProducer
import ru.telvolin.books.epub.ppc.producer.UiEvent
import ru.telvolin.books.epub.ppc.provider.EpubProvider
import ru.telvolin.books.epub.ppc.provider.EpubProviderState
import ru.telvolin.books.epub.ppc.provider.RootMigrationCommand
import ru.telvolin.books.epub.ppc.provider.RootMigrationObserveProvider
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope

/**
 * The content supplies the id used for both lookups and the book metadata copied into every
 * QuoteFull.
 */
class RootMigrationController(
    private val scope: EpubCoroutineScope,
    private val content: MediaContentWithAuthors,
    private val epubProvider: EpubProvider,
    private val uiNotifier: EpubUiNotifierEventProducer,
    private val rootMigrationProvider: RootMigrationObserveProvider,
    private val quotesService: QuotesService,
    private val bookmarksService: EpubBookmarksService,
) : Controller {
    /**
     * Launches two coroutines and returns at once, without waiting for either.
     */
    override fun create(startSessionTime: Long) {
        // update ui state on content opening
        scope.launch {
            epubProvider.state.filterIsInstance<EpubProviderState.EpubShowed>()
            // wait until the book is shown
            epubProvider
                .state
                .takeWhile { it !is EpubProviderState.EpubShowed }
                .collect()
            // Quotes and bookmarks load in sibling child coroutines, so one slow lookup does not
            // hold back the other; both start only after the book is shown.
            launch {
                // first() reads a single emission, so later quote changes are not pushed from
                // here. For example, with three quotes where one has a tag position, two are sent;
                // if none qualify, takeIf yields null and no event is sent.
                quotesService
                    .observeActiveQuotesForBook(content.id)
                    .first()
                    .filter { it.rootPosition != null && it.tagPosition == null }
                    .takeIf { it.isNotEmpty() }
                    ?.map {
                        // tagPosition is always null here because of the filter above.
                        QuoteFull(
                            id = it.id,
                            bookId = content.id,
                            bookTitle = content.title,
                            text = it.text,
                            userText = it.userText,
                            authors = content.authors,
                            tagPosition = it.tagPosition,
                            rootPosition = it.rootPosition,
                            contentType = content.contentType,
                            catalogId = content.catalogId,
                            imageUrl = content.imageUrl,
                            highlightStyle = it.highlightStyle,
                        )
                    }
                    ?.let { quotesEvent -> uiNotifier.sendEvent(UiEvent.UpdateQuotes(quotesEvent)) }
            }
            launch {
                // Follows the same snapshot-and-filter rule as the quotes.
                bookmarksService
                    .observeBookmarksForContent(content.id)
                    .first()
                    .filter { it.rootPosition != null && it.tagPosition == null }
                    .takeIf { it.isNotEmpty() }
                    ?.map { it.toEpubBookmark() }
                    ?.let { bookmarks -> uiNotifier.sendEvent(UiEvent.UpdateBookmarks(bookmarks)) }
            }
        }

        // process root migration commands
        scope.launch {
            // Commands are handled one at a time in arrival order, so a slow update delays the
            // next command.
            rootMigrationProvider
                .commandFlow
                .collect { command ->
                    when (command) {
                        is RootMigrationCommand.UpdateBookmarks -> bookmarksService.update(command.list)
                        is RootMigrationCommand.UpdateQuotes -> quotesService.update(command.list, content)
                    }
                }
        }
    }
}
