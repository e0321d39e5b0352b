/*
 * Shows a single-choice list built from a BottomSheetRadioGroupElement and keeps the chosen index
 * in local Compose state. Tapping a row or its radio button changes that state, which redraws the
 * buttons. The element's callback runs only from the dispose step, when this composable leaves
 * composition.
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
internal fun BottomSheetRadioGroup(
    element: BottomSheetRadioGroupElement,
) {
    // remember without keys keeps the first initialIndex, so a recomposition with a new element
    // does not move the baseline that the dispose check compares against.
    val initialIndex = remember { element.initialIndex }
    var selectedElementIndex by remember { mutableStateOf(initialIndex) }

    // Сообщаем о выборе только при закрытии листа и только если индекс изменился.
    DisposableEffect(Unit) {
        // The effect is keyed on Unit and set up once, yet onDispose reads the state when disposal
        // happens, so it sees the latest pick. For example, start at 0 and tap 2: the callback
        // gets 2. Start at 0, tap 2, then tap 0: no callback.
        onDispose {
            if (selectedElementIndex != initialIndex) {
                element.onCloseAndIndexChanged(selectedElementIndex)
            }
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // If initialIndex is outside 0 until list.size, no button shows as selected until the user
        // taps one.
        element.list.forEachIndexed { index, item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { selectedElementIndex = index }
                    .padding(start = 22.dp, end = 20.dp, top = 16.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                MtsRadioButton(
                    selected = index == selectedElementIndex,
                    onClick = { selectedElementIndex = index },
                    modifier = Modifier.size(20.dp)
                )
                // Long labels stay on one line and end in an ellipsis.
                Text(
                    text = item.asString(),
                    color = LibraryTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = LibraryTheme.typography.p3RegularComp
                )
            }
        }
    }
}
