/*
 * Closed set of UI states for payment info: offer data with click handlers, an empty state, a
 * placeholder, an error with a retry callback, awaiting payment, and hidden.
 */
package ru.telvolin.books.multicard.entity

import ru.telvolin.books.multicard.ui.payment.MulticardOfferWidgetData

sealed class PaymentInfoUiEntity {
    /**
     * Callbacks default to no-ops, so callers may leave them out.
     */
    data class Data(
        val multicardOfferWidgetData: MulticardOfferWidgetData,
        val isOnce: Boolean,
        val onClick: () -> Unit = {},
        val onAllClick: (Int) -> Unit = {},
    ) : PaymentInfoUiEntity()
    data class Empty(val onAllClick: (Int) -> Unit = {}) : PaymentInfoUiEntity()
    object Placeholder : PaymentInfoUiEntity()
    data class Error(val onRepeatClick: () -> Unit = {}) : PaymentInfoUiEntity()
    object AwaitPayment : PaymentInfoUiEntity()
    object Hide : PaymentInfoUiEntity()
}
