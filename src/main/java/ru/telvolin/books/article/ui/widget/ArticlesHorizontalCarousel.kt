/*
 * Renders a horizontally scrolling row of fixed-size article cards, with an optional header and
 * description above it. The header and description appear only outside placeholder mode, while the
 * row always renders and disables clicks in that mode. Cover images come from the caller's
 * loadPainter, which is called once per item with that item's cover URL.
 */
package ru.telvolin.books.article.ui.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import ru.telvolin.books.article.ui.entity.ArticlesItemUi
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter
import ru.telvolin.books.ui.compose.widget.HeaderResult

/**
 * Every card in the row uses this one size, 315 by 200 dp.
 */
private val itemSize = DpSize(315.dp, 200.dp)

/**
 * By default isMoreVisible is true once there are five or more entities, so 4 items hide the
 * "more" action and 5 show it.
 */
@Composable
internal fun ArticlesHorizontalCarousel(
    modifier: Modifier = Modifier,
    name: String,
    descriptions: String,
    entities: List<ArticlesItemUi>,
    isPlaceholder: Boolean = false,
    isMoreVisible: Boolean = entities.size >= 5,
    insideHorizontalPadding: Dp = 20.dp,
    loadPainter: @Composable (String) -> LoadingPainter = { fakeLoadingPainter },
    onAllClick: () -> Unit = { /* Do nothing */ },
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // In placeholder mode the header and description are left out, so the HeaderResult below
        // always gets isPlaceholder = false.
        if (!isPlaceholder) {

            // The header shows if there is a title or a "more" action, so a blank name with 6
            // entities still shows it under the default isMoreVisible.
            if (name.isNotBlank() || isMoreVisible) {
                HeaderResult(
                    modifier = Modifier.padding(
                        start = insideHorizontalPadding,
                        top = 0.dp,
                        end = insideHorizontalPadding,
                        bottom = 4.dp
                    ),
                    title = name,
                    isMoreVisible = isMoreVisible,
                    isPlaceholder = isPlaceholder,
                    onAllClick = onAllClick
                )
            }

            // A blank description is left out, together with its 12.dp bottom gap.
            if (descriptions.isNotBlank()) {
                Text(
                    modifier = Modifier.padding(
                        start = insideHorizontalPadding,
                        top = 0.dp,
                        end = insideHorizontalPadding,
                        bottom = 12.dp
                    ),
                    text = descriptions,
                    color = LibraryTheme.colors.textSecondary,
                    style = LibraryTheme.typography.p4RegularComp
                )
            }
        }

        // Using contentPadding instead of a padding modifier insets the first and last cards while
        // still letting cards scroll to the edges.
        LazyRow(
            contentPadding = PaddingValues(horizontal = insideHorizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Each card's click goes to that item's own onClick.
            items(entities) {
                ArticlesItem(
                    modifier = Modifier
                        .size(itemSize)
                        .clickable(enabled = !isPlaceholder, onClick = it.onClick),
                    item = it,
                    loadPainter = loadPainter(it.coverUrl),
                    isPlaceholder = isPlaceholder,
                )
            }
        }
    }
}
