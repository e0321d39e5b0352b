/*
 * Draws one settings row with a text label and a switch side by side, a small gap above and a
 * full-width divider below. The switch is controlled: it shows the caller's state and hands each
 * toggle to onClick as the requested new value, so the caller must update state for the switch to
 * change. isPlaceholder applies defaultPlaceHolder to both the label and the switch.
 */
package ru.telvolin.books.ui.compose.carousel.vertical.access

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

@Composable
fun AccessibilityFilter(
    modifier: Modifier = Modifier,
    isPlaceholder: Boolean = false,
    state: Boolean,
    onClick: (Boolean) -> Unit,
) {
    // The 20dp horizontal padding wraps the whole column, so the divider also stops 20dp short of
    // each edge.
    Column(
        modifier = modifier
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(10.dp))
        Row(
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
        ) {
            // The label takes weight 1f, filling all width the switch and gap leave over, so the
            // switch always sits at the right end and long text wraps instead of pushing it out.
            Text(
                text = stringResource(id = R.string.ui_accessibility_me),
                modifier = Modifier
                    .weight(1f)
                    .defaultPlaceHolder(isPlaceholder),
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p3RegularComp
            )

            Spacer(modifier = Modifier.width(12.dp))

            // onCheckedChange passes the opposite of state; for example, tapping while state is
            // false calls onClick(true).
            Switch(
                checked = state,
                onCheckedChange = onClick,
                modifier = Modifier.defaultPlaceHolder(isPlaceholder),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = LibraryTheme.colors.greyscale0,
                    checkedTrackColor = LibraryTheme.colors.accentPositive,
                    checkedTrackAlpha = 1f,
                    uncheckedThumbColor = LibraryTheme.colors.greyscale0,
                    uncheckedTrackColor = LibraryTheme.colors.controlInactive,
                    uncheckedTrackAlpha = 0.5f
                )
            )
        }

        // Together with the 10dp spacer above, this sets the asymmetric vertical spacing around
        // the row: 10dp above it and 4dp before the divider.
        Spacer(modifier = Modifier.height(4.dp))
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = LibraryTheme.colors.backgroundStroke
        )
    }
}
