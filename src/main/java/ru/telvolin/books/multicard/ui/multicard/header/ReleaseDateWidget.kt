/*
 * Shows an info banner with rounded corners on the theme's secondary background: a fixed info
 * icon, a small gap, then a message resolved from a UiText. The text takes the width left after
 * the icon, so a long message grows the row in height.
 */
package ru.telvolin.books.multicard.ui.multicard.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.UiText

@Composable
fun AvailabilityInformationWidget(
    modifier: Modifier = Modifier,
    text: UiText,
) {
    // The background comes after the caller's modifier, so any size or padding the caller sets
    // shapes the area where the rounded fill is drawn.
    Row(
        modifier = modifier.background(
            LibraryTheme.colors.backgroundSecondary,
            shape = RoundedCornerShape(12.dp)
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            modifier = Modifier.padding(start = 13.dp),
            painter = painterResource(R.drawable.ui_ic_info),
            contentDescription = "",
        )
        Spacer(modifier = Modifier.width(9.dp))
        // weight(1f) gives the text all width left in the row after the icon and spacer. Text
        // beyond four lines is cut off.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(top = 8.dp, end = 12.dp, bottom = 8.dp),
            text = text.asString(),
            color = LibraryTheme.colors.textPrimary,
            maxLines = 4,
            style = LibraryTheme.typography.p4RegularComp,
        )
    }
}
