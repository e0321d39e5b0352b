/*
 * Defines the methods and state streams of the payment screen's view model. Callers invoke the
 * methods for user actions and lifecycle events, and they observe the LiveData properties for the
 * resulting state. State flows one way because every property is typed as read-only LiveData, so
 * observers cannot post values back. Progress and error streams are split between the payment
 * itself and the loading of payment methods.
 */
package ru.telvolin.paysdk.presentation.pay

import androidx.lifecycle.LiveData
import java.math.BigDecimal
import ru.telvolin.paysdk.presentation.model.MTSPayResultMessage
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentParams
import ru.telvolin.paysdk.presentation.model.internal.FiscalData
import ru.telvolin.paysdk.presentation.model.internal.ScanCardData
import ru.telvolin.paysdk.presentation.pay.model.CashBackInfo
import ru.telvolin.paysdk.presentation.pay.model.MandatoryInfo
import ru.telvolin.paysdk.presentation.pay.model.PayFragmentConfig
import ru.telvolin.paysdk.presentation.pay.model.PayFragmentPaymentToolConfig
import ru.telvolin.paysdk.presentation.pay.model.PayTextLinksState
import ru.telvolin.paysdk.presentation.pay.model.RefillServiceDescriptionInfo
import ru.telvolin.paysdk.presentation.pay.model.TopUpBalanceDescription
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.card.info.CardInfo
import ru.telvolin.paysdkcore.domain.model.promo.CardPromoStructure
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServicesRecommendation
import ru.telvolin.paysdkuikit.InputCardFormType

internal interface PayFragmentViewModel {

    fun onStart()

    fun onAmountChanged(amount: BigDecimal)

    /**
     * Unlike onAmountChanged, a prepared amount arrives as text together with its position in the
     * list.
     */
    fun onPreparedAmountClicked(amount: String, position: Int)

    /**
     * Card details arrive as five separate strings, with the expiry split into month and year.
     */
    fun setNewCardData(
        cardDisplayName: String,
        cardNumber: String,
        cardDateMonth: String,
        cardDateYear: String,
        cardCvc: String
    )

    fun clearNewCardData()

    fun buttonPayClicked()

    fun onInputCardFormChanged(inputFormCardFormType: InputCardFormType)

    /**
     * Carries a validity flag alongside the form type, which onInputCardFormChanged does not.
     */
    fun onInputCardChanged(inputFormCardFormType: InputCardFormType, isValid: Boolean)

    fun onScanCardClicked()

    fun onClosePressed()

    fun paymentToolTipShowed()

    /**
     * The only method here that returns a value, so the caller gets this Boolean directly and not
     * through a LiveData stream.
     */
    fun onBackPressed(): Boolean

    fun amountInputFocusChange(isFocused: Boolean)

    fun changePaymentToolsClicked()

    fun onCheckClicked()

    fun onCardPromoClick(cardPromoStructure: CardPromoStructure)

    fun onShowCardPromo(cardPromoStructure: CardPromoStructure)

    fun onAgreementLinkClick()

    fun onCommissionLinkClick()

    fun getCardInfo(bin: String)

    /**
     * PayFragmentPaymentMethodsRequest calls this each time it is invoked or asked to reload.
     */
    fun getPaymentMethods()

    fun onChangeServiceClicked()

    fun buttonAutoPaymentSwitched(isOn: Boolean)

    fun onCashBackClicked(isOn: Boolean)

    fun buttonAutoPaymentSettingsClicked()

    fun onAutoPaymentLinkClick()

    fun setAmount(amount: BigDecimal)

    fun setOutOfDebs()

    /**
     * Progress is exposed per operation, with separate flags for paying and for loading methods,
     * plus longTimeProgress.
     */
    val inProgressPay: LiveData<Boolean>
    val inProgressMethods: LiveData<Boolean>
    val longTimeProgress: LiveData<Boolean>

    val paymentTool: LiveData<PayFragmentPaymentToolConfig>
    val textLinkState: LiveData<PayTextLinksState>

    val errorPay: LiveData<ErrorDomainModel>
    val errorMethods: LiveData<ErrorDomainModel>
    /**
     * Nullable, so observers must handle null as well as a CardInfo.
     */
    val cardInfo: LiveData<CardInfo?>

    /**
     * Shares its name with the onClosePressed method, which Kotlin allows for a function and a
     * property; this property carries an MTSPayResultMessage.
     */
    val onClosePressed: LiveData<MTSPayResultMessage>
    val isVerifyPayment: LiveData<Boolean>

    val payAvailable: LiveData<Boolean>
    val cleanInputCardFields: LiveData<Boolean>
    val scanCardData: LiveData<ScanCardData>
    val cardPromo: LiveData<CardPromoStructure?>
    val serviceRecommendation: LiveData<SimpleServicesRecommendation?>
    val isNeedShowAutoPayment: LiveData<Boolean>
    val showAmountHint: LiveData<Boolean>

    val isAutoPaymentOn: LiveData<Boolean>
    val isCashbackOn: LiveData<Boolean>
    val paymentMandatoryInfo: LiveData<MandatoryInfo?>
    /**
     * Holds the PayFragmentConfig type that PayFragmentViewState.setScenarioStateType switches on.
     */
    val fragmentConfig: LiveData<PayFragmentConfig>

    val preparedAmount: LiveData<String?>
    val titleDescription: LiveData<String?>
    val presettedAmount: LiveData<BigDecimal?>

    val buttonPayText: LiveData<Int?>

    val cashBackInfo: LiveData<CashBackInfo?>
    val currentAutoPayment: LiveData<AutoPaymentParams?>
    /**
     * A nullable Boolean, so observers can see three states: true, false and null.
     */
    val isNeedShowErrorViewMethods: LiveData<Boolean?>
    val openLink: LiveData<String?>
    val refillServiceDescriptionInfo: LiveData<RefillServiceDescriptionInfo?>
    val fiscalDeliveryMessage: LiveData<FiscalData?>
    val topUpBalanceDescription: LiveData<TopUpBalanceDescription?>
}
