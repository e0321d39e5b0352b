/*
 * Renders an "information" section: a heading followed by one row per `InformationItemUi`, in list
 * order. Each row shows a secondary-colored title above a description, with a 24 dp arrow icon on
 * the right. Only rows of type `TRANSLATOR` are clickable, and only they leave the arrow icon
 * unflagged by `invisible`, so the icon and the click behaviour come from the same type check.
 */
package ru.telvolin.books.multicard.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.multicard.R
import ru.telvolin.books.multicard.entity.InformationItemType
import ru.telvolin.books.multicard.entity.InformationItemUi
import ru.telvolin.books.ui.R as UiR
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.invisible

/**
 * With an empty list only the heading is drawn. `horizontalPadding` is applied on both sides,
 * after `fillMaxWidth`.
 */
@Composable
fun InformationWidget(
    modifier: Modifier = Modifier,
    list: List<InformationItemUi>,
    horizontalPadding: Dp = 20.dp,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // The 2 dp bottom padding adds to the column's 20 dp spacing, giving a 22 dp gap before
        // the first row.
        Text(
            text = stringResource(R.string.multicard_information),
            color = LibraryTheme.colors.textHeadline,
            style = LibraryTheme.typography.h4Wide,
            modifier = Modifier.padding(bottom = 2.dp)
        )

        // Rows are built with their default `Modifier`; the caller's modifier applies only to the
        // outer column.
        list.forEach { item ->
            InformationItemWidget(
                item = item,
            )
        }
    }
}

@Composable
private fun InformationItemWidget(
    modifier: Modifier = Modifier,
    item: InformationItemUi,
) {
    // `onClick` is passed for every row, but `clickable` is disabled for non-`TRANSLATOR` types,
    // so their handler is not invoked by taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                enabled = item.type == InformationItemType.TRANSLATOR,
                onClick = item.onClick,
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // `weight(1f)` gives the text whatever width remains after the 24 dp icon and the 8 dp
        // gap, so long text narrows rather than pushing the icon out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = item.title.asString(),
                color = LibraryTheme.colors.textSecondary,
                style = LibraryTheme.typography.p4RegularComp,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
            )

            // Text beyond `descriptionMaxLines` is cut off with an ellipsis.
            Text(
                text = item.description,
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p3RegularComp,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = item.descriptionMaxLines,
            )
        }

        // The `invisible` flag is true for every type except `TRANSLATOR`. `contentDescription` is
        // null, so the icon carries no accessibility label.
        Image(
            modifier = Modifier
                .invisible(item.type != InformationItemType.TRANSLATOR)
                .size(24.dp),
            painter = painterResource(UiR.drawable.ic_arrow_next_grey),
            colorFilter = ColorFilter.tint(LibraryTheme.colors.iconSecondary),
            contentDescription = null,
        )
    }
}
