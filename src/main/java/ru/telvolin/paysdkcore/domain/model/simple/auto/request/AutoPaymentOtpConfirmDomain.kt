package ru.telvolin.paysdkcore.domain.model.simple.auto.request

/**
 * SMS code that confirms an auto payment.
 */
class AutoPaymentOtpConfirmDomain(
    val otp: String
)
