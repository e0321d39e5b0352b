package ru.telvolin.paysdkcore.domain.model.simple.auto.response

/**
 * Registered auto payment after its SMS confirmation.
 */
class AutoPaymentOtpConfirm(
    val autoPaymentId: String?,
    val autoPaymentURL: String?
)
