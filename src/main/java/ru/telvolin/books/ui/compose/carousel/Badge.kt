/*
 * Draws single-line text centred in a box, with its colour and text style taken from LibraryTheme
 * by default.
 */
package ru.telvolin.books.ui.compose.carousel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme

val MIN_BADGE_WIDTH = 56.dp
val MAX_BADGE_WIDTH = 150.dp

@Composable
fun Badge(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = LibraryTheme.colors.greyscale0
) {
    // The caller's modifier alone sizes and decorates the Box, so any width limits such as the
    // badge width constants must be passed in through it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The inner padding of 8dp on the sides and 4dp above and below keeps the text off the box
        // edges, and maxLines = 1 keeps the badge to one line.
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
            color = textColor,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = LibraryTheme.typography.c1MediumComp
        )
    }
}
