/*
 * Draws a feed block: a rounded, bordered column holding a variable header and a horizontally
 * scrolling row of content cards. The row is sized to the tallest card, so cards of mixed heights
 * share one bottom line. The header's all button appears once there are five or more cards and
 * forwards clicks to onAllButtonClick. Each card gets its image painter by calling loadPainter
 * with that card's imageUrl during composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.books.feed.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.telvolin.books.feed.entity.VariableTitle
import ru.telvolin.books.feed.ui.widget.VariableHeaderResult
import ru.telvolin.books.ui.compose.carousel.horizontal.HolderContentCardAccessHorizontal
import ru.telvolin.books.ui.compose.carousel.horizontal.heightOfContentCardHorizontal
import ru.telvolin.books.ui.compose.entity.ContentCardHorizontalUIEntity
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter

@Composable
fun OriginalCollectionSelectedWidget(
    horizontalListUI: List<ContentCardHorizontalUIEntity>,
    title: VariableTitle,
    loadPainter: @Composable (url: String) -> LoadingPainter,
    onAllButtonClick: () -> Unit,
) {
    // The border is applied before the padding, so the 32 dp vertical padding lies inside the
    // rounded outline.
    Column(
        Modifier
            .border(1.dp, borderColor, backgroundShape)
            .padding(vertical = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With four cards the all button is hidden; with five or more it appears.
        VariableHeaderResult(
            titleModifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 4.dp),
            headerModifier = Modifier.padding(horizontal = 20.dp),
            title = title,
            isMoreVisible = horizontalListUI.size >= 5,
            onAllClick = onAllButtonClick
        )
        Spacer(modifier = Modifier.height(12.dp))

        // Row height is the tallest card's height, computed again when the list changes
        val maxHeight = remember(horizontalListUI) {
            // maxOf throws on an empty list, so horizontalListUI must hold at least one card. The
            // list is the remember key, so a new list recomputes the height. Cards of 180
            // and 210 dp give a 210 dp row.
            horizontalListUI.map {
                heightOfContentCardHorizontal(it)
            }.maxOf { it.value }.dp
        }
        // Bottom alignment inside the fixed height puts shorter cards on the lower edge: a 180 dp
        // card in a 210 dp row leaves 30 dp empty above it.
        LazyRow(
            modifier = Modifier
                .height(maxHeight),
            contentPadding = PaddingValues(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            // No key is given, so cards are tracked by their position in the list.
            items(horizontalListUI) { itemContent ->
                HolderContentCardAccessHorizontal(
                    data = itemContent,
                    loadPainter = loadPainter(itemContent.imageUrl),
                    accessBackground = LibraryTheme.colors.backgroundSecondary
                )
            }
        }
    }
}

/**
 * Border color and corner shape used only by the column's border modifier.
 */
private val borderColor = Color(0xFF00D3B1)
private val backgroundShape = RoundedCornerShape(32.dp)
