/*
 * Renders a one-line toggle row with a label for a bottom sheet. The switch value lives only in
 * local Compose state while the row is on screen, and taps change only that state. The element's
 * callback is called from the disposal effect, when the row leaves composition, and only if the
 * final value differs from the starting one. Flipping the switch on and back off therefore reports
 * nothing.
 */
package ru.telvolin.books.ui.compose.common.bottomsheet.base.elements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
internal fun BottomSheetSwitcher(element: BottomSheetSwitcherElement) {
    // With no keys, remember fixes the starting value at first composition. A later element with a
    // different initialChecked neither resets the switch nor changes what disposal compares
    // against.
    val initialState = remember { element.initialChecked }
    val isChecked = remember { mutableStateOf(initialState) }
    // Report the new value only once, when the sheet closes and the value differs from the initial one
    DisposableEffect(Unit) {
        onDispose {
            if (isChecked.value != initialState) {
                element.onCloseAndCheckedChange.invoke(isChecked.value)
            }
        }
    }
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A weight of 1f gives the label all width left after the fixed spacer and switch. Longer
        // text is cut to one line with an ellipsis.
        Text(
            modifier = Modifier.weight(1f),
            text = element.description.asString(),
            color = LibraryTheme.colors.textPrimary,
            style = LibraryTheme.typography.p3RegularComp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(modifier = Modifier.width(18.dp))
        Switch(
            checked = isChecked.value,
            onCheckedChange = { changedValue -> isChecked.value = changedValue },
            colors = SwitchDefaults.colors(
                checkedThumbColor = LibraryTheme.colors.greyscale0,
                checkedTrackColor = LibraryTheme.colors.accentPositive,
                checkedTrackAlpha = 1.0f,
                uncheckedThumbColor = LibraryTheme.colors.greyscale0,
                uncheckedTrackColor = LibraryTheme.colors.controlInactive,
                uncheckedTrackAlpha = 0.5f,
            )
        )
    }
}
