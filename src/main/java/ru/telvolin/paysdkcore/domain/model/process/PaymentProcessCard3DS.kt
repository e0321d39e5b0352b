package ru.telvolin.paysdkcore.domain.model.process

/**
 * Confirmation data for 3DS: the form is posted to acsUrl and comes back to termUrl.
 */
class PaymentProcessCard3DS(
    val acsUrl: String,
    val paReq: String,
    val termUrl: String,
) : PaymentProcessConfirmInfo()
