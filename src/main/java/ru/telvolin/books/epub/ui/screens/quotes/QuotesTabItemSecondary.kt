/*
 * Renders one tab entry by passing its TabData unchanged to TabQuoteItem, the same call that
 * quotesTabItem makes.
 */
package ru.telvolin.books.epub.ui.screens.quotes

import androidx.compose.runtime.Composable
import ru.telvolin.books.ui.compose.ui.TabData
import ru.telvolin.books.ui.compose.ui.TabQuoteItem

internal val quotesTabItemSecondary: @Composable (TabData) -> Unit = { item ->
	TabQuoteItem(
		data = item,
	)
}
