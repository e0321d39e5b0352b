/*
 * Renders a list of title and content rows inside one rounded, bordered box, with a 1.dp line
 * between rows but none after the last. TableWidget walks the items and gives each one to
 * TableItemWidget, with a divider flag worked out from its index. TableItemWidget lays out an
 * optional HTML title and an optional HTML content block, both with the same side padding. Link
 * taps from any row go unchanged to the one onClickUrl callback.
 */
package ru.telvolin.books.article.widgets.parts

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.telvolin.books.html.HtmlText
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun TableWidget(
    modifier: Modifier = Modifier,
    items: List<TableItemData>,
    onClickUrl: (String) -> Unit,
) {
    Column(
        modifier = modifier
            .border(
                1.dp,
                LibraryTheme.colors.backgroundStroke,
                shape = RoundedCornerShape(8.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // For three items, lastIndex is 2, so indices 0 and 1 get dividers and index 2 does not.
        // An empty list draws only the border.
        items.forEachIndexed { index, tableItemData ->
            TableItemWidget(
                data = tableItemData,
                isNeedDivider = index != items.lastIndex,
                onClickUrl = onClickUrl,
            )
        }
    }
}

@Composable
private fun TableItemWidget(
    modifier: Modifier = Modifier,
    data: TableItemData,
    isNeedDivider: Boolean,
    onClickUrl: (String) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        // An empty title or empty content is skipped, so an item with both empty still takes 40.dp
        // from the two 20.dp spacers.
        if (data.title.isNotEmpty()) {
            HtmlText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 20.dp),
                text = data.title,
                style = LibraryTheme.typography.p4RegularComp.copy(lineHeight = 17.sp),
                onClickUrl = onClickUrl,
            )

            // Padding on an otherwise empty spacer gives an 8.dp gap between title and content,
            // added only when a title is present.
            Spacer(modifier = Modifier.padding(bottom = 8.dp))
        }
        if (data.content.isNotEmpty()) {
            HtmlText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 20.dp),
                text = data.content,
                style = LibraryTheme.typography.p4RegularComp,
                onClickUrl = onClickUrl,
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
    }
    // The divider is placed after the item's column, in the parent layout
    if (isNeedDivider) {
        // The divider uses the same stroke colour as the outer border, so the row lines match the
        // frame.
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(LibraryTheme.colors.backgroundStroke)
        )
    }
}
