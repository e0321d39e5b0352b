/*
 * Declares one method per analytics event across the payment flow: the opening screen, payment
 * results, the second step, auto-payment settings and results, linked bill and phone accounts, and
 * the Lewis bank-selection screens. Callers report a user action or screen state by calling the
 * matching method. Some methods pass details such as a banner structure, button type, amount,
 * error text or service name. Many auto-payment methods carry an afterPay flag alongside the
 * event.
 */
package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.presentation.result.model.ButtonType
import ru.telvolin.paysdkcore.domain.model.promo.CardPromoStructure
import ru.telvolin.paysdkuikit.InputCardFormType

/**
 * Отправляет события аналитики.
 */
internal interface AnalyticsUseCase {

    //----------------------------------
    // STEP 1
    //----------------------------------

    fun sendOpenEvent()

    /**
     * The shown-banner and tapped-banner events both take the banner's CardPromoStructure, so one
     * banner can be tracked through both.
     */
    fun onShowBannerStep2(cardPromoStructure: CardPromoStructure)

    fun onTapBannerStep2(cardPromoStructure: CardPromoStructure)

    fun onTapOpenAPResult(afterPay: Boolean)

    /**
     * One method covers every result-screen button; the ButtonType argument picks which one was
     * tapped.
     */
    fun onTapResultButton(buttonType: ButtonType)

    fun onButtonCloseSDKStep1()

    fun onButtonPayTap()

    //----------------------------------
    // PAY RESULT
    //----------------------------------

    fun onPaySuccess()

    fun onPayError()

    //----------------------------------
    // STEP 2
    //----------------------------------

    fun onChangeServiceClicked()

    fun onPaymentToolTap()

    /**
     * The amount arrives as a String, not as a parsed number.
     */
    fun onPreparedAmountTap(amount: String)

    fun onTapCheckSMSChannel()

    fun onTapCheckEmailChannel()

    fun onTapCheckDontSend()

    /**
     * Error events take plain text rather than an ErrorDomainModel.
     */
    fun onErrorStep2(error: String)

    fun onShowLewisBannerStep3()

    fun onTapLewisBannerStep3()

    fun sendSDKLewisShow()

    fun sdkLewisOnTapPreparedAmount()

    fun onInputEmailFormCheckCompleted()

    fun onInputPhoneFormCheckCompleted()

    //----------------------------------
    // AUTO_PAY SETTINGS
    //----------------------------------

    fun onTapSaveAPBalance(afterPay: Boolean)

    fun onTapSaveAPSchedule(afterPay: Boolean)

    fun onTapEditBalanceAmount(afterPay: Boolean)

    /**
     * Reports which card form field changed through InputCardFormType rather than through one
     * method per field.
     */
    fun onInputCardFormChanged(inputCardFormType: InputCardFormType)

    //----------------------------------
    // LOADING
    //----------------------------------

    fun onPayInProgress()

    // ----
    // ERRORS
    // ----
    fun onErrorStep1(error: String)

    //----------------------------------
    // SLAVE MASTER BILL ACCOUNT
    //----------------------------------
    fun onTapSlaveBillAccount()

    fun onTapSlaveMasterAccount()

    fun onInputCompletedServiceBill()

    fun onTapSlavePhoneAccount()

    fun onScanCardSuccess()

    fun onTapSlavePhoneService()

    fun onInputCompletedServicePhone()

    /**
     * The selected-service events carry the service name; the plain tap events carry nothing.
     */
    fun onTapSlavePhoneSelectedService(serviceName: String)

    fun onTapSlaveBillService()

    fun onTapSlaveBillSelectedService(serviceName: String)

    // ----
    // AUTOPAY SETUP
    // ----
    fun onTapBalanceTab(afterPay: Boolean)

    /**
     * Tab events carry the same afterPay flag as the other auto-payment events.
     */
    fun onTapScheduleTab(afterPay: Boolean)

    // ----
    // AUTOPAY RESULT
    // ----
    fun onAPSuccess(afterPay: Boolean)

    fun onAPError(afterPay: Boolean)

    /**
     * Switch events take the new isOn state instead of using separate on and off methods.
     */
    fun onAPSwitched(isOn: Boolean)

    fun onCashbackSwitched(isOn: Boolean)

    fun onTapEditScheduleAmount(afterPay: Boolean)

    fun onTapEditScheduleDate(afterPay: Boolean)

    fun onTapEditBalanceLimit(afterPay: Boolean)

    fun onTapInfoBalanceLimit(afterPay: Boolean)

    fun onTapEditBalanceThreshold(afterPay: Boolean)

    fun onTapInfoBalanceThreshold(afterPay: Boolean)

    fun onButtonAPResultSettings(afterPay: Boolean)

    fun onButtonAPSettings()

    fun onButtonBackAP(afterPay: Boolean)

    fun onPaymentToolBackTap()

    fun onPaymentToolChangeTap()

    fun onButtonCancelCheckSMSTap()

    fun onButtonCancelCheckEmailTap()

    fun onButtonCancelCheckDontTap()

    fun onButtonSaveCheckSMSTap()

    fun onButtonSaveCheckEmailTap()

    fun onButtonSaveCheckDontTap()

    //----------------------------------
    // LEWIS SDK
    //----------------------------------
    fun sdkLewisOnShowBanksScreen()

    /**
     * The bank name is nullable, so implementations must accept a call with no name.
     */
    fun sdkLewisOnSelectBank(bankName: String?)

    fun sdkLewisOnTapShowAllBanks()

    fun sdkLewisOnTapButtonSelectBank()

    fun sdkLewisOnTapCloseSelectBankScreen()

    fun sdkLewisOnTapBackSelectBankScreen()

    fun sdkLewisOnShowContinueInBankScreen()

    fun sdkLewisOnTapCloseContinueInBankScreen()

    fun sdkLewisOnTapBackContinueInBankScreen()

    fun sdkLewisOnTapButtonRepeat()

    fun sdkLewisOnTapCloseResultSuccessScreen()

    fun sdkLewisOnTapCloseResultFailureScreen()

    fun sdkLewisOnExceededMaxLimit()

    fun sdkLewisOnTapCloseLewisScreen()

    fun sdkLewisOnShowResultScreen()

    fun sdkLewisOnAmountInput()

}
