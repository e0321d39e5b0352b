package ru.telvolin.paysdkcore.domain.model.simple.auto.request

import java.math.BigDecimal

/**
 * Auto payment to register; isRegisterAfterResult asks to confirm its conditions after the payment.
 */
class AutoPaymentRegisterDomain(
    val condition: AutoPaymentRegisterCondition,
    val amount: BigDecimal,
    val isRegisterAfterResult: Boolean
) {
    val confirmConditionsAfterPayment: Boolean get() = isRegisterAfterResult
}
