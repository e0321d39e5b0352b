/*
 * Shows an actions sheet as a top-aligned, start-aligned column on the theme's elevated
 * background, drawing the sheet's action list followed by fixed empty space.
 */
package ru.telvolin.books.reader.ui.widgets.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.reader.entity.ActionsSheet
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.Draw
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun ActionsBottomSheetContent(actionsSheet: ActionsSheet) {
    // No size modifier is set, so the column wraps its content and the background covers only the
    // list and spacer.
    Column(
        modifier = Modifier.background(LibraryTheme.colors.backgroundPrimaryElevated),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Whatever Draw emits goes inside this Column, so it stacks top to bottom.
        actionsSheet.actionsList.Draw()
        // Keeps 32 dp below the last action, making the column's height the list's height plus 32
        // dp.
        Spacer(modifier = Modifier.height(32.dp))
    }
}
