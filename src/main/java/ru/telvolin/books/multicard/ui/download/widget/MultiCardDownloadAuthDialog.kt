/*
 * Shows a modal that asks the user to log in before a download can go ahead. The public function
 * only wraps the private content in ComposeDialog and passes the same two callbacks down. Inside,
 * a centred column stacks a title, an explanation, a primary button that calls onLogin and a ghost
 * button that calls onCancel.
 */
package ru.telvolin.books.multicard.ui.download.widget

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
import ru.telvolin.books.multicard.R
import ru.telvolin.books.ui.compose.common.GhostButton
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.dialog.ComposeDialog
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun MultiCardDownloadAuthDialog(
    onLogin: () -> Unit,
    onCancel: () -> Unit,
) {
    // Dismissing the dialog also calls onCancel, so the caller sees a dismiss and a tap on the
    // cancel button as the same event.
    ComposeDialog(onDismissRequest = onCancel) {
        MultiCardDownloadAuthDialogContent(onLogin = onLogin, onCancel = onCancel)
    }
}

@Composable
private fun MultiCardDownloadAuthDialogContent(
    onLogin: () -> Unit,
    onCancel: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.multi_card_download_auth_title),
            color = LibraryTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.h4Comp,
        )
        Text(
            text = stringResource(R.string.multi_card_download_auth_text),
            color = LibraryTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.p4RegularComp,
        )
        // The column's 8dp spacing applies on both sides of this spacer, so the buttons sit 8 + 12
        // + 8 = 28dp below the text.
        Spacer(modifier = Modifier.height(12.dp))
        PrimaryButton(
            text = stringResource(id = R.string.multi_card_download_auth_issue),
            onClick = onLogin,
        )
        GhostButton(
            text = stringResource(id = R.string.multi_card_download_auth_cancel),
            onClick = onCancel,
        )
    }
}
