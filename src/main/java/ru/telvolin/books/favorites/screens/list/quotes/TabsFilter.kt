/*
 * Holds the three quote-list tabs: all quotes, quotes without user text and notes with user text.
 * Each tab keeps its list and counts its matches once, when it is built.
 */
package ru.telvolin.books.favorites.screens.list.quotes

import ru.telvolin.books.entity.pojo.quotes.Quote

/**
 * Интерфейс для фильтров items на табах в разделе просмотра списка сохранённых цитат
 */
internal sealed interface TabsFilter {
    val filter: (Quote) -> Boolean

    class All(val quotes: List<Quote>) : TabsFilter {
        override val filter = { _: Quote -> true }
        private val count = quotes.count(filter)
    }

    class Quotes(val quotes: List<Quote>) : TabsFilter {
        /**
         * A null userText marks a plain quote, so Quotes and Notes split All exactly: 5 quotes
         * with 2 notes give 3 and 2.
         */
        override val filter = { quote: Quote -> quote.userText == null }
        private val count = quotes.count(filter)
    }

    class Notes(val quotes: List<Quote>) : TabsFilter {
        override val filter = { quote: Quote -> quote.userText != null }
        private val count = quotes.count(filter)
    }
}
