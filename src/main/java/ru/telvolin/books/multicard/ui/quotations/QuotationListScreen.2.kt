package ru.telvolin.books.multicard.ui.quotations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.multicard.widget.QuoteWidget
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.entity.IconItem

/**
 * Header subtitle shows the item count, so an empty list shows "0" with no rows.
 */
@Composable
private fun StartScreen(
    title: String,
    items: List<IconItem>,
    onBackPress: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Toolbar(
            title = title,
            subtitle = items.size.toString(),
            onBackPress = onBackPress,
        )
        // Список цитат
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // Each row gets only the item's title, used as the test tag; other IconItem fields are
            // not passed to QuoteWidget.
            items(items) { item ->
                QuoteWidget(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp, start = 20.dp, end = 20.dp),
                    testTag = item.title,
                )
            }
        }
    }
}
