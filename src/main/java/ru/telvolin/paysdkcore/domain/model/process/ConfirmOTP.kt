package ru.telvolin.paysdkcore.domain.model.process

/**
 * The response time defaults to the moment of construction, in epoch milliseconds.
 */
class ConfirmOTP(
    /** Телефон для прохождения аутентификации */
    public val phone: String,
    /** Количество оставшихся попыток отправить ОТП */
    public val leftUntilResendAttempt: Int,
    /** Время ответа */
    public val otpTimeAcceptedResponse: Long = System.currentTimeMillis()
) : PaymentProcessConfirmInfo()
