/*
 * Shows one row with a single-line label from the ui_accessibility_me string on the left and a
 * switch on the right. The caller owns the on/off value: it passes switchState in and receives
 * each toggle through onSwitch.
 */
package ru.telvolin.books.search.widget.result

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun AvailabilitySwitcherWidget(
    width: Dp = Dp.Infinity,
    switchState: Boolean,
    onSwitch: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .width(width)
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(id = R.string.ui_accessibility_me),
            modifier = Modifier.weight(1f),
            color = LibraryTheme.colors.textPrimary,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LibraryTheme.typography.p3RegularComp,
        )

        Spacer(modifier = Modifier.width(18.dp))

        Switch(
            checked = switchState,
            onCheckedChange = onSwitch,
            colors = SwitchDefaults.colors(
                checkedThumbColor = LibraryTheme.colors.greyscale0,
                checkedTrackColor = LibraryTheme.colors.accentPositive,
                checkedTrackAlpha = 1f,
                uncheckedThumbColor = LibraryTheme.colors.greyscale0,
                uncheckedTrackColor = LibraryTheme.colors.controlInactive,
                uncheckedTrackAlpha = 0.5f,
            )
        )
    }
}
