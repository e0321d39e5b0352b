/*
 * Builds a centred dialog with a title, a description and two buttons, and reports the user's
 * choice only through onAccept and onCancel. The public composable wraps the private content
 * composable in ComposeDialog and passes both callbacks through unchanged. Closing the dialog is
 * left to the caller, which must stop calling AdultContentDialog from inside those callbacks.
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
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.dialog.ComposeDialog
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun AdultContentDialog(
    onAccept: () -> Unit,
    onCancel: () -> Unit,
) {
    // Dismissal is wired to onCancel, so closing the dialog any other way reports the same outcome
    // as the cancel button, and the caller cannot tell the two apart.
    ComposeDialog(
        onDismissRequest = onCancel,
    ) {
        AdultContentDialogContent(
            onAccept = onAccept,
            onCancel = onCancel,
        )
    }
}

@Composable
private fun AdultContentDialogContent(
    onAccept: () -> Unit,
    onCancel: () -> Unit,
) {
    // spacedBy puts an 8.dp gap between every pair of children, so the Spacer below adds 12.dp on
    // top of two gaps: 8 + 12 + 8 = 28.dp between the description and the accept button.
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.ui_adult_dialog_title),
            style = LibraryTheme.typography.h4Comp,
            color = LibraryTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(R.string.ui_adult_dialog_description),
            style = LibraryTheme.typography.p4RegularComp,
            color = LibraryTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(12.dp))
        PrimaryButton(
            text = stringResource(R.string.ui_adult_dialog_yes_show),
            onClick = onAccept,
        )
        GhostButton(
            text = stringResource(R.string.ui_adult_dialog_no_show),
            onClick = onCancel,
        )
    }
}
