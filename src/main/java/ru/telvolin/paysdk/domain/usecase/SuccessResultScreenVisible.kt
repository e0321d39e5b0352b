/*
 * Declares one synchronous yes-or-no query: whether the success result screen should be shown.
 */
package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType

internal interface SuccessResultScreenVisible {

    fun isNeedShowSuccessScreen(): Boolean
}
