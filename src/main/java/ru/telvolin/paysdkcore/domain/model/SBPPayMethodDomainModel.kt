/*
 * Serializable SBP pay method settings with feature flags and an order value; sbpUrl is the only
 * mutable field and defaults to null.
 */
package ru.telvolin.paysdkcore.domain.model

import java.io.Serializable

class SBPPayMethodDomainModel(
    val isLoyaltyAvailable: Boolean,
    val isAutoPaymentAvailable: Boolean,
    val isFiscalDeliveryAvailable: Boolean,
    val order: Int,
    var sbpUrl: String? = null,
    val paymentMandatoryInfo: PaymentMandatoryInfo? = null
) : Serializable
