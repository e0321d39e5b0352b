/*
 * A quotes screen is either loading or loaded. The loaded state carries the tabs, the quote items
 * wrapped in KeyHolder and the active filter type.
 */
package ru.telvolin.books.favorites.screens.list.quotes

import ru.telvolin.books.ui.compose.entity.KeyHolder
import ru.telvolin.books.ui.compose.ui.TabData
import ru.telvolin.books.ui.compose.ui.quotes.QuoteData

internal sealed class QuoteScreenState {

    data object Loading : QuoteScreenState()

    data class Success(
        val tabs: List<TabData>,
        val quotes: List<KeyHolder<QuoteData>>,
        val currentFilterTypeUi: FilterTypeUi
    ) : QuoteScreenState()

}
