/*
 * Draws a clickable row of a sort icon followed by the current sort title. The caller supplies
 * both the title and what a tap does, so the widget keeps no sort state.
 */
package ru.telvolin.books.ui.compose.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * The current sort order ([title]) with a sort icon; a tap asks to choose another order.
 */
@Composable
fun SortWidget(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes before padding, so the whole padded row takes taps and not just the icon and
    // text.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services
        // announce only the title.
        Icon(
            painter = painterResource(R.drawable.ui_ic_sort),
            contentDescription = null,
            tint = LibraryTheme.colors.iconPrimary,
            modifier = Modifier.size(24.dp),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = title,
            style = LibraryTheme.typography.p3MediumComp,
            color = LibraryTheme.colors.textPrimary,
        )
    }
}
