/*
 * Keeps a reusable composable lambda that renders one tab by passing its TabData straight to
 * TabQuoteItem.
 */
package ru.telvolin.books.favorites.screens.list.quotes

import androidx.compose.runtime.Composable
import ru.telvolin.books.ui.compose.ui.TabData
import ru.telvolin.books.ui.compose.ui.TabQuoteItem

internal object QuotesFavoriteSingletons {
    // Start of lambda-1
    val lambda1: @Composable (TabData) -> Unit = @Composable { item: TabData ->
        TabQuoteItem(
            data = item
        )
    } // End of lambda-1
}
