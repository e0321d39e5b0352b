/*
 * Renders a settings section that lists every ReaderOrientationType as a tappable row and marks
 * the current one with a tinted check icon. The caller owns the state: it passes
 * currentOrientation in and gets the chosen value back through setOrientation. The check mark
 * moves only after the caller recomposes with the new value. Each row's label comes from toText.
 */
package ru.telvolin.books.common.reader.ui.widgets.settings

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
import ru.telvolin.books.common.reader.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.settings.SettingContainerWidget

@Composable
public fun OrientationWidget(
    modifier: Modifier = Modifier,
    currentOrientation: ReaderOrientationType,
    setOrientation: (ReaderOrientationType) -> Unit
) {
    // values() builds a new array on each call, so remember keeps one list across recompositions.
    // Rows follow enum declaration order: DEFAULT, VERTICAL, HORIZONTAL.
    val values = remember { ReaderOrientationType.values().toList() }
    SettingContainerWidget(
        title = stringResource(R.string.reader_settings_orientation_title),
        modifier = modifier
    ) {
        values.forEach { orientation ->
            // Remembered once per row position, without keys
            val onClick = remember { { setOrientation(orientation) } }
            // The row for the current orientation is disabled, so tapping the selected option
            // never calls setOrientation again. Every other row passes its own value.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .clickable(
                        enabled = currentOrientation != orientation,
                        onClick = onClick
                    )
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = orientation.toText(),
                    color = LibraryTheme.colors.textPrimary,
                    style = LibraryTheme.typography.p3RegularComp
                )
                // Only the row equal to currentOrientation gets the check image. The image has no
                // content description, so the label text alone identifies the row.
                if (orientation == currentOrientation) {
                    Image(
                        painter = painterResource(id = R.drawable.reader_ic_type_selected),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary)
                    )
                }
            }
        }
    }
}

@Composable
private fun ReaderOrientationType.toText(): String {
    // The when has no else branch, so adding a constant to ReaderOrientationType fails compilation
    // until a string is mapped here.
    return stringResource(
        id =
        when (this) {
            ReaderOrientationType.DEFAULT -> R.string.reader_settings_orientation_auto
            ReaderOrientationType.VERTICAL -> R.string.reader_settings_orientation_vertical
            ReaderOrientationType.HORIZONTAL -> R.string.reader_settings_orientation_horizontal
        }
    )
}
