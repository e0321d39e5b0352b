/*
 * Shows a single-choice list in a bottom sheet: one row for each entry of element.list, each with
 * a radio button and a one-line label that ends in an ellipsis when too long. Tapping a row or its
 * button only changes a local selected index, so the element is not told of picks while the list
 * is open. When the composable leaves composition, the final index goes to
 * element.onCloseAndIndexChanged, but only if it differs from the starting one.
 */
package ru.telvolin.books.ui.compose.common.bottomsheet.base.elements

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.common.MtsRadioButton
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
internal fun BottomSheetTabletRadioGroup(element: BottomSheetRadioGroupElement) {
    // Read once and remembered, so a later change to element.initialIndex during recomposition
    // neither resets the selection nor alters the comparison made on dispose.
    val initialIndex = remember { element.initialIndex }
    var selectedItemIndex by remember { mutableStateOf(initialIndex) }

    // Report the chosen index only when the sheet goes away and the selection changed
    DisposableEffect(Unit) {
        // Runs once on leaving composition and reads the state's latest value, so only the net
        // change counts: start at 1, tap 3, then tap 1, and no callback fires.
        onDispose {
            if (selectedItemIndex != initialIndex) {
                element.onCloseAndIndexChanged(selectedItemIndex)
            }
        }
    }

    Column {
        element.list.forEachIndexed { index, item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { selectedItemIndex = index }
                    .padding(start = 42.dp, top = 16.dp, end = 40.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Its onClick sets the same index as the row's clickable, so tapping either one
                // selects this item.
                MtsRadioButton(
                    selected = index == selectedItemIndex,
                    onClick = { selectedItemIndex = index },
                    modifier = Modifier.size(20.dp),
                )
                Text(
                    text = item.asString(),
                    color = LibraryTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LibraryTheme.typography.p3RegularComp,
                )
            }
        }
    }
}
