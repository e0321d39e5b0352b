/*
 * Turns a list of quotes into the state shown on the quotes bottom sheet. It first filters the
 * list by the chosen tab. If nothing is left, it returns an Empty state with a hint. Otherwise it
 * reads the current settings and web core path once, sorts the quotes newest first and maps each
 * one to a UI item. That item's callbacks launch on the controller's coroutine scope and emit
 * quote events.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.telvolin.books.core.utils.mapToStringByPattern
import ru.telvolin.books.entity.pojo.quotes.Quote
import ru.telvolin.books.epub.R
import ru.telvolin.books.epub.toReaderData
import ru.telvolin.books.epub.entity.EpubQuotesUiState
import ru.telvolin.books.epub.entity.EpubUiQuote
import ru.telvolin.books.epub.ppc.provider.QuotesEvent
import ru.telvolin.books.epub.ppc.provider.QuotesFilterType
import ru.telvolin.books.ui.compose.utils.UiText

private suspend fun AppBottomSheetController.quotesToUiFlow(
    type: QuotesFilterType,
    list: List<Quote>,
): EpubQuotesUiState {
    // QUOTES keeps entries whose userText is null and NOTES keeps the rest, so a list of one plain
    // quote and one annotated quote gives one entry under each.
    val filteredQuotes = when (type) {
        QuotesFilterType.ALL -> list
        QuotesFilterType.QUOTES -> list.filter { quote -> quote.userText == null }
        QuotesFilterType.NOTES -> list.filter { quote -> quote.userText != null }
    }


    // The tabs get the full unfiltered list, not filteredQuotes, so they are built the same way
    // whichever filter is selected.
    val tabs = getFilterTabs(type, list)

    // The Empty return comes before reading settings, so an empty result never waits on the
    // settings flow.
    if (filteredQuotes.isEmpty()) {
        return EpubQuotesUiState.Empty(
            tabs = tabs,
            hintDescription = UiText.ResourceText(R.string.epub_reader_quotes_empty_description)
        )
    }

    // first() suspends until the settings flow emits and takes only that value, so a later font
    // change does not reach this state.
    val settings = settingsObserveProvider.settingsFlow.first()
    val fontStyle = settings.fontStyle
    val webPath = inputApi.getWebCorePath()

    // In sortedByDescending, null timestamps compare lowest, so quotes without updatedTimestamp
    // come last.
    return EpubQuotesUiState.Loaded(
        tabs = tabs,
        quotes = filteredQuotes
            .sortedByDescending { quote -> quote.updatedTimestamp }
            .map { quote ->
                EpubUiQuote(
                    text = quote.text,
                    timePointText = quote.updatedTimestamp?.let {
                        // A null timestamp skips formatting and becomes an empty string through
                        // orEmpty.
                        mapToStringByPattern(
                            it,
                            "d MMMM yyyy, k:mm",
                            false,
                        )
                    }.orEmpty(),
                    quoteId = Pair(quote.text, quote.id).toString(),
                    pageNumber = quote.tagPosition?.startPosition?.let {
                        // A quote with no tag position or start position gets page 0.
                        getPageForPosition(it.toReaderData())
                    } ?: 0,
                    userText = quote.userText,
                    uiStyle = quote.highlightStyle.toUiStyle(),
                    fontStyle = fontStyle,
                    webPath = webPath,
                    onEdit = { ->
                        coroutineScope.launch {
                            internalEditAnnotation(
                                quote = quote,
                            )
                        }
                    },
                    onFeedbackClicked = { ->
                        coroutineScope.launch {
                            // The feedback, share and delete events carry no quote, unlike onEdit,
                            // which passes its quote to internalEditAnnotation.
                            quotesEventProvider.emit(QuotesEvent.FeedbackClicked)
                        }
                    },
                    onShareClicked = { ->
                        coroutineScope.launch {
                            quotesEventProvider.emit(QuotesEvent.ShareClicked)
                        }
                    },
                    onActivity = {

                    },
                    onDelete = { ->
                        coroutineScope.launch {
                            quotesEventProvider.emit(QuotesEvent.DeleteClicked)
                        }
                    }
                )
            }
    )
}
