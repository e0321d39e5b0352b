package ru.telvolin.paysdkcore.domain.model.process

/**
 * Confirmation on an external page.
 */
class PaymentProcessExtAuth(
    val authUrl: String,
) : PaymentProcessConfirmInfo()
