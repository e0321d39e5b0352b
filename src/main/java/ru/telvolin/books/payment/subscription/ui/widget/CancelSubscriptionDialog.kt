/*
 * Shows a cancel-subscription confirmation dialog, but only while the state is Visible. Both
 * callbacks pass the caller a TextModel built from the label resource of the button they belong
 * to. A dismiss request and a tap on the primary button go through the same callback,
 * onDismissRequest. Only the secondary button calls onCancelSubscriptionClick. The title comes
 * from a fixed string resource, while the description is taken from the state.
 */
package ru.telvolin.books.payment.subscription.ui.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.payment.R
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.SecondaryButton
import ru.telvolin.books.ui.compose.common.dialog.ComposeDialog
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun CancelSubscriptionDialog(
    state: CancelDialogUiState,
) {
    // Any other state composes nothing, so no dialog is on screen and the remembered lambdas below
    // are dropped with this block.
    if (state is CancelDialogUiState.Visible) {
        // This same id labels the primary button and goes into the callback, so the handler gets
        // the text that was shown on that button.
        val saveSubTextRes = R.string.subscription_cancel_dialog_primary_btn_text
        // The lambda is remembered without keys, so it keeps the state captured when the dialog
        // first appeared for as long as this block stays in composition.
        val onSaveSubscription: () -> Unit = remember {
            { state.onDismissRequest(TextModel.ResourceText(saveSubTextRes)) }
        }
        // Dismissing the dialog is handled exactly like pressing the primary button, so the caller
        // cannot tell the two apart.
        ComposeDialog(onDismissRequest = onSaveSubscription) {
            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.subscription_cancel_dialog_title),
                    style = LibraryTheme.typography.h4Comp,
                    color = LibraryTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Unlike the title, this text depends on the state, so the caller can change the
                // explanation shown for each dialog.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = state.description.asString(),
                    style = LibraryTheme.typography.p4RegularComp,
                    color = LibraryTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(20.dp))
                PrimaryButton(
                    text = stringResource(saveSubTextRes),
                    onClick = onSaveSubscription,
                )
                Spacer(modifier = Modifier.height(8.dp))
                val cancelSubTextRes = R.string.subscription_cancel_dialog_cancel_btn_text
                // This mirrors the primary button: the label resource is sent along with the
                // click, and the lambda is remembered for the life of the shown dialog.
                val onCancelSubscriptionClick: () -> Unit = remember {
                    { state.onCancelSubscriptionClick(TextModel.ResourceText(cancelSubTextRes)) }
                }
                SecondaryButton(
                    text = stringResource(cancelSubTextRes),
                    onClick = onCancelSubscriptionClick,
                    textColor = LibraryTheme.colors.textPrimary,
                )
            }
        }
    }
}
