/*
 * Builds the reader's scroll settings panel: two selectable rows that choose horizontal or
 * vertical scrolling, then a switch for scrolling with the volume keys. The widget keeps no state
 * of its own. The current values arrive as isVertical and isVolumeScrollEnabled, and taps only
 * call setVertical or setVolumeScrollEnabled. So the check mark and the switch change only when
 * the caller recomposes with new values.
 */
package ru.telvolin.books.epub.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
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
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.settings.SettingContainerWidget

@Composable
fun ScrollPageControllerWidget(
        modifier: Modifier = Modifier,
        isVertical: Boolean,
        setVertical: (Boolean) -> Unit,
        isVolumeScrollEnabled: Boolean,
        setVolumeScrollEnabled: (Boolean) -> Unit,
) {
    // Each pair maps a title resource to the isVertical value that row stands for, horizontal
    // first. With no keys, remember builds the list once.
    val items = remember {
        listOf(
                R.string.epub_reader_scroll_horizontal_title to false,
                R.string.epub_reader_scroll_verical_title to true
        )
    }

    // Every row below sits inside one container titled with the scroll control string.
    SettingContainerWidget(
            modifier = modifier,
            title = stringResource(R.string.epub_reader_scroll_control_title)
    ) {

        // Цикл отображения radioGroup между вертикальой и горизонтальной прокруткой.
        items.forEach { (titleRes, isVerticalItem) ->
            val selectedItem = isVerticalItem == isVertical
            // The lambda is remembered per loop position, so each row reuses the same click
            // handler across recompositions.
            val onClick = remember { { setVertical(isVerticalItem) } }
            // Clicks are disabled on the selected row, so tapping the option already chosen never
            // calls setVertical again.
            Row(
                    modifier = Modifier
                            .fillMaxWidth()
                            .height(44.dp)
                            .clickable(!selectedItem, onClick = onClick)
                            .padding(start = 20.dp, end = 20.dp, top = 10.dp, bottom = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
            ) {
                // The title text is read from the row's resource, so each row shows its own label.
                Text(
                        text = stringResource(titleRes),
                        color = LibraryTheme.colors.textPrimary,
                        style = LibraryTheme.typography.p3RegularComp
                )
                // The items hold false and true, so exactly one row matches isVertical and shows
                // the check mark. For example, isVertical = true marks only the vertical row.
                if (selectedItem) {
                    // The icon is decorative, with no content description, and is tinted with the
                    // theme's primary icon colour.
                    Image(
                            painter = painterResource(R.drawable.epub_reader_ic_type_selected),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary)
                    )
                }
            }
        }

        // Переключатель прокрутки клавишами громкости
        Row(
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                    text = stringResource(R.string.epub_reader_scroll_volume_title),
                    color = LibraryTheme.colors.textPrimary,
                    style = LibraryTheme.typography.p3RegularComp
            )
            // Keeps at least 14dp between a long label and the switch.
            Spacer(modifier = Modifier.width(14.dp))
            // The new checked state goes straight to setVolumeScrollEnabled. The switch moves only
            // after the caller passes it back as isVolumeScrollEnabled.
            Switch(
                    checked = isVolumeScrollEnabled,
                    onCheckedChange = setVolumeScrollEnabled,
                    colors = SwitchDefaults.colors(
                            checkedThumbColor = LibraryTheme.colors.greyscale0,
                            checkedTrackColor = LibraryTheme.colors.accentPositive,
                            checkedTrackAlpha = 1f,
                            uncheckedThumbColor = LibraryTheme.colors.greyscale0,
                            uncheckedTrackColor = LibraryTheme.colors.controlInactive
                    )
            )
        }
    }
}
