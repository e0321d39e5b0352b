/*
 * Backs the refill screen that pays through SBP, exposing its state as SingleLiveEvent fields.
 * onStart builds a RefillLewis config from the service params in ShareDataRepository's shared
 * data, seeds the amount, stores the min and max limits and loads the payment tools, and it must
 * run before any limit check. Amount edits go through onAmountChanged into updatePayAvailable. A
 * pay click stores the amount in shared data and opens the SBP screen. Boolean flags keep
 * analytics and metric events from being sent more than once.
 */
package ru.telvolin.paysdk.presentation.pay.lewis

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal

import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.PaymentScenarioUseCase
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.ext.cleanFractionalParts
import ru.telvolin.paysdk.presentation.model.MTSPayResultMessage
import ru.telvolin.paysdk.presentation.pay.lewis.usecase.LewisPaymentToolUseCase
import ru.telvolin.paysdk.presentation.pay.lewis.usecase.LewisPaymentToolsUseCase
import ru.telvolin.paysdk.presentation.pay.lewis.usecase.LewisServiceParamsUseCase
import ru.telvolin.paysdk.presentation.pay.model.AmountType
import ru.telvolin.paysdk.presentation.pay.model.PayAmountConfig
import ru.telvolin.paysdk.presentation.pay.model.PayFragmentConfig
import ru.telvolin.paysdk.presentation.pay.model.PayFragmentPaymentToolConfig
import ru.telvolin.paysdk.presentation.pay.model.PayTextLinksState
import ru.telvolin.paysdk.presentation.sbp.model.BankStartAction
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.PaymentMethodType
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeEx
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeObsEx
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent
import ru.telvolin.paysdkuikit.ext.extPaySdkNotifyObserver

@Suppress("TooManyFunctions")
internal class LewisRefillFragmentViewModelImpl(
    private val paymentToolsUseCase: LewisPaymentToolsUseCase,
    private val serviceParamsUseCase: LewisServiceParamsUseCase,
    private val shareDataRepository: ShareDataRepository,
    private val paymentToolUseCase: LewisPaymentToolUseCase,
    private val resultMessageUseCase: ResultMessageUseCase,
    private val paymentScenarioUseCase: PaymentScenarioUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val metricPushEvent: MetricPushEvent
) : PaySdkBaseViewModel(), LewisRefillFragmentViewModel {
    override val inProgressMethods = SingleLiveEvent<Boolean>()
    override val inProgressPay = SingleLiveEvent<Boolean>()
    override val paymentTool = SingleLiveEvent<PayFragmentPaymentToolConfig>()
    override val payAvailable = SingleLiveEvent<Boolean>()
    override val errorPay = SingleLiveEvent<ErrorDomainModel>()
    private val errorParams = SingleLiveEvent<ErrorDomainModel>()
    val currentAmount = SingleLiveEvent<BigDecimal>()
    override val preparedAmount: SingleLiveEvent<String> = SingleLiveEvent<String>()
    override val presettedAmount: SingleLiveEvent<BigDecimal> = SingleLiveEvent<BigDecimal>()
    val isAmountChanged = SingleLiveEvent<Boolean>()
    private val titleDescription = SingleLiveEvent<String>()
    override val fragmentConfig = SingleLiveEvent<PayFragmentConfig.RefillLewis>()
    private val bankStartAction = SingleLiveEvent<BankStartAction>()
    override val buttonPayText = SingleLiveEvent<Int>()
    override val onClosePressed = SingleLiveEvent<MTSPayResultMessage>()
    override val textLinkState = SingleLiveEvent<PayTextLinksState>()

    /**
     * Set in onStart. While they are null, inLimits treats that bound as unbounded.
     */
    private var minLimits: BigDecimal? = null
    private var maxLimits: BigDecimal? = null
    /**
     * Reset by onBackPressed, so the amount-set metric is pushed again on the next onStart.
     */
    private var isSentMetricAmountSet = false
    private var isSentAnalyticsShowError = false
    private var isNeedSendAnalyticsUserChangeAmount = false
    private var isSentAnalyticsShowScreen = false
    /**
     * True only while onPreparedAmountClicked assigns preparedAmount, so amount changes made
     * during that call do not count as user input.
     */
    private var isUsePreparedAmount = false

    /**
     * If shared data already holds payment methods, the current tool is only re-applied. Otherwise
     * the tools load on io, with inProgressMethods true until the stream finishes.
     */
    fun getPaymentMethods() {
        if (shareDataRepository.getSharedData().paymentTools.paymentMethods != null) {
            setCurrentPaymentMethod()
            return
        }

        val disp = paymentToolsUseCase.getPaymentTools()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { inProgressMethods.value = true }
            .doFinally { inProgressMethods.value = false }
            .paySdkSubscribeObsEx({
                // Service params are requested only after tools load. Their success path calls
                // setCurrentPaymentMethod again, so the tool and pay state refresh twice.
                sendServiceParams()
                setCurrentPaymentMethod()
            }) {
                // The error path clears progress itself, on top of doFinally.
                inProgressMethods.value = false
            }
        disp.untilCleared()
    }

    private fun updateButtonPayText() {
        buttonPayText.value = R.string.pay_sdk_lewis_button_pay_sbp
    }

    /**
     * Publishes a tool config only when a current tool exists. Pay availability and button text
     * refresh even when it does not.
     */
    private fun setCurrentPaymentMethod() {
        paymentToolUseCase.getCurrentPaymentTool()?.let {
            val domain = PayFragmentPaymentToolConfig(
                paymentToolUseCase.isNoHaveMorePaymentTools(), it
            )
            paymentTool.value = domain
        }
        updatePayAvailable()
        updateButtonPayText()
    }

    private fun sendServiceParams() {
        // Stores the loaded params in shared data. A failure goes only to errorParams, which
        // nothing here observes.
        val disp = serviceParamsUseCase.sendServiceParams()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .paySdkSubscribeEx({ params ->
                shareDataRepository.getSharedData().params = params
                setCurrentPaymentMethod()
            }) {
                errorParams.value = it.payError
            }

        disp.untilCleared()
    }

    override fun onAmountChanged(amount: BigDecimal) {
        // Equal amounts are ignored, so repeated input sends no event and no recheck.
        if (currentAmount.value == amount) return
        if (!isUsePreparedAmount) {
            isNeedSendAnalyticsUserChangeAmount = true
        }
        currentAmount.value = amount
        updatePayAvailable()
    }

    /**
     * errorPay is cleared first so an earlier error does not remain shown. Only SBP tools
     * navigate; any other card type does nothing.
     */
    private fun startPaymentProcess() {
        errorPay.value = null
        val payment = shareDataRepository.getSharedData().paymentTools.currentPaymentTool
        val money = currentAmount.value

        payment?.let {
            // The SBP screen reads the amount from shared data, so it is written before
            // navigating.
            shareDataRepository.getSharedData().amount = money
            when (payment.cardType) {
                PaymentMethodType.SBP -> {
                    MTSPaySdkUI.getInstance().getNavigationRouter().showSBPPayFragment()
                }

                else -> {}
            }
        }
    }

    /**
     * A NEW_CARD tool with no card is never payable. Otherwise payment is allowed when the amount
     * is within the limits.
     */
    private fun updatePayAvailable() {
        payAvailable.value = when {
            shareDataRepository.getSharedData().paymentTools.currentPaymentTool?.cardType == PaymentMethodType.NEW_CARD &&
                    shareDataRepository.getSharedData().paymentTools.currentPaymentTool?.card == null -> false

            else -> inLimits().not()
        }
    }

    /**
     * Returns true when the amount is outside the limits, despite the name. With min 1 and max
     * 1000, an amount of 0.5 or 1500 gives true, and 500 gives false. Once a limit is set,
     * currentAmount must be non-null or the !! throws.
     */
    private fun inLimits(): Boolean {
        val min = minLimits?.let {
            currentAmount.value!! < it
        } ?: false

        val max = maxLimits?.let {
            currentAmount.value!! > it
        } ?: false
        return min || max
    }

    override fun buttonPayClicked() {
        analyticsUseCase.sdkLewisOnTapButtonSelectBank()
        metricPushEvent.pushOnTapButtonPay(shareDataRepository.getSharedData().paymentTools.currentPaymentTool)
        startPaymentProcess()
    }

    /**
     * Returning false leaves the back press unhandled for presetted services. Otherwise the screen
     * closes and the amount metric is re-armed.
     */
    override fun onBackPressed(): Boolean {
        val isPresettedServise = shareDataRepository.getSharedData().isPresettedServise
        if (isPresettedServise) {
            return false
        }

        onBackButtonPressed()
        isSentMetricAmountSet = false
        return true
    }

    private fun onBackButtonPressed() {
        onClosePressed()
    }

    /**
     * Publishes the result message for the host and records the close in analytics and metrics.
     */
    override fun onClosePressed() {
        onClosePressed.value = resultMessageUseCase.getResultMessage()
        analyticsUseCase.sdkLewisOnTapCloseLewisScreen()
        metricPushEvent.pushUserCloseLewisPaymentScreen()
    }

    override fun onStart() {
        sendShowAnalytics()

        // The first start creates the link state. Later starts re-notify observers so a recreated
        // view gets the existing state, including isAgreementVisited.
        if (textLinkState.value == null) {
            textLinkState.value = PayTextLinksState()
        } else {
            textLinkState.extPaySdkNotifyObserver()
        }
        shareDataRepository.getInitOptions().lewisOptions
        shareDataRepository.getInitOptions().lewisOptions
        val descr = "MIR ··" + null + " по номеру " + null
        // A missing minimum falls back to 1, and the maximum may stay null, meaning no upper
        // bound.
        val min = shareDataRepository.getSharedData().servicesParams?.amountLimit?.min ?: BigDecimal.ONE
        val max = shareDataRepository.getSharedData().servicesParams?.amountLimit?.max
        val amountType = AmountType.DEFAULT

        val fragmentConfig = PayFragmentConfig.RefillLewis(min, max, amountType, getLewisAmountConfig(), descr)
        // The amount is set before the limits and before getPaymentMethods, whose callbacks read
        // currentAmount in inLimits.
        setAmount(fragmentConfig.amountConfig.currentAmount)

        minLimits = fragmentConfig.minLimits ?: BigDecimal.ONE
        maxLimits = fragmentConfig.maxLimits
        getPaymentMethods()
        this.fragmentConfig.value = fragmentConfig
        if (!isSentMetricAmountSet) {
            metricPushEvent.pushRefillOnSetAmount(fragmentConfig.amountType)
            isSentMetricAmountSet = true
        }
    }

    /**
     * Without a recommendation the starting amount is 550, passed through cleanFractionalParts.
     */
    private fun getLewisAmountConfig(): PayAmountConfig {
        val min = shareDataRepository.getSharedData().servicesParams?.amountLimit?.min ?: BigDecimal.ONE
        val max = shareDataRepository.getSharedData().servicesParams?.amountLimit?.max ?: BigDecimal(1000000)

        shareDataRepository.getInitOptions().lewisOptions

        val recommendedAmount =
            shareDataRepository.getSharedData().servicesParams?.recommendation?.amount ?: BigDecimal(550)

        return PayAmountConfig(
            currentAmount = recommendedAmount.cleanFractionalParts()
        )
    }

    /**
     * Marks currentAmount as presetted after a change, copies it into presettedAmount and
     * payAmount, and always mirrors it into shared amount. For example, with no current value and
     * amount 550, both payAmount and amount become 550.
     */
    fun setAmount(amount: BigDecimal) {
        if (needChangeAmount(amount)) {
            currentAmount.value = amount
            isAmountChanged.value = false
        }
        if (currentAmount.value != null && isAmountChanged.value != true) {
            isAmountChanged.value = true
            presettedAmount.value = currentAmount.value
            shareDataRepository.getSharedData().payAmount = currentAmount.value
        }
        shareDataRepository.getSharedData().amount = currentAmount.value
    }

    /**
     * Only a different prepared amount is reported. Tapping the same chip again still re-sets the
     * value but sends no analytics.
     */
    override fun onPreparedAmountClicked(amount: String) {
        if (amount != preparedAmount.value) {
            analyticsUseCase.sdkLewisOnTapPreparedAmount()
            metricPushEvent.pushRefillOnPreparedAmountTap(false)
        }
        isUsePreparedAmount = true
        preparedAmount.value = amount
        isUsePreparedAmount = false
        isNeedSendAnalyticsUserChangeAmount = false
    }

    override fun onAgreementLinkClick() {
        textLinkState.value = textLinkState.value?.copy(isAgreementVisited = true)
    }

    /**
     * Reports the max-limit error once per exceed episode. For example, inputs (true, true),
     * (true, true), (false, false), (true, true) send two events, because the false isExceeded
     * re-arms the flag.
     */
    override fun onExceededMaxLimit(isMaxLimit: Boolean, isExceeded: Boolean) {
        if (isSentAnalyticsShowError.not() && isMaxLimit) {
            analyticsUseCase.sdkLewisOnExceededMaxLimit()
            isSentAnalyticsShowError = true
        } else if (isExceeded.not()) {
            isSentAnalyticsShowError = false
        }
    }

    /**
     * Sends input analytics only if onAmountChanged saw a change outside a prepared-amount tap.
     */
    override fun onAmountChangedEvent() {
        if (isNeedSendAnalyticsUserChangeAmount) {
            analyticsUseCase.sdkLewisOnAmountInput()
            metricPushEvent.pushRefillOnEditAmount()
        }
    }

    /**
     * Returns true when there is no amount yet. Returns false when the user has moved away from
     * payAmount or the new amount equals it. For example, with payAmount 550: current 550 and new
     * 700 gives true, but current 600 and new 700 gives false, so the user's value stays.
     */
    private fun needChangeAmount(amount: BigDecimal): Boolean {
        return when {
            currentAmount.value == null -> true
            currentAmount.value != shareDataRepository.getSharedData().payAmount ||
                    amount == shareDataRepository.getSharedData().payAmount -> false

            else -> true
        }
    }

    /**
     * The screen-shown event is sent once per view model, however often onStart runs.
     */
    private fun sendShowAnalytics() {
        if (isSentAnalyticsShowScreen.not()) {
            analyticsUseCase.sendSDKLewisShow()
            isSentAnalyticsShowScreen = true
        }
    }
}
