package ru.telvolin.paysdkcore.domain.model.sms

/**
 * Result of an SMS code resend and the seconds until the next one is allowed.
 */
class ResendSMS(
    val isSuccess: Boolean,
    val leftUntilResendAttempt: Int
)
