package ru.telvolin.paysdkcore.domain.model.confirm

/**
 * Confirmation after the 3DS2 challenge.
 */
class PaymentConfirmSecure3DS2Type(val secure3DS2: String) : PaymentConfirmInputType()
