/*
 * Shows a dismissible banner as one rounded row: a round badge with a clock icon, a text line that
 * fills the leftover width, and a tinted cross in the top corner. The row's padding is inside its
 * background. Tapping the cross calls onCloseClick; the banner does not hide itself, so the caller
 * must remove it.
 */
package ru.telvolin.books.feed.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clickableClip
import ru.telvolin.books.ui.compose.utils.clipBackground

@Composable
fun FreeBookBannerWidget(
    modifier: Modifier = Modifier,
    text: String,
    onCloseClick: () -> Unit,
) {
    // The caller's modifier comes first in the chain, so its size or offset applies to the whole
    // banner, background included.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clipBackground(
                color = LibraryTheme.colors.backgroundSecondary,
                shape = RoundedCornerShape(16.dp),
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The circle is drawn before the 8dp padding, so the badge is 16 + 2 × 8 = 32dp across and
        // the icon sits centred inside it.
        Box(
            modifier = Modifier
                .background(
                    color = LibraryTheme.colors.iconSecondary,
                    shape = CircleShape,
                )
                .padding(8.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The image's own Center alignment overrides the Box's TopStart default.
            Image(
                painter = painterResource(R.drawable.ui_icon_clock),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.Center),
            )
        }

        Spacer(modifier = Modifier.width(8.dp))

        // weight(1f) measures the text last, in whatever width the badge, spacer and cross leave,
        // so long text wraps instead of pushing the cross out of the row.
        Text(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f),
            text = text,
            style = LibraryTheme.typography.p4RegularComp,
            color = LibraryTheme.colors.textSecondary,
        )

        // Top alignment keeps the cross in the corner when the text wraps; clickableClip comes
        // after the 4dp padding, so it covers only the inner 24dp.
        Image(
            modifier = Modifier
                .size(32.dp)
                .align(Alignment.Top)
                .padding(4.dp)
                .clickableClip(
                    onClick = onCloseClick,
                ),
            painter = painterResource(R.drawable.ic_cross),
            contentDescription = "Закрыть баннер",
            colorFilter = ColorFilter.tint(LibraryTheme.colors.iconSecondary),
        )
    }
}
