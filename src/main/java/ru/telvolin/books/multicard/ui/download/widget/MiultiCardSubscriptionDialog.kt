/*
 * Shows a centred modal that asks the user to subscribe, with a title, an explanatory text, a
 * primary subscribe button and a secondary cancel button. The public function wraps the private
 * content in ComposeDialog and passes each callback straight through, keeping no state of its own.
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

/**
 * onDismissRequest goes only to ComposeDialog, while the cancel button calls onCancelClick, so a
 * caller that wants both ways of closing to act alike must pass matching lambdas.
 */
@Composable
fun MultiCardSubscriptionDialog(
    onDismissRequest: () -> Unit,
    onSubscribeClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    ComposeDialog(
        onDismissRequest = onDismissRequest,
        content = {
            MultiCardSubscriptionDialogContent(
                onSubscribeClick = onSubscribeClick,
                onCancelClick = onCancelClick
            )
        }
    )
}

@Composable
private fun MultiCardSubscriptionDialogContent(
    onSubscribeClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // spacedBy applies the same 8dp gap between every pair of adjacent children, including the
    // Spacer, and the 20dp padding surrounds the whole column.
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.multi_card_subscription_dialog_title),
            color = LibraryTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.h4Comp
        )
        Text(
            text = stringResource(R.string.multi_card_subscription_dialog_text),
            color = LibraryTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.p4RegularComp
        )
        // Because the Spacer is itself a child, the gap before the primary button is 8 + 12 + 8 =
        // 28dp, against 8dp between the two texts.
        Spacer(Modifier.height(12.dp))
        PrimaryButton(
            text = stringResource(R.string.multi_card_subscription_dialog_issue),
            onClick = onSubscribeClick
        )
        // The cancel button sits 8dp below the subscribe button and does not close the dialog by
        // itself; closing depends on what onCancelClick does.
        GhostButton(
            text = stringResource(R.string.multi_card_subscription_dialog_cancel),
            onClick = onCancelClick
        )
    }
}
