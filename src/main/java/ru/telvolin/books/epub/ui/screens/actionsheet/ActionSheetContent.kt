/*
 * Lays out the given bottom-sheet elements in a top- and start-aligned column on the elevated
 * primary background. The elements are drawn through the Draw extension, and the column ends with
 * 32 dp of empty space.
 */
package ru.telvolin.books.epub.ui.screens.actionsheet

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
internal fun ContentActionSheetContent(
    actions: List<BottomSheetElement>,
) {
    Column(
        modifier = Modifier
            .background(LibraryTheme.colors.backgroundPrimaryElevated),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        actions.Draw()
        // The spacer follows whatever Draw emits, so it is present even when the actions list is
        // empty.
        Spacer(modifier = Modifier.height(32.dp))
    }
}
