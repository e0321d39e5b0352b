/*
 * Renders the billing-change dialog from a ChangeBillingDialogUiState and draws nothing unless the
 * state is Visible. A Visible state produces a title containing the subscription name, a fixed
 * description, one button per buttonsList entry in list order, and a final cancel button. The same
 * onDissmisRequest callback handles both the dialog's own dismiss request and the cancel button.
 * The dialog stays on screen as long as a Visible state is passed, so the caller must switch to
 * Hidden to close it.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.telvolin.books.payment.R
import ru.telvolin.books.ui.compose.common.GhostButton
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.dialog.ComposeDialog
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * Диалог конкретной подписки, в котором отображаются кнопки смены типа списания для данной подписки и ее название.
 */
@Composable
public fun ChangeBillingTypeDialog(state: ChangeBillingDialogUiState) {
    // Any state other than Visible composes nothing, so the dialog is hidden by passing Hidden
    // rather than by a flag inside Visible.
    if (state is ChangeBillingDialogUiState.Visible) {
        ComposeDialog(onDismissRequest = state.onDissmisRequest) {
            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The subscription name is passed as the format argument of the title string
                // resource.
                Text(
                    text = stringResource(
                        R.string.subscriptions_change_billing_dialog_change_billing_title,
                        state.subscriptionName,
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    color = LibraryTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = LibraryTheme.typography.h4Comp,
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.subscriptions_change_billing_dialog_change_billing_description),
                    modifier = Modifier.fillMaxWidth(),
                    color = LibraryTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = LibraryTheme.typography.c1RegularComp,
                )
                Spacer(Modifier.height(20.dp))
                // Первая кнопка основная, остальные второстепенные
                state.buttonsList.forEachIndexed { index, ui ->
                    if (index == 0) {
                        // Only index 0 gets the primary style. For example, three entries give one
                        // PrimaryButton followed by two GhostButtons, and an empty list leaves
                        // only the cancel button.
                        PrimaryButton(
                            text = ui.buttonText.asString(),
                            onClick = ui.onClick,
                        )
                    } else {
                        GhostButton(
                            text = ui.buttonText.asString(),
                            onClick = ui.onClick,
                        )
                    }
                    // The 12 dp gap follows every option button, including the last, and that last
                    // gap separates the options from the cancel button.
                    Spacer(Modifier.height(12.dp))
                }
                // Cancel reuses the dismiss callback, so it has the same effect as the dialog's
                // own dismiss request.
                GhostButton(
                    text = stringResource(R.string.subscriptions_change_billing_dialog_cancel),
                    onClick = state.onDissmisRequest,
                )
            }
        }
    }
}
