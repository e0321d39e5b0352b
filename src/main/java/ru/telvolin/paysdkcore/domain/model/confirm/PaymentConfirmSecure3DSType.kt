package ru.telvolin.paysdkcore.domain.model.confirm

/**
 * Confirmation after the 3DS page.
 */
class PaymentConfirmSecure3DSType(val secure3DS: String) : PaymentConfirmInputType()
