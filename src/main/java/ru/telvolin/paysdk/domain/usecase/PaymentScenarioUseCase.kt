package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.presentation.model.internal.SbpStateFlow
import ru.telvolin.paysdk.presentation.pay.model.PayFragmentConfig
import ru.telvolin.paysdk.presentation.sbp.model.BankStartAction
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType

/**
 * Interface UseCase to start the scenario cycle.
 */
internal interface PaymentScenarioUseCase {

    /**
     * Method to get [PaymentScenarioType] for the current session.
     *
     * @return [PaymentScenarioType]
     */
    fun getScenarioType(): PaymentScenarioType

    /**
     * Method to get [PayFragmentConfig] with config for the current session.
     *
     * @return [PayFragmentConfig]
     */
    fun getPayFragmentConfig(): PayFragmentConfig

    /**
     * Method to save sbp payment config [BankStartAction].
     *
     * @param bankStartAction sbp payment config
     */
    fun saveLastSbpAction(bankStartAction: BankStartAction)

    /**
     * Method for updating the [PayFragmentConfig] fragment config.
     *
     * @param currentConfig  current fragment config
     * @param cashBackAmount cashback amount
     * @param isUseCashBack  flag of cashback use
     * @return [PayFragmentConfig]
     */
    fun updateFragmentConfig(
        currentConfig: PayFragmentConfig,
        cashBackAmount: Int,
        isUseCashBack: Boolean
    ): PayFragmentConfig

    /**
     * Method for getting flag of need show SBP screen.
     */
    fun isNeedShowSBPScreen(): Boolean

    /**
     * Method for getting flag of startup of SBP payment without bank selection
     */
    fun isSbpDefaultStarted(): Boolean

    /**
     * Method for setting sbp flow [SbpStateFlow]
     *
     * @param state sbp flow
     */
    fun setSbpFlow(state: SbpStateFlow)
}
