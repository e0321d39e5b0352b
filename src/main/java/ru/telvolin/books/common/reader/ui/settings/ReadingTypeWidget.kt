/*
 * Draws a reader-settings section where the user picks one reading type and turns the invert
 * option on or off. Each `ReadingType` value becomes a tappable row with its label, and the
 * current one shows a tinted check icon. `ReadingTypeCallbacks` both supplies the current state
 * (`currentReadingType`, `isInvertEnabled`) and receives changes, so the widget holds no selection
 * state of its own. Labels come from the private `toText` mapping at the end.
 */
package ru.telvolin.books.common.reader.ui.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import ru.telvolin.books.common.reader.ui.R
import ru.telvolin.books.common.reader.ui.entity.ReadingType
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.settings.SettingContainerWidget

@Composable
fun ReadingTypeWidget(
    modifier: Modifier = Modifier,
    callbacks: ReadingTypeCallbacks
) {
    // Remembered so the enum array is turned into a list only once; rows follow the enum's
    // declaration order.
    val readingTypes = remember { ReadingType.values().toList() }

    SettingContainerWidget(
        modifier = modifier,
        title = stringResource(R.string.reader_settings_reading_type_title)
    ) {
        readingTypes.forEach { type ->
            val onClick = remember { { callbacks.setReadingType(type) } }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .clickable(
                        enabled = callbacks.currentReadingType != type,
                        onClick = onClick
                    )
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = type.toText(),
                    color = LibraryTheme.colors.textPrimary,
                    style = LibraryTheme.typography.p3RegularComp
                )
                // Only the row whose type equals the current type shows the icon; with no content
                // description, accessibility services skip it.
                if (type == callbacks.currentReadingType) {
                    Image(
                        painter = painterResource(R.drawable.reader_ic_type_selected),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary),
                    )
                }
            }
        }
        // The switch's checked state comes only from `callbacks.isInvertEnabled`, and toggling
        // hands the new Boolean to `setIsInvertEnabled`. Unless the callbacks then report the new
        // value, the switch stays where it was.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 12.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                Text(
                    text = stringResource(R.string.reader_settings_reading_type_invert_title),
                    color = LibraryTheme.colors.textPrimary,
                    style = LibraryTheme.typography.p3RegularComp,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.reader_settings_reading_type_invert_description),
                    color = LibraryTheme.colors.textSecondary,
                    style = LibraryTheme.typography.p4RegularComp,
                )
            }
            // Keeps the title and description column from touching the switch when the text is
            // long.
            Spacer(modifier = Modifier.width(14.dp))
            Switch(
                checked = callbacks.isInvertEnabled,
                onCheckedChange = callbacks.setIsInvertEnabled,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = LibraryTheme.colors.greyscale0,
                    checkedTrackColor = LibraryTheme.colors.accentPositive,
                    checkedTrackAlpha = 1f,
                    uncheckedThumbColor = LibraryTheme.colors.greyscale0,
                    uncheckedTrackColor = LibraryTheme.colors.controlInactive,
                ),
            )
        }
    }
}

/**
 * Composable because `stringResource` can only be read during composition. The `when` is
 * exhaustive, so a new enum value will not compile until it is given a label here.
 */
@Composable
private fun ReadingType.toText(): String = when (this) {
    ReadingType.VERTICAL -> stringResource(R.string.reader_settings_reading_type_vertical)
    ReadingType.HORIZONTAL -> stringResource(R.string.reader_settings_reading_type_horizontal)
}
