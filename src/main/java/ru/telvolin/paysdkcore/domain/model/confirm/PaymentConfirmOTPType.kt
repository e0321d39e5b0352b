package ru.telvolin.paysdkcore.domain.model.confirm

/**
 * Confirmation by the SMS code.
 */
class PaymentConfirmOTPType(val otp: String) : PaymentConfirmInputType()
