/*
 * Shows a modal confirmation for a subscription purchase, driven by a ConfirmDialogState.
 * ObserveConfirmDialog renders the dialog only for the Visible state and passes its data to
 * ConfirmPaymentDialog. ConfirmPaymentDialog wraps ConfirmPayment in a padded, full-width modal
 * box, and ConfirmPayment builds the title, an optional price line and the two buttons. Confirming
 * reports the same data that was shown, and every way of dismissing the dialog goes to a single
 * handler.
 */
package ru.telvolin.subscription.roadmap.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import ru.telvolin.books.core.utils.replaceSpacesToWhiteSpace
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.SecondaryButton
import ru.telvolin.books.ui.compose.common.dialog.ComposeDialog
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.subscription.roadmap.R

/**
 * onDismissClick serves both as the dialog's dismiss request and as the secondary button's action,
 * so both paths reach the same handler.
 */
@Composable
fun ConfirmPaymentDialog(
    confirmDialogData: ConfirmDialogData,
    onConfirmClick: () -> Unit,
    onDismissClick: () -> Unit,
) = ComposeDialog(onDismissRequest = onDismissClick) {
    Box(
        Modifier
            .fillMaxWidth()
            .background(LibraryTheme.colors.backgroundModal)
            .padding(20.dp)
    ) {
        ConfirmPayment(
            data = confirmDialogData,
            onConfirmClick = onConfirmClick,
            onDismissClick = onDismissClick,
        )
    }
}

@Composable
private fun ConfirmPayment(
    data: ConfirmDialogData,
    onConfirmClick: () -> Unit,
    onDismissClick: () -> Unit,
) = Column(
    Modifier
        .fillMaxWidth(),
    Arrangement.Top,
    Alignment.CenterHorizontally
) {
    val trialDays = data.subscription.trialDays
    val price = data.subscription.price
    // The trial and price together pick the text. With a trial and a price, the trial string gets
    // trialDays.value and price.text. With a price but no trial, the plain string gets price.value
    // through toInt. With no price, the result is null, even when a trial is set, and no price
    // line is drawn.
    val priceString = when {
        trialDays != null && price != null -> stringResource(
            R.string.roadmap_confirm_dialog_price_with_trial, trialDays.value, price.text.replaceSpacesToWhiteSpace()
        )
        price != null -> stringResource(
            R.string.roadmap_confirm_dialog_price, price.value.toInt()
        )
        else -> null
    }

    Text(
        text = stringResource(R.string.roadmap_confirm_dialog_personal_account),
        style = LibraryTheme.typography.h4Comp,
        color = LibraryTheme.colors.textPrimary,
    )
    // The 8dp spacer sits inside the check, so a missing price line leaves no extra gap under the
    // title.
    if (priceString != null) {
        Spacer(Modifier.height(8.dp))
        Text(
            text = priceString,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.p4RegularComp,
            color = LibraryTheme.colors.textPrimary,
        )
    }
    Spacer(Modifier.height(20.dp))
    PrimaryButton(
        text = stringResource(R.string.roadmap_confirm_dialog_confirm_button), onClick = onConfirmClick
    )
    Spacer(Modifier.height(12.dp))

    SecondaryButton(
        text = stringResource(R.string.roadmap_confirm_dialog_dismiss_button), onClick = onDismissClick
    )
}

@Composable
fun ObserveConfirmDialog(
    confirmDialogState: ConfirmDialogState, confirmDialogApi: ConfirmDialogApi
) {
    // The Hidden state renders nothing. Confirm passes the same data object that was rendered, so
    // the callback gets exactly the subscription and billing type the user saw.
    if (confirmDialogState is ConfirmDialogState.Visible) ConfirmPaymentDialog(confirmDialogState.data,
        onConfirmClick = { confirmDialogApi.confirm(confirmDialogState.data) },
        onDismissClick = confirmDialogApi::onDissmissClick)
}
