/*
 * Draws a tappable row with a leading image, a label that fills the remaining width and a tinted
 * forward arrow, all inside a rounded outline. One shape is shared by the border and the click
 * modifier so their corners match.
 */
package ru.telvolin.books.search.widget

import androidx.compose.foundation.border
import androidx.compose.foundation.Image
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clickableClip

/**
 * The caller's modifier comes first in the chain, so its size or padding sits outside the border
 * and click area; name is both the label text and the leading image's description.
 */
@Composable
fun PartSearchWithArrow(
    modifier: Modifier = Modifier,
    name: String,
    image: Painter,
    onClick: () -> Unit
) {

    // The same 12dp shape is passed to both border and clickableClip.
    val shape = RoundedCornerShape(12.dp)
    Row(
        modifier = modifier
            .border(
                width = 1.dp,
                color = LibraryTheme.colors.backgroundStroke,
                shape = shape
            )
            .clickableClip(
                shape = shape,
                onClick = onClick
            ),

        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.width(20.dp))
        // Each child's 10dp vertical padding makes the row its tallest child plus 20dp.
        Image(
            painter = image,
            contentDescription = name,
            modifier = Modifier.padding(vertical = 10.dp)
        )
        Spacer(Modifier.width(15.dp))
        // weight(1f) gives the label all width left after the fixed spacers and images, pushing
        // the arrow to the end.
        Text(
            text = name,
            modifier = Modifier
                .padding(vertical = 10.dp)
                .weight(1f),
            color = LibraryTheme.colors.textPrimary,
            style = LibraryTheme.typography.p3RegularComp
        )
        Spacer(Modifier.width(15.dp))
        // The tint recolors the arrow drawable with iconSecondary, whatever its own colors are.
        Image(
            painter = painterResource(R.drawable.ic_arrow_next_grey),
            contentDescription = "",
            modifier = Modifier.padding(vertical = 10.dp),
            colorFilter = ColorFilter.tint(
                LibraryTheme.colors.iconSecondary
            )
        )
        // Mirrors the 20dp leading inset.
        Spacer(Modifier.width(20.dp))
    }
}
