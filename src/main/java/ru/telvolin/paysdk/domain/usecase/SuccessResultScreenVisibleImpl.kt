/*
 * Decides whether the success screen is shown after payment: both refill scenario types always
 * show it, and other scenarios show it only when the init options request it.
 */
package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType

/**
 * Отображение успешного экрана при пополнении
 */
internal class SuccessResultScreenVisibleImpl(
    private val shareDataRepository: ShareDataRepository
) : SuccessResultScreenVisible {
    /**
     * showsSuccessScreen is only checked when the scenario is neither refill type.
     */
    override fun isNeedShowSuccessScreen(): Boolean {
        return shareDataRepository.getSharedData().scenarioType == PaymentScenarioType.REFILL
                || shareDataRepository.getSharedData().scenarioType == PaymentScenarioType.REFILL_LEWIS
                || shareDataRepository.getInitOptions().showsSuccessScreen
    }
}
