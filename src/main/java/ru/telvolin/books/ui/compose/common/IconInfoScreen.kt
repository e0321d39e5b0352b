/*
 * Stacks an illustration, a headline title and a secondary message, centered horizontally and
 * packed from the top. The painter defaults to a not-found drawable, and spacers give 28, 24 and
 * 12 dp gaps.
 */
package ru.telvolin.books.ui.compose.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
public fun IconInfoScreen(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
    painter: Painter = painterResource(id = R.drawable.ic_not_found)
) {
    // The caller's modifier is used unchanged, so any size or fill comes only from the caller.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(28.dp)
        )
        // The image is 30% of the column's maximum width; in a 360 dp wide column it is 108 dp
        // wide.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(fraction = 0.3F)
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
        )
        // Title and message set no width, so each is only as wide as its text and is centered by
        // the column; textAlign only affects wrapped lines.
        Text(
            text = title,
            color = LibraryTheme.colors.textHeadline,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.h3Comp
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(12.dp)
        )
        Text(
            text = message,
            color = LibraryTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.p3RegularComp
        )
    }
}
