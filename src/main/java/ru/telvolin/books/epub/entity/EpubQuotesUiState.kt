/*
 * Describes the quotes screen as either filter tabs with quotes, or tabs with a message.
 */
package ru.telvolin.books.epub.entity

import ru.telvolin.books.ui.compose.ui.TabData
import ru.telvolin.books.ui.compose.utils.UiText

sealed class EpubQuotesUiState {
    data class Loaded(
        val filterTabs: List<TabData>,
        val quotes: List<EpubUiQuote>
    ) : EpubQuotesUiState()

    /**
     * Filter tabs default to none, so only the message is required.
     */
    data class Empty(
        val filterTabs: List<TabData> = emptyList(),
        val text: UiText
    ) : EpubQuotesUiState()
}
