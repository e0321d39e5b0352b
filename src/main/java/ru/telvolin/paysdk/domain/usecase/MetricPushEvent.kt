/*
 * Declares an internal contract of one-way reporting methods: each takes plain values describing a
 * step of a payment session and returns Unit, so a caller hands data over and gets nothing back to
 * act on. How each call is recorded or sent is left to implementations, and the contract fixes no
 * order of calls and holds no shared state. Nullable parameters, such as the payment tool or
 * fiscal destination, let a caller report an event even when that value is absent.
 */
package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.presentation.model.internal.FiscalType
import ru.telvolin.paysdk.presentation.pay.model.AmountType
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.promo.CardPromoStructure
import ru.telvolin.paysdkuikit.InputCardFormType

/**
 * The suppression silences the static-analysis rule on member count, since every event method sits
 * on this one interface.
 */
@Suppress( "TooManyFunctions")
internal interface MetricPushEvent {

    fun pushAutoPaymentConnectSuccess()
    fun pushAutoPaymentConnectBefore()
    fun pushAutoPaymentConnectAfter()

    fun pushOnTapGhostCard(cardPromoStructure: CardPromoStructure)
    fun pushNewCardInputFormChanged(inputForm: InputCardFormType, isValid: Boolean)
    fun pushSuccessPay(withTopUpLewis: Boolean)
    fun pushOnTapButtonPay(currentTool: PaymentMethodTool?)
    fun pushOnTapButtonPayWithLewisTopUp(currentTool: PaymentMethodTool?)
    fun pushPaymentToolsOnTapBackButton()
    fun pushPaymentToolsSelectTool(currentTool: PaymentMethodTool?)
    fun pushDirectToBankPage()
    fun pushOnTapBank(bankName: String?)
    fun pushOnTapShowAllBanks()
    fun pushShowGhostCard(cardPromoStructure: CardPromoStructure)
    fun pushOtpShow()
    fun pushOtpOnTapResendCodeButton()
    /**
     * The auth flag and edit flag are nullable, so an unknown state can be passed, while isRefill
     * must always be given.
     */
    fun pushSdkShow(
        isAuthUser: Boolean?,
        paymentTool: PaymentMethodTool?,
        btnEditAvailable: Boolean?,
        isRefill: Boolean
    )

    fun pushOnTapPaymentTools()
    fun pushDestroySdkEvent()
    fun pushInitSdkEvent(serviceToken: String?, host: String?)
    /**
     * The message may be null but stackTrace may not, so callers must supply trace text even when
     * an error has no message.
     */
    fun pushInternalError(message: String?, stackTrace: String)
    fun pushExternalError(errorCode: String, isFatal: Boolean)
    fun pushOnTapFiscal()
    fun pushFiscalVisible(destination: FiscalType?, isAvailable: Boolean)
    fun pushFiscalOnTapSaveButton(fiscalType: FiscalType)
    fun pushOnTapBanner(bannerAlias: String)
    fun pushShowBanner(bannerAlias: String)
    fun pushFiscalOnEmailInput()
    fun pushFiscalOnPhoneInput()
    fun pushFiscalOnTapBackButton()

    fun pushUserCloseErrorScreen()
    fun pushUserCloseFiscalScreen()
    fun pushUserClosePaymentToolsScreen()
    fun pushUserCloseSuccessScreen()
    fun pushUserCloseMobileCommerceScreen()
    fun pushUserCloseRequisiteSelectionScreen()
    fun pushUserCloseServiceSelectionScreen()
    fun pushUserCloseFailureScreen()

    fun pushUserCloseInitScreen()
    fun pushUserClosePaymentScreen()
    fun pushUserCloseOtpScreen()
    fun pushUserClose3dsScreen()
    fun pushUserCloseAutPaymentScreen()
    fun pushUserCloseSbpScreen()
    fun pushUserCloseLewisPaymentScreen()

    fun pushRefillOnSetAmount(type: AmountType)
    fun pushRefillOnEditAmount()
    fun pushRefillPaymentToolsShow(
        isAuthUser: Boolean?,
        paymentTool: PaymentMethodTool?,
        btnEditAvailable: Boolean
    )

    fun pushRefillOnPreparedAmountTap(isOutOfDebs: Boolean)
    fun pushCashbackShow()
    fun pushCashbackSwitched(isOn: Boolean)

    fun pushServiceSelectMaster()
    fun pushServiceSelectSlave()
    fun pushServiceInput(isValid: Boolean)
    fun pushServiceSelectPhone()
    fun pushServiceSelectBill()
    fun pushServiceSelectItem(serviceId: String)
    fun pushUserCloseAutoPaymentOtpScreen()

    fun pushShowSBPScreen()
}
