/*
 * Models whether the billing-change dialog is shown: Visible carries the option buttons, the
 * subscription name and the dismiss callback, while Hidden carries nothing.
 */
package ru.telvolin.books.payment.subscription.ui.widget

/**
 * Ui-state для [ChangeBillingTypeDialog]
 */
public sealed class ChangeBillingDialogUiState {
    public class Visible(
        public val buttonsList: List<ChangeBillingButtonUi>,
        public val subscriptionName: String,
        public val onDissmisRequest: () -> Unit,
    ) : ChangeBillingDialogUiState()

    public object Hidden : ChangeBillingDialogUiState()
}
