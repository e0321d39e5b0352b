package ru.telvolin.paysdkcore.domain.model.confirm

import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult

/**
 * Result of a confirm or status call; result is null while the payment has none.
 */
class PaymentConfirm(
    val result: PaymentSuccessResult?
)
