/*
 * Renders a confirmation dialog for removing a note: an info icon, a centred title and subtitle,
 * then the remove button above the cancel button, stacked in a padded column inside ComposeDialog.
 * The composable holds no visibility state of its own, so the caller shows it by calling it and
 * hides it by no longer calling it. The two lambdas are the only way a result leaves it.
 */
package ru.telvolin.books.ui.compose.common.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.GhostButton
import ru.telvolin.books.ui.compose.common.SecondaryNegativeButton
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * onDismiss is wired to both the dialog's dismiss request and the cancel button, so both end the
 * same way. onRemove does not call onDismiss, so closing the dialog after a removal is left to the
 * caller.
 */
@Composable
fun RemoveNoteDialog(
    onDismiss: () -> Unit,
    onRemove: () -> Unit
) {
    ComposeDialog(
        onDismissRequest = onDismiss,
    ) {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painterResource(R.drawable.ui_ic_info),
                contentDescription = null,
                modifier = Modifier.size(44.dp)
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.ui_remove_note_title),
                color = LibraryTheme.colors.textHeadline,
                textAlign = TextAlign.Center,
                style = LibraryTheme.typography.h4Comp
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.ui_remove_note_subtitle),
                color = LibraryTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = LibraryTheme.typography.p4RegularComp
            )
            Spacer(Modifier.height(20.dp))
            SecondaryNegativeButton(
                text = stringResource(R.string.ui_remove_note_button),
                onClick = onRemove
            )
            Spacer(Modifier.height(12.dp))
            GhostButton(
                text = stringResource(R.string.ui_remove_note_cancel),
                onClick = onDismiss,
            )
        }
    }
}
