/*
 * Shows a list of genres as chips laid out in a row that wraps onto new lines, 12 dp apart
 * horizontally and 8 dp vertically. Each chip draws the genre name on the tertiary control
 * background and runs that genre's own onClick. The chip and its click area use the same rounded
 * shape, so the touch feedback stays inside the chip.
 */
package ru.telvolin.books.podcasts.commonui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.podcasts.entity.GenreItemUi
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.ChipWidget
import ru.telvolin.books.ui.compose.utils.clickableClip

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun GenresCollectionWidget(
    modifier: Modifier = Modifier,
    genres: List<GenreItemUi>,
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Chips keep the list order, and an empty list leaves the FlowRow with no children.
        genres.forEach { genre ->
            ChipWidget(
                modifier = Modifier.clickableClip(shape = shape, onClick = genre.onClick),
                text = genre.name,
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p4RegularComp,
                background = LibraryTheme.colors.controlTertiaryActive,
                shape = shape,
            )
        }
    }
}

/**
 * One rounded shape is shared by the chip background and the click clip. If only one of them
 * changed, the touch feedback would stop matching the chip's outline.
 */
private val shape = RoundedCornerShape(12.dp)
