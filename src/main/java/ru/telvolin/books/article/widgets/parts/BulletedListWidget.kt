/*
 * Draws a vertical list of HTML entries, each as a row with an 8 dp dot beside its text. Link taps
 * in any entry go to the single onClickUrl passed in.
 */
package ru.telvolin.books.article.widgets.parts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.article.widgets.Dot
import ru.telvolin.books.html.HtmlText
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun BulletedListWidget(
    modifier: Modifier = Modifier,
    items: List<BulletedListData>,
    onClickUrl: (String) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        items.forEach { data ->
            BulletedListItemWidget(
                item = data,
                onClickUrl = onClickUrl
            )
            // A 16 dp gap follows every entry, including the last, so three entries end with 16 dp
            // of trailing space; an empty list draws an empty Column.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}


@Composable
private fun BulletedListItemWidget(
    item: BulletedListData,
    onClickUrl: (String) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The Row aligns its children to the top, and the 5 dp top padding moves the 8 dp dot down
        // toward the first text line.
        Dot(
            modifier = Modifier.padding(top = 5.dp),
            size = 8.dp,
            color = LibraryTheme.colors.iconPrimary
        )
        Spacer(modifier = Modifier.width(16.dp))
        HtmlText(
            text = item.content,
            style = LibraryTheme.typography.p3RegularComp,
            onClickUrl = onClickUrl
        )
    }
}
