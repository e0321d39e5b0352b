package ru.telvolin.paysdkcore.domain.model.confirm

/**
 * Confirmation after the external authentication page.
 */
class PaymentConfirmExternalAuthType(val authUrl: String) : PaymentConfirmInputType()
