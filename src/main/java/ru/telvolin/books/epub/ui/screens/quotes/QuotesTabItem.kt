/*
 * Composable lambda that renders one tab entry by passing its TabData unchanged to TabQuoteItem.
 */
package ru.telvolin.books.epub.ui.screens.quotes

import androidx.compose.runtime.Composable
import ru.telvolin.books.ui.compose.ui.TabData
import ru.telvolin.books.ui.compose.ui.TabQuoteItem

internal val quotesTabItem: @Composable (TabData) -> Unit = { item ->
	TabQuoteItem(
		data = item,
	)
}
