package ru.telvolin.paysdkcore.domain.model.simple.params

import java.io.Serializable

/**
 * Either limit or both may be null, so no limit kind is guaranteed.
 */
class AutoPaymentLimit(
    /**
     * Ограничения на списания при автоплатеже по балансу.
     * */
    val balance: AutoPaymentLimitBalance?,
    /**
     * Ограничения на списания при автоплатеже по расписанию.
     * */
    val schedule: AutoPaymentLimitSchedule?,
) : Serializable
