/*
 * Renders a feed section with a title and a description, then a two-by-two grid of top genre
 * cards, a button that opens the full list, and a thin divider. TopGenresWidget lays out the
 * column and hands each pair of items to GenresRow, which places them side by side. The
 * painter-loading lambda is passed unchanged to every card, so the caller decides how images load.
 */
package ru.telvolin.books.feed.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.R
import ru.telvolin.books.ui.compose.common.SecondaryButton
import ru.telvolin.books.ui.compose.entity.TopGenreItem
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.widget.TopGenreItemWidget

/**
 * Expects at least four items. Indices 0 and 1 fill the first row and 2 and 3 fill the second, so
 * a shorter list throws IndexOutOfBoundsException and items after the fourth are never shown.
 */
@Composable
fun TopGenresWidget(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    items: List<TopGenreItem>,
    loadPainterTopGenre: @Composable (url: String) -> LoadingPainter,
    onClickAll: () -> Unit = {},
) {
    // The 20dp horizontal padding applies to every child, including the divider, so the divider
    // stops 20dp short of each edge.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            color = LibraryTheme.colors.textHeadline,
            style = LibraryTheme.typography.h3Wide,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = description,
            color = LibraryTheme.colors.textSecondary,
            style = LibraryTheme.typography.p4RegularComp,
        )
        Spacer(modifier = Modifier.height(16.dp))
        GenresRow(
            item1 = items[0],
            item2 = items[1],
            loadPainterTopGenre = loadPainterTopGenre,
        )
        Spacer(modifier = Modifier.height(16.dp))
        GenresRow(
            item1 = items[2],
            item2 = items[3],
            loadPainterTopGenre = loadPainterTopGenre,
        )
        Spacer(modifier = Modifier.height(24.dp))
        SecondaryButton(
            text = stringResource(R.string.feed_all_top_genres),
            onClick = onClickAll,
        )
        Spacer(modifier = Modifier.height(20.dp))
        // A full-width Spacer 1dp tall with a background colour draws the section's divider line.
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(color = LibraryTheme.colors.backgroundStroke),
        )
    }
}

/**
 * Always takes exactly two items. The caller decides which pair fills each row.
 */
@Composable
private fun GenresRow(
    modifier: Modifier = Modifier,
    item1: TopGenreItem,
    item2: TopGenreItem,
    loadPainterTopGenre: @Composable (url: String) -> LoadingPainter,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // Both cards have weight 0.5f, so they split the width left after the 12dp gap equally. In
        // a 320dp row, each card is (320 − 12) / 2 = 154dp wide.
        TopGenreItemWidget(
            modifier = Modifier.weight(0.5f),
            item = item1,
            loadPainterTopGenre = loadPainterTopGenre,
        )
        Spacer(modifier = Modifier.width(12.dp))
        TopGenreItemWidget(
            modifier = Modifier.weight(0.5f),
            item = item2,
            loadPainterTopGenre = loadPainterTopGenre,
        )
    }
}
