package ru.telvolin.paysdk.presentation.model.internal

import java.io.Serializable

/**
 * What the payer has already been shown, kept across the screens of one payment.
 */
data class UserUIState(
    var isPaymentToolsShowed: Boolean = false,
    var isAutoPaymentShowed: Boolean = false,
) : Serializable
