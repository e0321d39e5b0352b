/*
 * Shows a centered confirmation dialog for logging out. The public entry point wraps a private
 * content layout in ComposeDialog and passes the same dismiss callback to both, so closing the
 * dialog and pressing cancel reach one caller handler. The content stacks a title, explanatory
 * text and two buttons, and leaves the logout action to the caller.
 */
package ru.telvolin.books.profile.screens.userinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.profile.R
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.SecondaryNegativeInvertedButton
import ru.telvolin.books.ui.compose.common.dialog.ComposeDialog
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * The caller's onDismissRequest is reused for the dialog's own dismissal and for the cancel
 * button, so neither path needs separate handling.
 */
@Composable
fun LogOutDialog(
    onDismissRequest: () -> Unit,
    onLogoutClick: () -> Unit,
) =
    ComposeDialog(
        content = {
            LogOutDialogContent(
                onDismissRequest = onDismissRequest,
                onLogoutClick = onLogoutClick,
            )
        },
        onDismissRequest = onDismissRequest,
    )

@Composable
private fun LogOutDialogContent(onDismissRequest: () -> Unit, onLogoutClick: () -> Unit) {
    // The 20 dp padding frames the content inside the dialog, and spacedBy adds 8 dp between every
    // pair of children.
    Column(
        modifier = Modifier.padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = stringResource(R.string.log_out_title_text),
            color = LibraryTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.h4Comp
        )
        Text(
            text = stringResource(R.string.log_out_content_text),
            color = LibraryTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.p4RegularComp
        )
        // Together with the 8 dp column spacing on both sides, this Spacer gives 8 + 12 + 8 = 28
        // dp between the text and the buttons.
        Spacer(Modifier.height(12.dp))
        // Cancel gets the emphasized primary style, while the logout action below uses the
        // negative button style.
        PrimaryButton(text = stringResource(R.string.logout_cancel_text), onClick = onDismissRequest)
        SecondaryNegativeInvertedButton(
            text = stringResource(R.string.logout_agree_text),
            onClick = onLogoutClick
        )
    }
}
