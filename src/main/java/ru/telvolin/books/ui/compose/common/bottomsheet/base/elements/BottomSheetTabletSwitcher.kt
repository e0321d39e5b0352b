/*
 * Renders one bottom sheet row with a single-line description on the left and a switch on the
 * right, inset 40 dp on each side. The switch only edits local state seeded from the element's
 * initial value. The element's callback is called at most once, when this composable leaves
 * composition, and only if the final value differs from the starting one.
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun BottomSheetTabletSwitcher(
    element: BottomSheetSwitcherElement,
) {
    // The initial value is captured at first composition, so later changes to
    // element.initialChecked are ignored both for the switch and for the comparison on disposal.
    val initialChecked = remember { element.initialChecked }
    val state = remember { mutableStateOf(initialChecked) }

    // Report the new value only once, when the sheet is closed, and only if it changed.
    DisposableEffect(Unit) {
        onDispose {
            // For example, starting false, toggling to true and back to false makes no call, while
            // ending on true calls the callback with true.
            if (state.value != initialChecked) {
                element.onCloseAndCheckedChange(state.value)
            }
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 40.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Weight 1f gives the text all width left after the spacer and switch, so a long
        // description is ellipsized instead of pushing the switch out of the row.
        Text(
            modifier = Modifier.weight(weight = 1f),
            text = element.description.asString(),
            color = LibraryTheme.colors.textPrimary,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LibraryTheme.typography.p3RegularComp,
        )
        Spacer(modifier = Modifier.width(18.dp))
        Switch(
            checked = state.value,
            onCheckedChange = { state.value = it },
            colors = SwitchDefaults.colors(
                checkedThumbColor = LibraryTheme.colors.greyscale0,
                checkedTrackColor = LibraryTheme.colors.accentPositive,
                checkedTrackAlpha = 1f,
                uncheckedThumbColor = LibraryTheme.colors.greyscale0,
                uncheckedTrackColor = LibraryTheme.colors.controlInactive,
                uncheckedTrackAlpha = 0.5f,
            ),
        )
    }
}
