/*
 * Holds an auto-payment id and link, with an optional OTP confirmation step.
 */
package ru.telvolin.paysdkcore.domain.model.simple.auto.response

import ru.telvolin.paysdkcore.domain.model.process.ConfirmOTP

/**
 * Only confirmOtp is public, and every field defaults to null.
 */
class AutoPaymentRegister(
    /** ID автоплатежа. */
    private val autoPaymentId: String? = null,
    /** Ссылка на автоплатеж. */
    private val autoPaymentURL: String? = null,
    val confirmOtp: ConfirmOTP? = null
)
