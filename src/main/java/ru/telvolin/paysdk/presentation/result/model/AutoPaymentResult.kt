/*
 * Carries an optional auto-payment status together with a flag, resultFromAutoPayment.
 */
package ru.telvolin.paysdk.presentation.result.model

import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentStatusType

internal class AutoPaymentResult(
    val autoPaymentStatusType: AutoPaymentStatusType?,
    val resultFromAutoPayment: Boolean,
)
