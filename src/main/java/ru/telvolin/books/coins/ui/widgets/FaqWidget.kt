/*
 * Draws a single link-styled row of text followed by a small arrow icon. The click handler sits on
 * the whole `Row`, so tapping either the text or the icon calls `onClick`. Both parts take their
 * colour from the same theme link colour.
 */
package ru.telvolin.books.coins.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.telvolin.books.coins.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
internal fun FaqWidget(onClick: () -> Unit) {
    Row(
        modifier = Modifier.clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(
            text = stringResource(R.string.coins_fuck_title),
            color = LibraryTheme.colors.textPrimaryLink,
            style = LibraryTheme.typography.p3RegularComp
        )
        Image(
            painter = painterResource(R.drawable.coins_ic_arrow),
            contentDescription = "",
            modifier = Modifier.padding(top = 2.dp),
            colorFilter = ColorFilter.tint(LibraryTheme.colors.textPrimaryLink),
        )
    }
}
