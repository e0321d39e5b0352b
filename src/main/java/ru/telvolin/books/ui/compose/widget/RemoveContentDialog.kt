/*
 * Asks the user to confirm removal of content in a dialog with a fixed title, a caller-supplied
 * description, a delete button and a leave button. RemoveContentDialog only wraps the content in
 * ComposeDialog and wires the callbacks. It keeps no visibility state, so the caller must stop
 * showing it after either callback fires. A dismiss request from the dialog runs onCancel, the
 * same as the leave button.
 */
package ru.telvolin.books.ui.compose.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.GhostButton
import ru.telvolin.books.ui.compose.common.SecondaryNegativeButton
import ru.telvolin.books.ui.compose.common.dialog.ComposeDialog
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.UiText

@Composable
fun RemoveContentDialog(
    description: UiText,
    onAccept: () -> Unit,
    onCancel: () -> Unit
) {
    // onDismissRequest gets onCancel so that dismissing the dialog without pressing a button
    // counts as declining the removal.
    ComposeDialog(
        onDismissRequest = onCancel
    ) {
        RemoveContentDialogContent(
            text = description,
            onAccept = onAccept,
            onCancel = onCancel
        )
    }
}

@Composable
private fun RemoveContentDialogContent(
    text: UiText,
    onAccept: () -> Unit,
    onCancel: () -> Unit
) {
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.delete_from_offline_title),
            color = LibraryTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.h4Comp,
        )
        Text(
            text = text.asString(),
            color = LibraryTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.p4RegularComp,
        )
        // Column spacing also applies on both sides of the spacer, so the description and the
        // delete button end up 8 + 12 + 8 = 28 dp apart, against 8 dp between the two texts.
        Spacer(modifier = Modifier.height(12.dp))
        SecondaryNegativeButton(
            text = stringResource(R.string.common_delete),
            onClick = onAccept
        )
        GhostButton(
            text = stringResource(R.string.common_leave),
            onClick = onCancel
        )
    }
}
