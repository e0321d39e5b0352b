/*
 * Draws a bottom-sheet header: a title with an optional one-line description on the left, and a
 * round close button on the right that calls the element's onCloseClick. Text, colors and styles
 * come from the element and LibraryTheme.
 */
package ru.telvolin.books.ui.compose.common.bottomsheet.base.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
@Suppress("LongMethod")
fun BottomSheetTitleWithCloseBtn(element: BottomSheetTitleWithCloseBtnElement) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, start = 20.dp, end = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f gives the text column all the width left after the 32dp button and the 12dp
        // gap, so long titles wrap or ellipsize instead of pushing the button out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The 32dp minimum height matches the button size, so a one-line title sits vertically
            // centered beside the button, while longer titles grow the box downward, up to three
            // lines.
            Box(
                Modifier.heightIn(min = 32.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = element.title.asString(),
                    style = LibraryTheme.typography.h4Comp,
                    color = LibraryTheme.colors.textHeadline,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                )
            }
            // Only a non-null description adds this line and its 4dp spacing above it.
            element.description?.let {
                Text(
                    text = it.asString(),
                    style = LibraryTheme.typography.p4RegularComp,
                    color = LibraryTheme.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }

        // Modifier order matters: clip comes before background and clickable, so the fill and the
        // ripple are both circular. Scale comes last, so only the icon shrinks to 75%, about 24dp,
        // while the circle and the tap area stay 32dp.
        Image(
            painter = painterResource(id = R.drawable.ic_cross),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .background(LibraryTheme.colors.controlTertiaryActive)
                .clickable(onClick = element.onCloseClick)
                .scale(0.75f)
                .align(Alignment.Top),
            colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary),
        )
    }
}
