/*
 * Renders a titled tag section: a full-width column stacks a localized heading above a
 * horizontally scrolling row of chips, 16 dp apart. The same horizontal inset is applied to both,
 * so the heading and the first chip start at the same left edge. Each chip shows one item's name
 * and runs that item's own click handler.
 */
package ru.telvolin.books.multicard.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues
import ru.telvolin.books.multicard.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.ChipWidget
import ru.telvolin.books.ui.compose.utils.clickableClip

@Composable
fun TagsWidget(
    modifier: Modifier = Modifier,
    list: List<TagItemUi>,
    horizontalPadding: Dp = 20.dp
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.multicard_tags),
            modifier = Modifier.padding(horizontal = horizontalPadding),
            color = LibraryTheme.colors.textHeadline,
            style = LibraryTheme.typography.h4Wide
        )
        // The inset is given as content padding rather than as a modifier, so scrolled chips can
        // pass under the row's edges while the first chip still lines up with the heading.
        LazyRow(
            contentPadding = PaddingValues(horizontal = horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // No key is passed here, so items are tracked by their position in the list.
            itemsIndexed(list) { _, item ->
                ChipWidget(
                    modifier = Modifier.clickableClip(onClick = item.onClick),
                    text = item.name,
                    style = LibraryTheme.typography.p4RegularComp,
                    color = LibraryTheme.colors.textPrimary,
                    paddingHorizontal = 16.dp
                )
            }
        }
    }
}
