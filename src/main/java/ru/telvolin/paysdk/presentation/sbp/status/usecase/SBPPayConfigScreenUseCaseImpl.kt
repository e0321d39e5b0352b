/*
 * Builds the payment status screen config from shared payment data, namely the action buttons and
 * the isLewis flag. The getter recomputes both on every access, so the result reflects the shared
 * data at the moment of the call.
 */
package ru.telvolin.paysdk.presentation.sbp.status.usecase

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.presentation.sbp.model.SBPButtonType
import ru.telvolin.paysdk.presentation.sbp.model.SBPPayStatusScreenConfig
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType

/**
 * UseCase для получения настроек экрана статуса оплаты
 */
internal class SBPPayConfigScreenUseCaseImpl(
    private val shareDataRepository: ShareDataRepository
) : SBPPayConfigScreenUseCase {

    override val resultScreenConfig: SBPPayStatusScreenConfig
        get() {
            val buttons = configButtons()
            // проверяем так как кейс для пополнения Lewis по фону ожидает ещё sessionId
            val isScenarioOk =
                if (shareDataRepository.getSharedData().scenarioType != PaymentScenarioType.REFILL_LEWIS) {
                    // For every scenario except REFILL_LEWIS, the flag is true only when
                    // topUpLewisInfo carries a sessionId. For REFILL_LEWIS it is always true.
                    shareDataRepository.getSharedData().topUpLewisInfo?.sessionId != null
                } else {
                    true
                }
            return SBPPayStatusScreenConfig(
                buttons = buttons,
                isLewis = isScenarioOk,
            )
        }

    private fun configButtons(): List<SBPButtonType> {
        val buttonsList = mutableListOf<SBPButtonType>()
        // With no bank start action the list stays empty. If hasMoreBanks is true, the list is
        // [SHOW_SBP_PAY_FRAGMENT, REPEAT_LAST_ACTION]; if false, it is [REPEAT_LAST_ACTION] alone.
        shareDataRepository.getSharedData().paymentTools.bankStartAction?.let {
            if (it.hasMoreBanks) {
                buttonsList.add(SBPButtonType.SHOW_SBP_PAY_FRAGMENT)
            }
            buttonsList.add(SBPButtonType.REPEAT_LAST_ACTION)
        }
        return buttonsList
    }
}
