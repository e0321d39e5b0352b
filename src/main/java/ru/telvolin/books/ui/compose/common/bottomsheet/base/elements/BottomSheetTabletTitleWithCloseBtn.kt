/*
 * Draws a tablet bottom sheet header as one row: a text column with a title of up to three lines
 * and an optional one-line description, and a round close button on the right that calls the
 * element's onCloseClick. Colors and text styles come from LibraryTheme, and both texts are
 * resolved from UiText during composition.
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
fun BottomSheetTabletTitleWithCloseBtn(element: BottomSheetTitleWithCloseBtnElement) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 40.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the column all the width left after the 32dp button and the 12dp gap,
        // so long text wraps or ellipsizes instead of pushing the button out of the row.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The 32dp minimum height matches the close button, so a one-line title sits
            // vertically centered beside it, while a title of two or three lines makes the box
            // taller.
            Box(
                modifier = Modifier.heightIn(min = 32.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                Text(
                    text = element.title.asString(),
                    color = LibraryTheme.colors.textHeadline,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = LibraryTheme.typography.h4Comp,
                )
            }

            // When description is null nothing is composed here, so no 4dp spacing is added under
            // the title.
            element.description?.let {
                val description = it.asString()

                Text(
                    text = description,
                    color = LibraryTheme.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LibraryTheme.typography.p4RegularComp,
                )
            }
        }

        // clip comes before background and clickable, so the fill and the ripple are both
        // circular; scale comes after them, so only the icon shrinks to 24dp while the circle and
        // touch area stay 32dp.
        Image(
            painter = painterResource(id = R.drawable.ic_cross),
            colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .background(LibraryTheme.colors.controlTertiaryActive)
                .clickable { element.onCloseClick() }
                .scale(0.75f)
                .align(Alignment.Top),
        )
    }
}
