/*
 * Draws one settings row in which a title and a description sit on the left and a switch on the
 * right, with the switch driven by the on/off value the caller passes in.
 */
package ru.telvolin.books.epub.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.common.reader.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * The switch keeps no state of its own: toggling only calls setIsOriginalStyleEnabled, so the
 * caller must store the new value and recompose with it, or the switch stays where it was.
 */
@Composable
public fun OriginalStyleWidget(
    modifier: Modifier,
    isOriginalStyleEnabled: Boolean,
    setIsOriginalStyleEnabled: (Boolean) -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the text column the width left after the spacer and switch, so a long
        // description wraps rather than pushing the switch out of the row.
        Column(
            modifier = Modifier.fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.reader_settings_original_style_title),
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p3RegularComp,
            )

            Spacer(modifier = Modifier.height(4.dp))

            Text(
                text = stringResource(R.string.reader_settings_original_style_description),
                color = LibraryTheme.colors.textSecondary,
                style = LibraryTheme.typography.p4RegularComp,
            )
        }

        // Keeps a fixed 14dp gap between the wrapped text and the switch.
        Spacer(modifier = Modifier.width(14.dp))

        // Both thumb colors are the same, so only the track color shows on or off, and
        // checkedTrackAlpha 1f draws the on track fully opaque rather than faded.
        Switch(
            checked = isOriginalStyleEnabled,
            onCheckedChange = setIsOriginalStyleEnabled,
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
