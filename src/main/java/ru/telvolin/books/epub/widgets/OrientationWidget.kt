/*
 * Shows a settings section with one tappable row per EpubScreenOrientationType value, in enum
 * declaration order, each labelled from a string resource. The row matching currentOrientation
 * gets a tinted icon, and tapping any other row passes its value to setOrientation. The widget
 * holds no selection state of its own, so the highlight moves only when the caller recomposes it
 * with a new currentOrientation.
 */
package ru.telvolin.books.epub.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.epub.R
import ru.telvolin.books.settings.EpubScreenOrientationType
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.settings.SettingContainerWidget

@Composable
fun OrientationWidget(
    modifier: Modifier = Modifier,
    currentOrientation: EpubScreenOrientationType,
    setOrientation: (EpubScreenOrientationType) -> Unit
) {
    // Remembered so the enum array is copied into a list once, not on every recomposition.
    val orientations = remember { EpubScreenOrientationType.values().toList() }

    SettingContainerWidget(
        modifier = modifier,
        title = stringResource(R.string.epub_reader_orientation_title)
    ) {
        orientations.forEach { orientation ->
            val onClick = remember { { setOrientation(orientation) } }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .clickable(
                        enabled = currentOrientation != orientation,
                        onClick = onClick
                    )
                    .padding(
                        vertical = 10.dp,
                        horizontal = 20.dp
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = orientation.toText(),
                    color = LibraryTheme.colors.textPrimary,
                    style = LibraryTheme.typography.p3RegularComp,
                )
                if (orientation == currentOrientation) {
                    // The icon has a null content description, so only the label text describes
                    // the row.
                    Image(
                        painterResource(R.drawable.epub_reader_ic_type_selected),
                        null,
                        colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary)
                    )
                }
            }
        }
    }
}

@Composable
private fun EpubScreenOrientationType.toText(): String {
    // A when expression must cover every enum constant, so a new constant will not compile until
    // it is mapped to a string here.
    val id = when (this) {
        EpubScreenOrientationType.DEFAULT -> R.string.epub_reader_orientation_automatic
        EpubScreenOrientationType.VERTICAL -> R.string.epub_reader_orientation_vertical
        EpubScreenOrientationType.HORIZONTAL -> R.string.epub_reader_orientation_horizontal
    }
    return stringResource(id)
}
