/*
 * Builds a confirmation dialog for deleting a book: OwnDeleteDialog wraps DeleteBookDialogContent
 * in ComposeDialog and passes the three callbacks straight through. The content stacks a title, a
 * subtitle, a delete button and a leave button in a centred column. It holds no state of its own,
 * so the caller decides what each callback does and when the dialog is shown.
 */
package ru.telvolin.books.favorites.screens.list.own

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
import ru.telvolin.books.ui.compose.common.GhostButton
import ru.telvolin.books.ui.compose.common.SecondaryNegativeButton
import ru.telvolin.books.ui.compose.common.dialog.ComposeDialog
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * onDismissRequest goes only to ComposeDialog, while onDeleteClick and onLeaveClick reach the
 * buttons, so a caller must handle dismissal separately from the leave button.
 */
@Composable
fun OwnDeleteDialog(
    onDismissRequest: () -> Unit,
    onDeleteClick: () -> Unit,
    onLeaveClick: () -> Unit,
) {
    ComposeDialog(
        onDismissRequest = onDismissRequest,
        content = {
            DeleteBookDialogContent(
                onDeleteClick = onDeleteClick,
                onLeaveClick = onLeaveClick
            )
        }
    )
}

@Composable
private fun DeleteBookDialogContent(
    onDeleteClick: () -> Unit,
    onLeaveClick: () -> Unit,
) {
    // Arrangement.Top packs the children from the top, and the 20.dp padding surrounds all four
    // elements.
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(ru.telvolin.books.favorites2.R.string.favorite_own_delete_dialog_title),
            color = LibraryTheme.colors.textPrimary,
            style = LibraryTheme.typography.h4Comp,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(ru.telvolin.books.favorites2.R.string.favorite_own_delete_dialog_subtitle),
            color = LibraryTheme.colors.textPrimary,
            style = LibraryTheme.typography.p4RegularComp,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(20.dp))
        // The destructive action uses SecondaryNegativeButton and sits above the ghost-styled
        // leave button.
        SecondaryNegativeButton(
            onClick = onDeleteClick,
            text = stringResource(ru.telvolin.books.favorites2.R.string.favorite_own_delete_dialog_delete)
        )
        Spacer(Modifier.height(8.dp))
        GhostButton(onClick = onLeaveClick, text = stringResource(R.string.favorite_own_delete_dialog_leave))
    }
}
