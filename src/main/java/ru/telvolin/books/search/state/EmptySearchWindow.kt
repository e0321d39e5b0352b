/*
 * Renders the empty search result: a two-column lazy grid that always shows a not-found card with
 * the given title and message, and, only when recommendations exist, a collection heading and one
 * vertical book card per recommendation. Whether the device is a tablet sets how many columns each
 * book card spans and whether the not-found card is centred at its fixed width. The not-found card
 * is a private composable that stacks the title and message between spacers on a rounded secondary
 * background.
 */
package ru.telvolin.books.search.state

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.search.utils.itemWithKey
import ru.telvolin.books.ui.compose.carousel.vertical.HolderContentCardVertical
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.thenIf
import ru.telvolin.books.ui.ext.isTablet

@Composable
fun EmptySearchWindow(
    title: String,
    message: String,
    titleCollection: String,
    recommendedItems: List<VerticalCatalogUIEntity.Data> = emptyList(),
    ) {
    // Read once per composition, so the span lambda below uses a plain boolean captured here.
    val isTablet = isTablet()
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.padding(horizontal = 20.dp),
        contentPadding = PaddingValues(
            top = 24.dp,
            bottom = 40.dp,
        ),
        horizontalArrangement = Arrangement.spacedBy(40.dp)
    ) {
        itemWithKey(
            key = "not_found_item"
        ) {
            NotFoundWidget(
                modifier = Modifier.padding(bottom = 24.dp),
                title = title,
                message = message,
            )
        }
        // The heading and the cards are skipped together, so an empty list never leaves a heading
        // with nothing under it.
        if (!recommendedItems.isEmpty()) {
            itemWithKey(
                key = "collection_title_item"
            ) {
                Text(
                    modifier = Modifier.padding(bottom = 20.dp),
                    text = titleCollection,
                    color = LibraryTheme.colors.textSecondary,
                    style = LibraryTheme.typography.p3MediumComp
                )
            }

            // No key is given, so these items are identified by position. With three
            // recommendations, a phone shows three full-width rows (span 2), while a tablet shows
            // a row of two and then a row of one (span 1).
            items(
                count = recommendedItems.size,
                span = { if (isTablet) GridItemSpan(1) else GridItemSpan(2) }
            ) {
                HolderContentCardVertical(
                    data = recommendedItems[it],
                    loadPainter = bookCoverPainter(url = recommendedItems[it].imageUrl),
                    modifier = Modifier.padding(bottom = 40.dp),
                )

            }
        }
    }

}

@Composable
private fun NotFoundWidget(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
) {
    // wrapContentWidth, added only on tablets, lets the card keep its 335dp width and centres it
    // inside wider incoming constraints. Without it, those constraints decide the width. The
    // background is placed before width, so it fills whatever size that leaves.
    Column(
        modifier = modifier
            .thenIf(isTablet()) { Modifier.wrapContentWidth() }
            .background(
                LibraryTheme.colors.backgroundSecondary,
                RoundedCornerShape(16.dp)
            )
            .width(335.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Spacers give 16dp above the title and below the message, with 8dp between them.
        Spacer(
            modifier = Modifier.height(16.dp)
        )
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = title,
            color = LibraryTheme.colors.textHeadline,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.h3Wide
        )
        Spacer(
            modifier = Modifier.height(8.dp)
        )
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = message,
            color = LibraryTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.p3RegularComp
        )
        Spacer(
            modifier = Modifier.height(16.dp)
        )
    }
}
