/*
 * Holds optional balance and schedule conditions, both null by default, so either can be omitted.
 */
package ru.telvolin.paysdkcore.domain.model.simple.auto.request

class AutoPaymentRegisterCondition(
    val balance: AutoPaymentRegisterBalance? = null,
    val schedule: AutoPaymentRegisterSchedule? = null
)
