/*
 * Shows the forgot-password info dialog: a warning icon, a title, a description and one button.
 * InfoForgotPasswordDialog wraps InfoForgotPasswordDialogContent in ComposeDialog. The button and
 * the dialog's own dismiss request call the same onDismissRequest. Whether the dialog is shown is
 * decided entirely by the caller.
 */
package ru.telvolin.books.childmode.screens.settings.logout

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

import ru.telvolin.books.childmode.R
import ru.telvolin.books.ui.compose.common.SecondaryButton
import ru.telvolin.books.ui.compose.common.dialog.ComposeDialog
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun InfoForgotPasswordDialog(
    onDismissRequest: () -> Unit
) {
    // The same callback goes to both the content button and ComposeDialog, so tapping the button
    // and dismissing the dialog lead to the same handling by the caller.
    ComposeDialog(
        content = {
            InfoForgotPasswordDialogContent(onDismissRequest = onDismissRequest)
        },
        onDismissRequest = onDismissRequest
    )
}

@Composable
private fun InfoForgotPasswordDialogContent(
    onDismissRequest: () -> Unit
) {
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // contentDescription is null, so accessibility services skip the icon as decorative.
        Image(
            painter = painterResource(id = R.drawable.ui_ic_warning_forgot_dialog),
            modifier = Modifier
                .size(44.dp)
                .align(Alignment.CenterHorizontally),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.child_mode_forgot_notification_title),
            color = LibraryTheme.colors.textPrimary,
            style = LibraryTheme.typography.h4Comp
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(id = R.string.child_mode_forgot_notification_description),
            color = LibraryTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.p4RegularComp
        )
        Spacer(modifier = Modifier.height(20.dp))
        // This string comes from the shared ui module's R, not from childmode's R like the other
        // texts here.
        SecondaryButton(
            text = stringResource(id = ru.telvolin.books.ui.R.string.common_understand),
            onClick = onDismissRequest
        )
    }
}
