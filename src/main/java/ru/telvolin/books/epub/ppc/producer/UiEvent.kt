/*
 * A closed set of events raised by the reader UI, each with its own payload, so a handler can
 * match them exhaustively with when. Load events open a book from paths, settings and a start
 * position. The others push quote, bookmark and settings updates, move through pages, or report
 * panel state.
 */
package ru.telvolin.books.epub.ppc.producer

import ru.telvolin.books.entity.pojo.bookmarks.EpubBookmark
import ru.telvolin.books.entity.pojo.quotes.HighlightStyle
import ru.telvolin.books.entity.pojo.quotes.QuoteFull
import ru.telvolin.books.favorites.EpubReaderPosition
import ru.telvolin.books.favorites.EpubRootPosition
import ru.telvolin.books.favorites.QuoteTextInfo
import ru.telvolin.books.epubreader.core.search.EpubSearchPosition
import ru.telvolin.books.settings.EpubSettings

/**
 * Класс событий, которые генерируются внутри UI.
 */

sealed class UiEvent {
    data class LoadReader(
        val bookPath: String,
        val webCorePath: String,
        val position: EpubReaderPosition?,
        val settings: EpubSettings,
        val disableQuotes: Boolean
    ) : UiEvent()

    /**
     * Same fields as LoadReader, but the start position is a required root position instead of a
     * nullable reader position.
     */
    data class LoadReaderByRoot(
        val bookPath: String,
        val webCorePath: String,
        val position: EpubRootPosition,
        val settings: EpubSettings,
        val disableQuotes: Boolean
    ) : UiEvent()

    data class LoadPosition(val position: EpubReaderPosition) : UiEvent()

    data class LoadSearchPosition(val position: EpubSearchPosition) : UiEvent()

    data class UpdateQuotes(val list: List<QuoteFull>) : UiEvent()

    data class UpdateReaderQuotes(val list: List<QuoteTextInfo>): UiEvent()

    data class UpdateBookmarks(val list: List<EpubBookmark>) : UiEvent()

    /**
     * Events with no payload are singletons, so every instance is the same object.
     */
    object ScrollPrevious : UiEvent()

    object ScrollNext : UiEvent()

    data class LoadPage(val page: Int) : UiEvent()

    data class ChangeDefaultQuoteColor(
        val color: HighlightStyle,
    ) : UiEvent()

    data class ControlPanelWasOpen(val isOpen: Boolean) : UiEvent()

    data class ChangeSettings(val settings: EpubSettings) : UiEvent()
}
