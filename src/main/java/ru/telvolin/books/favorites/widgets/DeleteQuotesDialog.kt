/*
 * Builds a centered confirmation dialog with a title, a description, a delete-styled button that
 * fires onAccept and a ghost button that fires onDismissRequest. DeleteQuotesDialog wraps the
 * private content in ComposeDialog and hands the same dismiss callback to both, so the leave
 * button and the dialog's own dismissal end in one handler.
 */
package ru.telvolin.books.favorites.widgets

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
import ru.telvolin.books.favorites2.R
import ru.telvolin.books.ui.R as UiR
import ru.telvolin.books.ui.compose.common.GhostButton
import ru.telvolin.books.ui.compose.common.SecondaryNegativeButton
import ru.telvolin.books.ui.compose.common.dialog.ComposeDialog
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
internal fun DeleteQuotesDialog(
    onAccept: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    ComposeDialog(onDismissRequest = onDismissRequest) {
        // Callbacks pass through unchanged and the content never hides itself, so after onAccept
        // the caller decides whether to stop showing the dialog.
        DeleteQuotesDialogContent(onAccept, onDismissRequest)
    }
}

@Composable
private fun DeleteQuotesDialogContent(
    onAccept: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.favorite_delete_all_books_quotes_title),
            color = LibraryTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.h4Comp,
        )
        Text(
            text = stringResource(R.string.favorite_delete_all_books_quotes_description),
            color = LibraryTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.p4RegularComp,
        )
        // Column spacing adds 8dp on each side of this 12dp spacer, so the buttons start 28dp
        // below the description.
        Spacer(Modifier.height(12.dp))
        SecondaryNegativeButton(
            text = stringResource(UiR.string.common_delete),
            onClick = onAccept,
        )
        // Leaving reuses onDismissRequest, so it acts the same as any other dismissal that
        // ComposeDialog reports.
        GhostButton(
            text = stringResource(UiR.string.common_leave),
            onClick = onDismissRequest,
        )
    }
}
