/*
 * Uses the same layout as ActionsBottomSheetContent: the given elements go in a top-aligned column
 * on the elevated primary background, with fixed space below.
 */
package ru.telvolin.books.player.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetElement
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.Draw
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun ChromeCastBottomSheetContent(
    actions: List<BottomSheetElement>
) {
    Column(
        modifier = Modifier.background(LibraryTheme.colors.backgroundPrimaryElevated),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Whatever the Draw extension emits lands in this Column, so it is laid out vertically
        // above the trailing spacer.
        actions.Draw()
        // This keeps the last element 32dp above the sheet's bottom edge, and it still takes up
        // that height when the list is empty.
        Spacer(Modifier.height(32.dp))
    }
}
