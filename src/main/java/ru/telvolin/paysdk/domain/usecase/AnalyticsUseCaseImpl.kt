/*
 * Implements the analytics interface on top of the shared data repository, where the only logic is
 * a check for the Lewis refill scenario. A group of methods, from opening and closing the SDK to
 * the payment results and the Lewis bank screens, calls that check. The rest have empty bodies,
 * and the two that take an enum only branch on its value. The check reads the repository on each
 * call, so its answer follows whatever scenario the shared data holds at that moment. No method
 * returns a value.
 */
package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.presentation.result.model.ButtonType
import ru.telvolin.paysdkcommons.MTSPayEventListener
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType
import ru.telvolin.paysdkcore.domain.model.promo.CardPromoStructure
import ru.telvolin.paysdkuikit.InputCardFormType

/**
 * Takes the repository that isLewis reads on every call, so the result follows later addSharedData
 * calls.
 */
internal class AnalyticsUseCaseImpl(
    eventListener: MTSPayEventListener?,
    private val shareDataRepository: ShareDataRepository
) : AnalyticsUseCase {

    /**
     * Evaluates the Lewis check and returns. With REFILL_LEWIS in the shared data it stops at the
     * scenario test; otherwise it also reads the init options.
     */
    override fun sendOpenEvent() {
        isLewis()
    }

    override fun onTapBannerStep2(cardPromoStructure: CardPromoStructure) {
    }

    override fun onButtonCloseSDKStep1() {
        isLewis()
    }

    override fun onButtonPayTap() {
    }

    /**
     * Payment success and error events run the same Lewis check, so both behave alike for any
     * scenario.
     */
    override fun onPaySuccess() {
        isLewis()
    }

    override fun onPayError() {
        isLewis()
    }

    override fun onTapResultButton(buttonType: ButtonType) {
        // Each button type has its own empty branch, so every value passed ends here without
        // further effect.
        when (buttonType) {
            ButtonType.REPEAT -> {
            }
            ButtonType.CALL_SUPPORT -> {
            }
            ButtonType.NEW_PAY -> {
            }
            ButtonType.CHECK -> {
            }
            ButtonType.AUTO_PAY_CONNECT -> {
            }
            ButtonType.AUTO_PAY_OPEN_ACTION -> {
            }
            ButtonType.COPY_ERROR -> {
            }
        }
    }

    override fun onInputCardFormChanged(inputCardFormType: InputCardFormType) {
        // Card, date and CVC changes each reach their own empty branch.
        when (inputCardFormType) {
            InputCardFormType.CARD -> {
            }
            InputCardFormType.DATE -> {
            }
            InputCardFormType.CVC -> {
            }
        }
    }

    override fun sdkLewisOnShowBanksScreen() {
        isLewis()
    }

    /**
     * The bank name, possibly null, is not passed to the check, so a null name needs no handling
     * here.
     */
    override fun sdkLewisOnSelectBank(bankName: String?) {
        isLewis()
    }

    override fun sdkLewisOnTapShowAllBanks() {
        isLewis()
    }

    override fun sdkLewisOnShowContinueInBankScreen() {
        isLewis()
    }

    override fun sdkLewisOnTapButtonRepeat() {
        isLewis()
    }

    override fun sdkLewisOnShowResultScreen() {
        isLewis()
    }

    override fun sdkLewisOnTapBackSelectBankScreen() {
        isLewis()
    }

    override fun sdkLewisOnTapBackContinueInBankScreen() {
        isLewis()
    }

    override fun sdkLewisOnTapCloseSelectBankScreen() {
        isLewis()
    }

    override fun sdkLewisOnTapCloseContinueInBankScreen() {
        isLewis()
    }

    override fun sdkLewisOnTapCloseResultSuccessScreen() {
        isLewis()
    }

    override fun sdkLewisOnTapCloseResultFailureScreen() {
        isLewis()
    }

    // Only the Lewis refill scenario counts; the Lewis init options are read but not used
    private fun isLewis(): Boolean {
        // Example: shared data with scenarioType REFILL_LEWIS returns true before the init options
        // are read. Any other scenario falls through, reads lewisOptions and returns false, so
        // init options alone never make this true.
        if (shareDataRepository.getSharedData().scenarioType == PaymentScenarioType.REFILL_LEWIS) {
            return true
        }
        shareDataRepository.getInitOptions().lewisOptions
        return false
    }

    /**
     * Like the other empty overrides below, this satisfies the interface and leaves the call
     * without effect.
     */
    override fun onShowBannerStep2(cardPromoStructure: CardPromoStructure) {
    }

    override fun onChangeServiceClicked() {
    }

    override fun onPaymentToolTap() {
    }

    override fun onPreparedAmountTap(amount: String) {
    }

    override fun onTapCheckSMSChannel() {
    }

    override fun onTapCheckEmailChannel() {
    }

    override fun onTapCheckDontSend() {
    }

    override fun onTapOpenAPResult(afterPay: Boolean) {
    }

    /**
     * The error text is accepted and not looked at.
     */
    override fun onErrorStep1(error: String) {
    }

    override fun onErrorStep2(error: String) {
    }

    override fun onShowLewisBannerStep3() {
    }

    override fun onTapLewisBannerStep3() {
    }

    override fun sendSDKLewisShow() {
    }

    override fun sdkLewisOnTapPreparedAmount() {
    }

    override fun sdkLewisOnAmountInput() {
    }

    override fun sdkLewisOnTapButtonSelectBank() {
    }

    override fun sdkLewisOnExceededMaxLimit() {
    }

    override fun sdkLewisOnTapCloseLewisScreen() {
    }

    override fun onInputEmailFormCheckCompleted() {
    }

    override fun onInputPhoneFormCheckCompleted() {
    }

    override fun onCashbackSwitched(isOn: Boolean) {
    }

    override fun onTapSaveAPBalance(afterPay: Boolean) {
    }

    override fun onTapSaveAPSchedule(afterPay: Boolean) {
    }

    override fun onTapEditBalanceAmount(afterPay: Boolean) {
    }

    override fun onPayInProgress() {
    }

    override fun onTapSlaveBillAccount() {
    }

    override fun onTapSlaveMasterAccount() {
    }

    override fun onInputCompletedServiceBill() {
    }

    override fun onTapSlavePhoneAccount() {
    }

    override fun onScanCardSuccess() {
    }

    override fun onTapSlavePhoneService() {
    }

    override fun onInputCompletedServicePhone() {
    }

    override fun onTapSlavePhoneSelectedService(serviceName: String) {
    }

    override fun onTapSlaveBillService() {
    }

    override fun onTapSlaveBillSelectedService(serviceName: String) {
    }

    /**
     * The afterPay flag is ignored in all the auto-payment overrides from here on.
     */
    override fun onTapBalanceTab(afterPay: Boolean) {
    }

    override fun onTapScheduleTab(afterPay: Boolean) {
    }

    override fun onAPSuccess(afterPay: Boolean) {
    }

    override fun onAPError(afterPay: Boolean) {
    }

    override fun onAPSwitched(isOn: Boolean) {
    }

    override fun onTapEditScheduleAmount(afterPay: Boolean) {
    }

    override fun onTapEditScheduleDate(afterPay: Boolean) {
    }

    override fun onTapEditBalanceLimit(afterPay: Boolean) {
    }

    override fun onTapInfoBalanceLimit(afterPay: Boolean) {
    }

    override fun onTapEditBalanceThreshold(afterPay: Boolean) {
    }

    override fun onTapInfoBalanceThreshold(afterPay: Boolean) {
    }

    override fun onButtonAPResultSettings(afterPay: Boolean) {
    }

    override fun onButtonAPSettings() {
    }

    override fun onButtonBackAP(afterPay: Boolean) {
    }

    override fun onPaymentToolBackTap() {
    }

    override fun onPaymentToolChangeTap() {
    }

    override fun onButtonCancelCheckSMSTap() {
    }

    override fun onButtonCancelCheckEmailTap() {
    }

    override fun onButtonCancelCheckDontTap() {
    }

    override fun onButtonSaveCheckSMSTap() {
    }

    override fun onButtonSaveCheckEmailTap() {
    }

    override fun onButtonSaveCheckDontTap() {
    }
}
