/*
 * Draws a thin, full-width linear progress bar in the theme's orange over the secondary background
 * color.
 */
package ru.telvolin.books.ui.compose.common.bottomsheet.base.elements

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun BottomSheetProgress() {
    val modifier = Modifier
        .height(4.dp)
        .fillMaxWidth()

    // No progress value is passed, so the indicator animates continuously instead of showing a
    // fraction.
    LinearProgressIndicator(
        modifier = modifier,
        color = LibraryTheme.colors.normalOrange,
        backgroundColor = LibraryTheme.colors.backgroundSecondary,
    )
}
