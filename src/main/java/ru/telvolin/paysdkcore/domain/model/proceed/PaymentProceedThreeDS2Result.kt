package ru.telvolin.paysdkcore.domain.model.proceed

import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult

/**
 * Either a challenge to pass or the final result; both may be null.
 */
class PaymentProceedThreeDS2Result(
    val confirm: PaymentProceedThreeDS2Confirm?,
    val result: PaymentSuccessResult?,
)
