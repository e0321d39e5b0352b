/*
 * Runs the payment screen, from loading the amount and payment tool up to routing the result of a
 * payment. `onStart` reads the screen config from the scenario use case, sets the amount and
 * limits, publishes the config and loads payment tools. `setCurrentPaymentMethod` then derives the
 * button text, verification, fiscal, cashback, mandatory-info and auto-payment state. The pay
 * button enters `startPaymentProcess`, which picks the SBP, top-up, refill or session path; the
 * refill and session paths end in `confirmProcess`, which routes to the result, 3DS, OTP or status
 * screens. State is shared through `shareDataRepository.getSharedData()` and the `SingleLiveEvent`
 * fields, and one-shot metric flags are reset by `clearMetricsData` when the user navigates back.
 */
package ru.telvolin.paysdk.presentation.pay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal

import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentRegisterUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentUseCase
import ru.telvolin.paysdk.domain.usecase.CardIssueUseCase
import ru.telvolin.paysdk.domain.usecase.FiscalDeliveryUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.PaymentProcessUseCase
import ru.telvolin.paysdk.domain.usecase.PaymentScenarioUseCase
import ru.telvolin.paysdk.domain.usecase.PaymentToolsUseCase
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.domain.usecase.ServiceAccountUseCase
import ru.telvolin.paysdk.domain.usecase.ServiceParamsUseCase
import ru.telvolin.paysdk.domain.usecase.SuccessResultScreenVisible
import ru.telvolin.paysdk.domain.usecase.TopUpLewisConfigUseCase
import ru.telvolin.paysdk.domain.usecase.TopUpLewisUseCase
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.ext.sendMetrics
import ru.telvolin.paysdk.presentation.model.MTSPayActionMessage
import ru.telvolin.paysdk.presentation.model.MTSPayResultMessage
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentParams
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentStatusType
import ru.telvolin.paysdk.presentation.model.internal.FiscalData
import ru.telvolin.paysdk.presentation.model.internal.PaymentTools
import ru.telvolin.paysdk.presentation.model.internal.SbpStateFlow
import ru.telvolin.paysdk.presentation.model.internal.ScanCardData
import ru.telvolin.paysdk.presentation.model.internal.TopUpLewisInfo
import ru.telvolin.paysdk.presentation.pay.model.CashBackInfo
import ru.telvolin.paysdk.presentation.pay.model.MandatoryInfo
import ru.telvolin.paysdk.presentation.pay.model.PayFragmentConfig
import ru.telvolin.paysdk.presentation.pay.model.PayFragmentConfig.CreateToken
import ru.telvolin.paysdk.presentation.pay.model.PayFragmentConfig.Refill
import ru.telvolin.paysdk.presentation.pay.model.PayFragmentConfig.RefillLewis
import ru.telvolin.paysdk.presentation.pay.model.PayFragmentConfig.Session
import ru.telvolin.paysdk.presentation.pay.model.PayFragmentConfig.SubscriptionCreate
import ru.telvolin.paysdk.presentation.pay.model.PayFragmentConfig.SubscriptionRecovery
import ru.telvolin.paysdk.presentation.pay.model.PayFragmentConfig.SubscriptionToolUpdate
import ru.telvolin.paysdk.presentation.pay.model.PayFragmentPaymentToolConfig
import ru.telvolin.paysdk.presentation.pay.model.PayTextLinksState
import ru.telvolin.paysdk.presentation.pay.model.RefillServiceDescriptionInfo
import ru.telvolin.paysdk.presentation.pay.model.SubscriptionType
import ru.telvolin.paysdk.presentation.pay.model.TopUpBalanceDescription
import ru.telvolin.paysdk.presentation.pay.usecase.CardInfoUseCase
import ru.telvolin.paysdk.presentation.pay.usecase.CashBackUseCase
import ru.telvolin.paysdk.presentation.pay.usecase.PaymentToolUseCase
import ru.telvolin.paysdk.presentation.pay.usecase.getComplexType
import ru.telvolin.paysdk.presentation.sbp.model.BankStartAction
import ru.telvolin.paysdkcore.domain.model.CardDomainModel
import ru.telvolin.paysdkcore.domain.model.EWalletBindingType
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.ErrorType
import ru.telvolin.paysdkcore.domain.model.PaymentConfirmStatusType
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.PaymentMethodType
import ru.telvolin.paysdkcore.domain.model.PaymentToolComplexType
import ru.telvolin.paysdkcore.domain.model.card.info.CardInfo
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessInfo
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessToolType
import ru.telvolin.paysdkcore.domain.model.promo.CardPromoStructure
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServicesRecommendation
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeEx
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeObsEx
import ru.telvolin.paysdkuikit.InputCardFormType
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent
import ru.telvolin.paysdkuikit.ext.extPaySdkNotifyObserver
import ru.telvolin.paysdkuikit.utils.PaySdkCountDownTimer

/**
 * The fragment observes the `SingleLiveEvent` fields below, and most payment state lives in the
 * shared data object of `shareDataRepository`, which this class both reads and writes. Each Rx
 * chain runs its work on the io scheduler and its callbacks on the main thread, and is registered
 * with `untilCleared` so it is tied to the view model's lifetime.
 */
@Suppress("TooGenericExceptionCaught", "UnusedPrivateMember")
internal class PayFragmentViewModelImpl(
    private val paymentToolsUseCase: PaymentToolsUseCase,
    private val paymentProcessUseCase: PaymentProcessUseCase,
    private val serviceParamsUseCase: ServiceParamsUseCase,
    private val autoPaymentUseCase: AutoPaymentUseCase,
    private val autoPaymentRegisterUseCase: AutoPaymentRegisterUseCase,
    private val shareDataRepository: ShareDataRepository,
    private val paymentScenarioUseCase: PaymentScenarioUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val paymentToolUseCase: PaymentToolUseCase,
    private val cashBackUseCase: CashBackUseCase,
    private val successResultScreenVisible: SuccessResultScreenVisible,
    private val resultMessageUseCase: ResultMessageUseCase,
    private val fiscalDeliveryUseCase: FiscalDeliveryUseCase,
    private val cardInfoUseCase: CardInfoUseCase,
    private val metricPushEvent: MetricPushEvent,
    private val topUpLewisUseCase: TopUpLewisUseCase,
    private val serviceAccountUseCase: ServiceAccountUseCase,
    private val topUpLewisConfigUseCase: TopUpLewisConfigUseCase,
    private val cardIssueUseCase: CardIssueUseCase
) : PaySdkBaseViewModel(), PayFragmentViewModel {

    /**
     * True while payment tools are being fetched; `doOnSubscribe` raises it, and both `doFinally`
     * and the error callback lower it.
     */
    override val inProgressMethods = SingleLiveEvent<Boolean>()
    /**
     * Raised when a pay or top-up config request subscribes. Depending on the path it is lowered
     * in `doFinally`, in an error callback or in `confirmProcess`, so each new path must clear it
     * itself.
     */
    override val inProgressPay = SingleLiveEvent<Boolean>()
    override val isNeedShowAutoPayment = SingleLiveEvent<Boolean>()
    override val isAutoPaymentOn = SingleLiveEvent<Boolean>()
    override val isCashbackOn = SingleLiveEvent<Boolean>()
    override val isVerifyPayment = SingleLiveEvent<Boolean>()
    /**
     * Published by `setCurrentPaymentMethod` and read back by `updateMandatoryInfo` to find the
     * current tool's card type and mandatory info.
     */
    override val paymentTool = SingleLiveEvent<PayFragmentPaymentToolConfig>()
    override val paymentMandatoryInfo = SingleLiveEvent<MandatoryInfo?>()
    override val cardInfo = SingleLiveEvent<CardInfo?>()
    override val payAvailable = SingleLiveEvent<Boolean>()
    private val scenarioState = SingleLiveEvent<PaymentScenarioType?>()
    override val errorMethods = SingleLiveEvent<ErrorDomainModel>()
    override val errorPay = SingleLiveEvent<ErrorDomainModel>()
    private val errorParams = SingleLiveEvent<ErrorDomainModel>()
    override val isNeedShowErrorViewMethods = SingleLiveEvent<Boolean>()
    override val presettedAmount = SingleLiveEvent<BigDecimal?>()
    /**
     * Amount the user is paying, written by `setAmount` and `onAmountChanged`. It is read by the
     * limit check, the top-up check, `getFinalAmount` and the button text.
     */
    val currentAmount = SingleLiveEvent<BigDecimal>()
    override val preparedAmount = SingleLiveEvent<String>()
    override val serviceRecommendation = SingleLiveEvent<SimpleServicesRecommendation?>()
    override val refillServiceDescriptionInfo = SingleLiveEvent<RefillServiceDescriptionInfo?>()
    override val showAmountHint = SingleLiveEvent<Boolean>()
    /**
     * `setAmount` sets this to false when it replaces the amount and then back to true once
     * `presettedAmount` has been published, so the preset value is emitted only once per
     * replacement.
     */
    val isAmountChanged = SingleLiveEvent<Boolean>()
    override val titleDescription = SingleLiveEvent<String?>()
    override val fiscalDeliveryMessage = SingleLiveEvent<FiscalData?>()
    override val fragmentConfig = SingleLiveEvent<PayFragmentConfig>()
    override val currentAutoPayment = SingleLiveEvent<AutoPaymentParams?>()
    override val cleanInputCardFields = SingleLiveEvent<Boolean>()
    private val bankStartAction = SingleLiveEvent<BankStartAction?>()
    /**
     * Holds a string resource id, not text.
     */
    override val buttonPayText = SingleLiveEvent<Int>()
    override val scanCardData = SingleLiveEvent<ScanCardData>()
    override val cashBackInfo = SingleLiveEvent<CashBackInfo?>()
    override val onClosePressed = SingleLiveEvent<MTSPayResultMessage>()
    override val topUpBalanceDescription = SingleLiveEvent<TopUpBalanceDescription?>()
    /**
     * Becomes true when the 5-second pay timer fires before the payment request finishes.
     */
    override val longTimeProgress = SingleLiveEvent<Boolean>()
    override val textLinkState = SingleLiveEvent<PayTextLinksState>()
    override val cardPromo = SingleLiveEvent<CardPromoStructure?>()
    override val openLink = SingleLiveEvent<String?>()

    /**
     * Set only for a `Refill` config in `onStart`; while both limits stay null, `inLimits` always
     * returns false.
     */
    private var maxLimits: BigDecimal? = null
    private var minLimits: BigDecimal? = null
    /**
     * Timer started with each payment request and cancelled by `cancel3DSTimer`.
     */
    private var timer3Ds: PaySdkCountDownTimer? = null
    /**
     * Makes the banner-shown events fire once until `clearMetricsData` resets it.
     */
    private var isSentEventShowBanner = false
    /**
     * Current BIN lookup; `getCardInfo` disposes it before starting a new one so only the latest
     * lookup can write `cardInfo`.
     */
    private var cardInfoDisposable: Disposable? = null

    /**
     * Loads payment tools once per shared-data lifetime and then applies the current tool.
     */
    override fun getPaymentMethods() {
        isNeedShowErrorViewMethods.value = false

        // When shared data already holds payment methods, no request is made and the current tool
        // is applied directly.
        if (shareDataRepository.getSharedData().paymentTools.paymentMethods != null) {
            setCurrentPaymentMethod()
            return
        }

        (paymentToolsUseCase.getPaymentTools()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { inProgressMethods.value = true }
            .doFinally { inProgressMethods.value = false }
            .paySdkSubscribeObsEx({
                // For refill, the service-params request starts in parallel. Its success calls
                // `setCurrentPaymentMethod` again, so the tool is applied twice, the second time
                // with auto-payment data present.
                if (shareDataRepository.getSharedData().scenarioType == PaymentScenarioType.REFILL) {
                    sendServiceParams()
                }
                setCurrentPaymentMethod()
            }, {
                // Fatal errors leave for the result screen; other errors show the inline error
                // view and record the message in analytics.
                it.sendMetrics()
                inProgressMethods.value = false
                if (it.payError.errorIsFatal) {
                    showFatalError()
                } else {
                    analyticsUseCase.onErrorStep2(it.payError.getErrorMessage())
                    errorMethods.value = it.payError
                    isNeedShowErrorViewMethods.value = true
                }
            })).untilCleared()
    }

    override fun onScanCardClicked() {
        MTSPaySdkUI.instance.navigationRouter.showScanCardRootFragment()
    }

    /**
     * Picks the button text from the config type first, then lets the tool override it. Example:
     * with a `Refill` config and an SBP tool, the SBP text wins. `RefillLewis` leaves the previous
     * text unchanged.
     */
    private fun updateButtonPayText() {
        fragmentConfig.value?.let { config ->
            when (config) {
                is SubscriptionCreate,
                is SubscriptionRecovery,
                is Session,
                is Refill -> buttonPayText.value = R.string.pay_sdk_button_pay_text
                is CreateToken -> buttonPayText.value = if (config.isVerifyPayment) {
                    R.string.pay_sdk_button_pay_text_save
                } else {
                    R.string.pay_sdk_button_pay_text
                }
                is SubscriptionToolUpdate -> buttonPayText.value = R.string.pay_sdk_button_pay_text_save
                is RefillLewis -> Unit
            }
        }
        // SBP takes precedence over the top-up branch, and in that case `topUpBalanceDescription`
        // keeps its previous value.
        if (paymentToolUseCase.currentPaymentTool?.cardType == PaymentMethodType.SBP) {
            buttonPayText.value = R.string.pay_sdk_button_pay_sbp
        } else if (isNeedLewisRefill() && hasTopUpLewisConfig()) {
            buttonPayText.value = R.string.pay_sdk_button_pay_text_refill_and_pay
            val currentPaymentTool = paymentToolUseCase.currentPaymentTool
            // A fixed title is used when the tool has no subtitle.
            val paymentToolTitle = currentPaymentTool?.subTitle ?: "Демо Кошелёк"
            val currentBalance = paymentToolUseCase.currentPaymentTool?.balance?.amount
            // Shortfall is amount minus balance. Example: amount 1000 and balance 300 give 700. It
            // falls back to zero when either value is missing.
            val amountForTransfer = currentBalance?.let { currentAmount.value?.subtract(it) } ?: BigDecimal.ZERO
            topUpBalanceDescription.value = TopUpBalanceDescription.NotEnoughBalance(
                titleCard = paymentToolTitle,
                topUpAmount = amountForTransfer
            )
        } else {
            // Any case that is neither SBP nor a top-up resets the description to the
            // empty-balance state.
            topUpBalanceDescription.value = TopUpBalanceDescription.EmptyBalance
        }
    }

    /**
     * True only for the `MTS_DENGI_BANK_CARD` complex type, with a known balance and amount and
     * the amount strictly above the balance. Example: a balance of 500 and an amount of 500 give
     * false, while 500.01 gives true; `>` compares by value, so scale does not matter.
     */
    private fun isNeedLewisRefill(): Boolean {
        val currentMtsMoneyToolBalance = if (paymentToolUseCase.currentPaymentTool?.complexType ==
            PaymentToolComplexType.MTS_DENGI_BANK_CARD
        ) {
            paymentToolUseCase.currentPaymentTool?.balance?.amount
        } else {
            return false
        }
        val currentAmount = currentAmount.value

        return currentMtsMoneyToolBalance != null && currentAmount != null &&
                currentAmount > currentMtsMoneyToolBalance
    }

    /**
     * Presence of the config stored by `getTopUpLewisConfig`; it is null after a failed or empty
     * config response.
     */
    private fun hasTopUpLewisConfig(): Boolean {
        return shareDataRepository.getSharedData().topUpLewisInfo != null
    }

    /**
     * Applies the current payment tool and recomputes every piece of state derived from it. It is
     * called after tool loading, after service params, after a non-fatal error on a
     * mobile-commerce tool, and by `getPaymentMethods` when tools are already loaded.
     */
    private fun setCurrentPaymentMethod() {
        // A missing tool in shared data signals the fragment to clear any typed card fields.
        if (shareDataRepository.getSharedData().paymentTools.currentPaymentTool == null) {
            cleanInputCardFields.value = true
        }

        // Reset on every tool change; only the top-up path in `startPaymentProcess` sets it back
        // to true.
        shareDataRepository.getSharedData().payWithTopUpLewis = false
        paymentToolUseCase.currentPaymentTool?.let {
            val paymentToolConfig = PayFragmentPaymentToolConfig(
                paymentToolUseCase.isNoHaveMorePaymentTools(),
                it
            )
            if (paymentToolConfig.paymentMethodTool.cardType == PaymentMethodType.NEW_CARD) {
                // Scan data is consumed once: it is published and then cleaned so a later call
                // cannot refill the fields with stale data.
                if (paymentToolUseCase.getScanCardData() != null) {
                    scanCardData.value = paymentToolUseCase.getScanCardData()
                    paymentToolUseCase.cleanScanCardData()
                }
                cardInfo.value = paymentToolUseCase.cardInfo
            }

            paymentTool.value = paymentToolConfig

            // Shown only in the refill scenario when the selected auto-payment params are
            // available and the tool allows auto-payment. On the first pass `currentAutoPayment`
            // may still be null, which hides the option.
            isNeedShowAutoPayment.value =
                shareDataRepository.getSharedData().scenarioType == PaymentScenarioType.REFILL &&
                        currentAutoPayment.value?.isAvailable == true &&
                        it.isAutoPaymentAvailable

            // Verification applies to bound or general e-wallet cards and to a new card;
            // `checkIsVerifyPayment` also requires the config flag.
            val isVerifyPaymentTool =
                it.eWalletBinding?.bindingType == EWalletBindingType.BOUND_CARD ||
                        it.eWalletBinding?.bindingType == EWalletBindingType.GENERAL_CARD ||
                        paymentToolConfig.paymentMethodTool.cardType == PaymentMethodType.NEW_CARD

            checkIsVerifyPayment(isVerifyPaymentTool)

            updateFiscalDeliveryInfo(it.isFiscalDeliveryAvailable)

            // For this complex type, the button text is set later by the config request's
            // `doFinally`, so it reflects whether a top-up config arrived. A null id is sent as an
            // empty string.
            if (it.complexType == PaymentToolComplexType.MTS_DENGI_BANK_CARD) {
                getTopUpLewisConfig(it.id ?: "")
            } else {
                updateButtonPayText()
            }
        }
        // These run even when there is no current tool, so availability, cashback and mandatory
        // info still get refreshed.
        updatePayAvailable()
        checkCashBackAvailable()
        updateMandatoryInfo()

        // Each screen-shown metric is sent once per visit; the flags are reset in
        // `clearMetricsData`. A null scenario sends nothing.
        when (shareDataRepository.getSharedData().scenarioType) {
            PaymentScenarioType.REFILL -> {
                if (!isSentMetricReceivedPaymentTools) {
                    metricPushEvent.pushRefillPaymentToolsShow(
                        isAuthUser = shareDataRepository.getSharedData().simpleRefillInit?.payerData?.isAuthUser,
                        paymentTool = shareDataRepository.getSharedData().paymentTools.currentPaymentTool,
                        btnEditAvailable = !paymentToolUseCase.isNoHaveMorePaymentTools()
                    )
                    isSentMetricReceivedPaymentTools = true
                }
            }
            null -> Unit
            else -> {
                if (!isSentMetricShowSdk) {
                    metricPushEvent.pushSdkShow(
                        isAuthUser = shareDataRepository.getSharedData().paymentInfo?.payerData?.isAuthUser,
                        paymentTool = shareDataRepository.getSharedData().paymentTools.currentPaymentTool,
                        btnEditAvailable = !paymentToolUseCase.isNoHaveMorePaymentTools(),
                        isRefill = false,
                    )
                    isSentMetricShowSdk = true
                }

            }
        }
    }

    /**
     * For a new card, mandatory info from the BIN lookup takes priority over the tool's own info.
     * The result is always wrapped, even when null, so observers receive a value. It ends by
     * refreshing auto-payment.
     */
    private fun updateMandatoryInfo() {
        val mandatoryInfo = if (paymentTool.value?.paymentMethodTool?.cardType == PaymentMethodType.NEW_CARD &&
            cardInfo.value?.paymentMandatoryInfo != null
        ) {
            cardInfo.value?.paymentMandatoryInfo
        } else {
            paymentTool.value?.paymentMethodTool?.paymentMandatoryInfo
        }
        paymentMandatoryInfo.value = MandatoryInfo(mandatoryInfo)
        updateAutoPayment()
    }

    /**
     * Makes the first fiscal-visible metric fire once per visit; later ones fire only on a tool
     * change.
     */
    private var isSentMetricFiscalVisible = false

    /**
     * Writes the tool's fiscal support into the stored fiscal data, then republishes the stored
     * copy.
     */
    private fun updateFiscalDeliveryInfo(isPaymentToolSupportFiscalDeliveryCheck: Boolean) {
        fiscalDeliveryUseCase.saveCheckData(
            fiscalDeliveryUseCase.getFiscalData().copy(isAvailable = isPaymentToolSupportFiscalDeliveryCheck)
        )
        fiscalDeliveryMessage.value = fiscalDeliveryUseCase.getFiscalData()
        // `isPaymentToolChange` is first so it runs on every call and keeps `oldPaymentMethod`
        // current; if it were second, the tool tracking would stop once the flag is true.
        if (isPaymentToolChange() || !isSentMetricFiscalVisible) {
            metricPushEvent.pushFiscalVisible(
                destination = fiscalDeliveryMessage.value?.fiscalType,
                isAvailable = isPaymentToolSupportFiscalDeliveryCheck
            )
            isSentMetricFiscalVisible = true
        }
    }

    /**
     * Verification needs both the config flag and a verifiable tool; it is false while no config
     * is published.
     */
    private fun checkIsVerifyPayment(isVerifyPaymentTool: Boolean) {
        isVerifyPayment.value = fragmentConfig.value?.let {
            it.isVerifyPayment && isVerifyPaymentTool
        } ?: false
    }

    /**
     * On success, stores the params and initialises auto-payments with the known amount. It then
     * reapplies the tool so the auto-payment UI appears, and loads the card-issue promo. A failure
     * is only reported to analytics, and the screen stays usable without auto-payment.
     */
    private fun sendServiceParams() {
        (serviceParamsUseCase.sendServiceParams()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .paySdkSubscribeEx({
                shareDataRepository.getSharedData().params = it
                autoPaymentUseCase.initAutoPayments()
                // The amount is pushed only if one is already set;
                // `updateCurrentAutoPaymentAmount` covers later changes.
                currentAmount.value?.let { amount -> autoPaymentUseCase.updateAutoPaymentAmount(amount) }
                updateAutoPayment()
                setCurrentPaymentMethod()
                getCardIssue()
            }, {
                analyticsUseCase.onErrorStep2(it.payError.getErrorMessage())
            })).untilCleared()
    }

    /**
     * `==` on `BigDecimal` uses `equals`, which compares scale, so 100 and 100.00 count as a
     * change. After a change the auto-payment amount and pay availability (and so the button text)
     * are recomputed.
     */
    override fun onAmountChanged(amount: BigDecimal) {
        if (currentAmount.value == amount) return

        currentAmount.value = amount
        updateCurrentAutoPaymentAmount(amount)
        updatePayAvailable()
    }

    /**
     * Branch order is SBP first, then top-up-and-pay, then refill, and otherwise a session
     * payment. Nothing happens when shared data has no current tool. The final amount is stored
     * before branching so every path reads it from shared data.
     */
    private fun startPaymentProcess() {
        errorPay.value = null
        val finalAmount = getFinalAmount()
        shareDataRepository.getSharedData().amount = finalAmount
        val currentPaymentTool = shareDataRepository.getSharedData().paymentTools.currentPaymentTool
        currentPaymentTool?.let { paymentTool ->
            if (paymentTool.cardType == PaymentMethodType.SBP) {
                pushOntTapButtonPay()
                MTSPaySdkUI.instance.navigationRouter.showSBPPayFragment()
                return
            }
            // Top-up size is final amount minus balance. Example: final 1200 and balance 1000 give
            // 200. It is null when either value is missing.
            val topUpAmount = paymentToolUseCase.currentPaymentTool
                ?.balance?.amount?.let { finalAmount?.subtract(it) }

            // `isNeedLewisRefill` compares `currentAmount`, while `topUpAmount` uses the final
            // amount, which may include cashback. That is why a positive top-up is also required.
            if (isNeedLewisRefill() && hasTopUpLewisConfig() &&
                topUpAmount != null && topUpAmount > BigDecimal.ZERO
            ) {
                shareDataRepository.getSharedData().payWithTopUpLewis = true
                metricPushEvent.pushOnTapButtonPayWithLewisTopUp(
                    currentTool = shareDataRepository.getSharedData().paymentTools.currentPaymentTool
                )
                startTopUpLewisSession(topUpAmount)
                return
            }
            // Refill needs a non-null final amount; otherwise the session path is used.
            if (shareDataRepository.getSharedData().scenarioType == PaymentScenarioType.REFILL &&
                finalAmount != null
            ) {
                pushOntTapButtonPay()
                startRefillPaymentProcess()
            } else {
                pushOntTapButtonPay()
                startSessionPaymentProcess()
            }
        }
    }

    private fun pushOntTapButtonPay() {
        metricPushEvent.pushOnTapButtonPay(shareDataRepository.getSharedData().paymentTools.currentPaymentTool)
    }

    /**
     * Runs only when a top-up config is stored. It sends a copy of that config with the shortfall
     * as amount, and on success stores the returned info and opens the SBP screen. There is no
     * `doFinally`, so `inProgressPay` is lowered by hand in each outcome.
     */
    private fun startTopUpLewisSession(amount: BigDecimal) {
        shareDataRepository.getSharedData().topUpLewisInfo?.let { topUpLewisInfo ->
            (topUpLewisUseCase.startTopUpLewisSession(
                topUpLewisInfo.copy(amount = amount)
            )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { inProgressPay.value = true }
                .paySdkSubscribeEx({
                    shareDataRepository.getSharedData().topUpLewisInfo = it
                    inProgressPay.value = false
                    MTSPaySdkUI.instance.navigationRouter.showSBPPayFragment()
                }, {
                    // This error type continues straight into the refill payment. Progress stays
                    // raised because the refill chain raises it again on subscribe.
                    if (it.payError.errorType == ErrorType.ERROR_SUCCESS_BALANCE_MONEY_RETURN) {
                        startRefillPaymentProcess()
                    } else {
                        it.sendMetrics()
                        showNonFatalError(it.payError)
                        inProgressPay.value = false
                    }
                })).untilCleared()
        }
    }

    /**
     * Loads the top-up config for the given tool id and stores it as `topUpLewisInfo`, with the
     * master-account phone. Null configs or an error clear the stored info.
     */
    private fun getTopUpLewisConfig(toolIdOrdinal: String) {
        (topUpLewisConfigUseCase.getTopUpLewisConfig(toolIdOrdinal)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { inProgressPay.value = true }
            .doFinally {
                inProgressPay.value = false
                updateButtonPayText()
            }
            .paySdkSubscribeEx({
                val configs = it.configs
                if (configs != null) {
                    shareDataRepository.getSharedData().topUpLewisInfo = TopUpLewisInfo(
                        phone = serviceAccountUseCase.getMasterAccountPhone(),
                        clientId = toolIdOrdinal,
                        balanceTimeout = configs.balanceTimeout,
                        cardId = configs.cardId,
                        serviceToken = configs.serviceToken
                    )
                } else {
                    shareDataRepository.getSharedData().topUpLewisInfo = null
                }
            }, {
                shareDataRepository.getSharedData().topUpLewisInfo = null
            })).untilCleared()
    }

    /**
     * Only a `Session` in the `PAYMENT` scenario can charge the cashback-adjusted amount, falling
     * back to the entered amount when none is set. Example: an entered 1000 with
     * `amountWithCashBack` of 900 charges 900.
     */
    private fun getFinalAmount(): BigDecimal? {
        val configFragment = fragmentConfig.value

        return if (configFragment is Session &&
                paymentScenarioUseCase.getScenarioType() == PaymentScenarioType.PAYMENT) {
            configFragment.amountConfig.amountWithCashBack ?: currentAmount.value
        } else {
            currentAmount.value
        }
    }

    /**
     * Progress and the long-wait timer start on subscribe and both stop in `doFinally`. Success
     * hands the response to `confirmProcess`.
     */
    private fun startSessionPaymentProcess() {
        (paymentProcessUseCase.startPaymentProcess()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    inProgressPay.value = true
                    start3DSTimer()
                }
                .doFinally {
                    inProgressPay.value = false
                    cancel3DSTimer()
                }
                .paySdkSubscribeEx({
                    confirmProcess(it)
                }, {
                    it.sendMetrics()
                    if (it.payError.errorIsFatal) {
                        showFatalError()
                    } else {
                        showNonFatalError(it.payError)
                    }
                })).untilCleared()
    }

    /**
     * Selects the params for the current auto-payment type and picks a promo for the tool's
     * complex type, falling back to the default promo. It publishes the params and switch state,
     * or null when no auto-payments exist.
     */
    private fun updateAutoPayment() {
        shareDataRepository.getSharedData().availableAutoPayments?.let { autoPaymentData ->
            val autoPaymentParams = autoPaymentData.autoPaymentParams[autoPaymentData.currentAutoPaymentType]
            val promo = autoPaymentParams?.paymentToolPromo?.let {
                shareDataRepository.getSharedData().paymentTools.getComplexType()?.type?.let { type -> it[type] }
            }
            autoPaymentParams?.currentPromo = promo ?: autoPaymentParams?.defaultPromo
            // An existing choice, including one set by `buttonAutoPaymentSwitched`, is kept; only
            // an unset value takes the recommended checkbox state, or false.
            autoPaymentData.isAutoPaymentOn = autoPaymentData.isAutoPaymentOn
                ?: (shareDataRepository.getSharedData().params?.autoPayment?.recommendation?.checkboxIsSelected
                    ?: false)
            isAutoPaymentOn.value = autoPaymentData.isAutoPaymentOn
            currentAutoPayment.value = autoPaymentParams
        } ?: run {
            currentAutoPayment.value = null
        }
    }

    /**
     * Follows the payment amount only until the user has changed the auto-payment amount
     * themselves.
     */
    private fun updateCurrentAutoPaymentAmount(amount: BigDecimal) {
        shareDataRepository.getSharedData().availableAutoPayments?.let { autoPaymentData ->
            val autoPaymentParams = autoPaymentData.autoPaymentParams[autoPaymentData.currentAutoPaymentType]
            if (autoPaymentParams != null && !autoPaymentParams.isAmountChanged) {
                autoPaymentParams.amount = amount
                updateAutoPayment()
            }
        }
    }

    /**
     * Sends service params first and chains the payment start, so the payment never starts if the
     * params request fails. `doFinally` stops only the timer; progress is lowered by the error
     * callback or `confirmProcess`.
     */
    private fun startRefillPaymentProcess() {
        (serviceParamsUseCase.sendServiceParams()
                .flatMap { paymentProcessUseCase.startPaymentProcess() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    inProgressPay.value = true
                    start3DSTimer()
                }
                .doFinally {
                    cancel3DSTimer()
                }
                .paySdkSubscribeEx({
                    // Registration is attempted only for a finished payment with a result and only
                    // when the use case says it is needed; confirmation requests skip it.
                    if (autoPaymentRegisterUseCase.isShouldRegisterAutoPayment() && it.result != null) {
                        registerAutoPayment(it)
                    } else {
                        confirmProcess(it)
                    }
                }, {
                    it.sendMetrics()
                    inProgressPay.value = false
                    if (it.payError.errorIsFatal) {
                        showFatalError()
                    } else {
                        showNonFatalError(it.payError)
                    }
                })).untilCleared()
    }

    /**
     * Records the registration outcome as a status. `confirmProcess` runs from `doFinally` in both
     * cases, so the payment result is shown whether or not registration succeeds.
     */
    private fun registerAutoPayment(paymentProcessData: PaymentProcessInfo) {
        (autoPaymentRegisterUseCase.registerAutoPayment(false)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doFinally { confirmProcess(paymentProcessData) }
            .paySdkSubscribeEx({
                autoPaymentRegisterUseCase.setAutoPaymentRegisterResult(AutoPaymentStatusType.REGISTER_SUCCESS)
            }, {
                autoPaymentRegisterUseCase.setAutoPaymentRegisterResult(AutoPaymentStatusType.REGISTER_ERROR)
            })).untilCleared()
    }

    /**
     * A `result` means the payment finished and a `confirm` means further confirmation is
     * required. When both are null, only progress, the timer and input metrics are reset.
     */
    private fun confirmProcess(paymentProcessInfo: PaymentProcessInfo) {
        inProgressPay.value = false
        isSendMetricInputEvents = false
        // Also cancels the timer because the refill path calls this before its own `doFinally`; a
        // second cancel is a no-op once the timer is null.
        cancel3DSTimer()
        if (paymentProcessInfo.result != null) {
            // A mobile-commerce payment still in progress opens the status screen without storing
            // a result.
            if (paymentProcessInfo.result?.status == PaymentConfirmStatusType.IN_PROGRESS &&
                paymentToolUseCase.currentPaymentTool?.complexType ==
                PaymentToolComplexType.EXT_MOBILE_COMMERCE) {
                MTSPaySdkUI.instance.navigationRouter.showStatusPayFragment()
                return
            }
            shareDataRepository.getSharedData().paymentSuccessResult = paymentProcessInfo.result
            if (successResultScreenVisible.isNeedShowSuccessScreen()) {
                MTSPaySdkUI.instance.navigationRouter.showResultPayScreen()
            }  else  {
                // With the success screen disabled, the SDK closes at once through the same path
                // as the close button.
                onClosePressed()
            }
        } else if (paymentProcessInfo.confirm != null) {
            paymentProcessInfo.confirm?.tool?.let {
                // Confirm info replaces the stored one only when present, and the previous input
                // type is cleared along with it.
                if (it.getConfirmInfo() != null) {
                    shareDataRepository.getSharedData().confirmInputType = null
                    shareDataRepository.getSharedData().paymentProcessConfirmInfo = it.getConfirmInfo()
                }
                // 3DS variants and external auth share one confirmation screen, OTP has its own,
                // and other tool types navigate nowhere.
                when (it.type) {
                    PaymentProcessToolType.CARD3DS,
                    PaymentProcessToolType.CARD3DS2,
                    PaymentProcessToolType.EXT_AUTH -> {
                        MTSPaySdkUI.instance.navigationRouter.showConfirm3DSFragment()
                    }
                    PaymentProcessToolType.OTP -> {
                        MTSPaySdkUI.instance.navigationRouter.showConfirmOTPFragment()
                    }
                    else -> {}
                }
            }
        }
    }

    /** Установить данные платежного средства.
     * @param cardDisplayName отображаемое название карты
     * @param cardNumber номер карты
     * @param cardDateMonth срок действия: месяц
     * @param cardDateYear срок действия: год
     * @param cardCvc CVC код
     */
    override fun setNewCardData(
        cardDisplayName: String,
        cardNumber: String,
        cardDateMonth: String,
        cardDateYear: String,
        cardCvc: String
    ) {
        // The card is attached only when shared data has a current tool; availability is
        // recomputed either way.
        shareDataRepository.getSharedData().paymentTools.currentPaymentTool?.let {
            it.card = CardDomainModel(
                cardDisplayName,
                cardNumber,
                cardDateMonth,
                cardDateYear,
                cardCvc,
                true
            )
        }
        shareDataRepository.getSharedData().paymentTools.currentPaymentTool?.let {
            it.setPaymentToolTitle(cardDisplayName)
        }
        updatePayAvailable()
    }

    /**
     * Очистить данные платежного средства.
     */
    override fun clearNewCardData() {
        // Removing the card makes a new-card tool unpayable in `updatePayAvailable`.
        shareDataRepository.getSharedData().paymentTools.currentPaymentTool?.let {
            it.card = null
        }
        updatePayAvailable()
    }

    /**
     * A new-card tool without an entered card is always unpayable. Otherwise paying is allowed
     * when the amount is within the limits. The button text is refreshed each time because the
     * top-up shortfall depends on the amount.
     */
    private fun updatePayAvailable() {
        payAvailable.value =
            if (shareDataRepository.getSharedData().paymentTools.currentPaymentTool?.cardType ==
                PaymentMethodType.NEW_CARD &&
                shareDataRepository.getSharedData().paymentTools.currentPaymentTool?.card == null
            ) {
                false
            } else {
                !inLimits()
            }
        updateButtonPayText()
    }

    /**
     * Returns true when the amount is outside the bounds. Example: with min 1 and max 15000, an
     * amount of 0.5 gives true, so paying is blocked, while 100 gives false. When a limit is set,
     * `currentAmount` must be non-null.
     */
    private fun inLimits(): Boolean {
        var result = false
        minLimits?.let {
            if (currentAmount.value!! < it) {
                result = true
            }
        }
        maxLimits?.let {
            if (currentAmount.value!! > it) {
                result = true
            }
        }
        return result
    }

    override fun buttonPayClicked() {
        analyticsUseCase.onButtonPayTap()
        startPaymentProcess()
    }

    override fun buttonAutoPaymentSettingsClicked() {
        analyticsUseCase.onButtonAPSettings()
        MTSPaySdkUI.instance.navigationRouter.showAutoPaymentFragment()
    }

    /**
     * Analytics fire only for a real change or when no auto-payment data exists. The choice is
     * stored on the shared data, where `updateAutoPayment` keeps it.
     */
    override fun buttonAutoPaymentSwitched(isOn: Boolean) {
        val currentSwitcher = shareDataRepository.getSharedData().availableAutoPayments

        if (currentSwitcher == null || isOn != currentSwitcher.isAutoPaymentOn) {
            analyticsUseCase.onAPSwitched(isOn)
        }

        shareDataRepository.getSharedData().availableAutoPayments?.isAutoPaymentOn = isOn
        if (isOn) {
            metricPushEvent.pushAutoPaymentConnectBefore()
        }
    }

    override fun onCheckClicked() {
        metricPushEvent.pushOnTapFiscal()
        MTSPaySdkUI.instance.navigationRouter.showCheckFragment()
    }

    /**
     * Returns true to consume back when the service was not presetted; false leaves back handling
     * to the caller.
     */
    override fun onBackPressed(): Boolean {
        if (!shareDataRepository.getSharedData().isPresettedServise) {
            onBackButtonPressed()
            return true
        }
        return false
    }

    /**
     * Clears the service-specific shared data, the one-shot metric flags, the link state and the
     * promo before returning to service selection.
     */
    private fun onBackButtonPressed() {
        cleanServiceParams()
        clearMetricsData()
        textLinkState.value = null
        cardPromo.value = null
        if (shareDataRepository.getSharedData().backToInputFragment) {
            shareDataRepository.getInitOptions().refillOptions
        }
        if (shareDataRepository.getSharedData().backToInputFragment) {
            shareDataRepository.getInitOptions().refillOptions
        }
        MTSPaySdkUI.instance.navigationRouter.showServiceRootFragment()
    }

    override fun onChangeServiceClicked() {
        analyticsUseCase.onChangeServiceClicked()
        onBackButtonPressed()
    }

    /**
     * On pause, if the SBP default flow has started, the flow state is switched to `OPEN_APP`.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                if (paymentScenarioUseCase.isSbpDefaultStarted()) {
                    paymentScenarioUseCase.setSbpFlow(SbpStateFlow.OPEN_APP)
                }
            }
            else -> Unit
        }
    }

    /**
     * Resets service selection and replaces the payment tools with a fresh `PaymentTools` along
     * with the auto-payment data.
     */
    private fun cleanServiceParams() {
        with(shareDataRepository.getSharedData()) {
            serviceDescriptionInfo = null
            isPresettedServise = false
            paymentTools = PaymentTools()
            availableAutoPayments = null
        }
    }

    /**
     * Disables input metrics, records close events and publishes the result message for the
     * fragment.
     */
    override fun onClosePressed() {
        isSendMetricInputEvents = false
        analyticsUseCase.onPaySuccess()
        analyticsUseCase.onButtonCloseSDKStep1()
        metricPushEvent.pushUserClosePaymentScreen()
        onClosePressed.value = resultMessageUseCase.getResultMessage()
    }

    /**
     * Entry point each time the screen starts. It returns early to the SBP status screen when the
     * scenario needs it.
     */
    override fun onStart() {
        if (paymentScenarioUseCase.isNeedShowSBPScreen()) {
            showSBPPayStatusScreen()
            return
        }

        // Link state is created once; on later starts, observers are notified again with the
        // existing value.
        if (textLinkState.value == null) {
            textLinkState.value = PayTextLinksState()
        } else {
            textLinkState.extPaySdkNotifyObserver()
        }

        if (cardPromo.value != null) {
            cardPromo.extPaySdkNotifyObserver()
        }
        openLink.value = null

        // The config must be published before `updateAutoPayment` and `getPaymentMethods`, because
        // `setCurrentPaymentMethod` reads it for verification, button text and cashback.
        paymentScenarioUseCase.getPayFragmentConfig().also { config ->

            if (config is Refill) {
                refillServiceDescriptionInfo.value = config.serviceDescriptionInfo
            } else {
                titleDescription.value = config.title
            }

            when (config) {
                is Refill -> {
                    serviceRecommendation.value = config.serviceRecommendation
                    setAmount(config.amountConfig.currentAmount)
                    // With no minimum configured, amounts below 1 make paying unavailable.
                    minLimits = config.minLimits ?: BigDecimal.ONE
                    maxLimits = config.maxLimits
                    isAutoPaymentOn.value = config.isAutoPaymentOn
                    if (!isSentMetricAmountSet) {
                        metricPushEvent.pushRefillOnSetAmount(config.amountType)
                        isSentMetricAmountSet = true
                    }
                }
                is Session -> setAmount(config.amountConfig.currentAmount)
                is CreateToken -> setAmount(config.amountConfig.currentAmount)
                is SubscriptionCreate -> { }
                is SubscriptionRecovery -> { }
                is SubscriptionToolUpdate -> { }
                is RefillLewis -> Unit
            }
            fragmentConfig.value = config
            updateAutoPayment()
            getPaymentMethods()
        }
    }

    private var isSentMetricAmountSet = false

    /**
     * The amount-edit metric fires when the field loses focus.
     */
    override fun amountInputFocusChange(isFocused: Boolean) {
        if (!isFocused) {
            metricPushEvent.pushRefillOnEditAmount()
        }
    }

    override fun paymentToolTipShowed() {
        paymentToolUseCase.toolTipShowed()
    }

    /**
     * Publishes cashback as unavailable when the tool, config or loyalty data is missing or the
     * user is not registered. A session with zero cashback is also unavailable. If the tool is not
     * loyalty-enabled, the previous value is kept.
     */
    private fun checkCashBackAvailable() {
        val paymentTool = paymentToolUseCase.currentPaymentTool

        val paymentLoyalty = cashBackUseCase.getPaymentLoyalty()
        val config = fragmentConfig.value
        if (paymentTool == null ||
            config == null ||
            paymentLoyalty == null ||
            !paymentLoyalty.isUserRegistered
        ) {
            cashBackInfo.value = CashBackInfo.Unavailable
        } else if (config is Session && paymentLoyalty.info?.cashbackValue?.compareTo(BigDecimal.ZERO) == 0) {
                cashBackInfo.value = CashBackInfo.Unavailable
        } else if (paymentTool.isLoyaltyAvailable) {
            // A trial subscription computes cashback on zero. Any other config type, such as
            // `Refill`, returns here and skips the shared-data updates below.
            val currentAmount = when (config) {
                is SubscriptionToolUpdate -> config.amountConfig.currentAmount
                is SubscriptionRecovery -> config.amountConfig.currentAmount
                is SubscriptionCreate -> when (config.subscriptionType) {
                    SubscriptionType.TRIAL -> BigDecimal.ZERO
                    SubscriptionType.PLAIN,
                    SubscriptionType.PLAIN_DISCOUNT,
                    SubscriptionType.PROMO_PERIOD,
                    SubscriptionType.PROMO_DATE -> config.amountConfig.currentAmount
                }
                is Session -> config.amountConfig.currentAmount
                is CreateToken -> config.amountConfig.currentAmount
                else -> return
            }
            cashBackInfo.value = cashBackUseCase.getCashBackInfo(currentAmount ?: BigDecimal.ZERO)
        }

        // Shared data stores the cashback amount to use only while cashback is available.
        shareDataRepository.getSharedData().cashBackUseAmount = when (val data = cashBackInfo.value) {
            is CashBackInfo.Available -> data.useCashBack
            CashBackInfo.Unavailable -> null
            null -> null
        }

        if (cashBackInfo.value is CashBackInfo.Available && !isSentMetricCashbackShow) {
            metricPushEvent.pushCashbackShow()
            isSentMetricCashbackShow = true
        }
        isCashbackOn.value = shareDataRepository.getSharedData().isCashBackOn
    }

    /**
     * Only an actual toggle with available cashback rebuilds the config through the scenario use
     * case with the new flag. The flag and events are recorded on every click.
     */
    override fun onCashBackClicked(isOn: Boolean) {
        if (isOn != shareDataRepository.getSharedData().isCashBackOn) {
            val config = fragmentConfig.value
            val cashBackInfo = cashBackInfo.value
            if (config != null && cashBackInfo != null && cashBackInfo is CashBackInfo.Available) {
                fragmentConfig.value = paymentScenarioUseCase
                    .updateFragmentConfig(config, cashBackInfo.useCashBack, isOn)
            }
        }
        shareDataRepository.getSharedData().isCashBackOn = isOn
        analyticsUseCase.onCashbackSwitched(isOn)
        metricPushEvent.pushCashbackSwitched(isOn)
    }

    /**
     * Replaces the amount only per `needChangeAmount`. It publishes the preset once, then stores
     * the amount in shared data.
     */
    override fun setAmount(amount: BigDecimal) {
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
        if (shareDataRepository.getSharedData().scenarioType == PaymentScenarioType.REFILL) {
            // The hint shows when the recommended amount equals the current one by value.
            showAmountHint.value = serviceRecommendation.value?.amount != null &&
                    serviceRecommendation.value?.amount?.compareTo(currentAmount.value!!) == 0
        }
    }

    override fun changePaymentToolsClicked() {
        analyticsUseCase.onPaymentToolChangeTap()
        metricPushEvent.pushOnTapPaymentTools()
        MTSPaySdkUI.instance.navigationRouter.showPaymentToolsFragment()
    }

    private fun showSBPPayStatusScreen() {
        isSendMetricInputEvents = false
        MTSPaySdkUI.instance.navigationRouter.showSBPPayStatusFragment()
    }

    /**
     * Position 0 counts as out-of-debts only after `setOutOfDebs` was called.
     */
    override fun onPreparedAmountClicked(amount: String, position: Int) {
        preparedAmount.value = amount
        analyticsUseCase.onPreparedAmountTap(amount)
        metricPushEvent.pushRefillOnPreparedAmountTap(isOutOfDebs(position))
    }

    override fun onInputCardFormChanged(inputFormCardFormType: InputCardFormType) {
        analyticsUseCase.onInputCardFormChanged(inputFormCardFormType)
    }

    /**
     * Input metrics stop after a payment result, a close, a fatal error or the SBP status screen.
     */
    override fun onInputCardChanged(inputFormCardFormType: InputCardFormType, isValid: Boolean) {
        if (isSendMetricInputEvents) {
            metricPushEvent.pushNewCardInputFormChanged(inputFormCardFormType, isValid)
        }
    }

    override fun onAutoPaymentLinkClick() {
        // When no link state exists yet, `copy` is skipped and the value stays null.
        textLinkState.value = textLinkState.value?.copy(isAutoPaymentVisited = true)
    }

    override fun onCommissionLinkClick() {
        textLinkState.value = textLinkState.value?.copy(isCommissionVisited = true)
    }

    override fun onAgreementLinkClick() {
        textLinkState.value = textLinkState.value?.copy(isAgreementVisited = true)
    }

    /**
     * A lookup needs at least six characters and uses only the first six. Example: "12345678"
     * looks up "123456". An existing card info stops a new request. Shorter input clears stored
     * info, and lookup errors are ignored.
     */
    override fun getCardInfo(bin: String) {
        if (bin.length >= 6) {
            if (paymentToolUseCase.cardInfo != null) return
            cardInfoDisposable?.dispose()
            val cardBin = bin.substring(0, 6)
            cardInfoDisposable = (cardInfoUseCase.getCardInfo(cardBin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .paySdkSubscribeEx({
                    cardInfo.value = it
                    updateMandatoryInfo()
                }) { }).untilCleared()
        } else if (paymentToolUseCase.cardInfo != null) {
            paymentToolUseCase.cleanCardInfo()
            cardInfo.value = null
            updateMandatoryInfo()
        }
    }

    /**
     * Banner-shown events fire once per visit.
     */
    override fun onShowCardPromo(cardPromoStructure: CardPromoStructure) {
        if (isSentEventShowBanner.not()) {
            analyticsUseCase.onShowBannerStep2(cardPromoStructure)
            metricPushEvent.pushShowGhostCard(cardPromoStructure)
            isSentEventShowBanner = true
        }
    }

    /**
     * The tap metric is always sent. A `Lewis` promo closes the SDK with a result message that
     * carries an action message only in the refill scenario; otherwise a non-empty external URL is
     * published for the fragment to open.
     */
    override fun onCardPromoClick(cardPromoStructure: CardPromoStructure) {
        metricPushEvent.pushOnTapGhostCard(cardPromoStructure)
        if (cardIssueUseCase.isLewisPromoAction(cardPromoStructure)) {
            analyticsUseCase.onTapBannerStep2(cardPromoStructure)
            shareDataRepository.getInitOptions().refillOptions
            shareDataRepository.getInitOptions().refillOptions
            val message = when (shareDataRepository.getSharedData().scenarioType) {
                PaymentScenarioType.REFILL -> MTSPayActionMessage(4, null)
                else -> null
            }
            onClosePressed.value = resultMessageUseCase.getResultMessage(message)
        } else if (cardPromoStructure.action.extSystemUrl.isNullOrEmpty().not()) {
            openLink.value = cardPromoStructure.action.extSystemUrl
        }
    }

    /**
     * Fatal errors stop input metrics and go to the result screen.
     */
    private fun showFatalError() {
        isSendMetricInputEvents = false
        MTSPaySdkUI.instance.navigationRouter.showResultPayScreen()
    }

    /**
     * A mobile-commerce tool that fails is removed and a new tool is applied before the error is
     * published.
     */
    private fun showNonFatalError(error: ErrorDomainModel) {
        if (paymentToolUseCase.currentPaymentTool?.complexType == PaymentToolComplexType.EXT_MOBILE_COMMERCE) {
            paymentToolsUseCase.removeExtMobileCommerce()
            setCurrentPaymentMethod()
        }
        analyticsUseCase.onErrorStep2(error.getErrorMessage())
        errorPay.value = error
    }

    /**
     * Replaces the amount when none is set yet, or when the current amount still equals the stored
     * pay amount and the new one differs. Example: with a pay amount of 500, current 500 and new
     * 700, it replaces; after the user has set 650, it keeps 650.
     */
    private fun needChangeAmount(amount: BigDecimal): Boolean {
        val currentAmount = currentAmount.value
        return currentAmount == null ||
                currentAmount == shareDataRepository.getSharedData().payAmount &&
                amount != shareDataRepository.getSharedData().payAmount
    }

    /**
     * Starts a 5000 ms timer; when it finishes, it raises `longTimeProgress` and records
     * analytics.
     */
    private fun start3DSTimer() {
        longTimeProgress.value = false
        timer3Ds = PaySdkCountDownTimer(5000L)
        timer3Ds?.countDownTimerFinished = {
            longTimeProgress.value = true
            analyticsUseCase.onPayInProgress()
        }
        timer3Ds?.start()
    }

    /**
     * Cancels without notifying, so the finish callback cannot raise `longTimeProgress` after the
     * request has ended.
     */
    private fun cancel3DSTimer() {
        longTimeProgress.value = false
        timer3Ds?.cancelWithOutNotify()
        timer3Ds = null
    }

    /**
     * Last tool seen by `isPaymentToolChange`; null after `clearMetricsData`, so the next check
     * reports a change.
     */
    private var oldPaymentMethod: PaymentMethodTool? = null
    private var isSendMetricInputEvents = true
    private var isSentMetricReceivedPaymentTools = false

    /**
     * Returns true when the shared current tool differs from the last one seen, and records it, so
     * two calls in a row return true and then false.
     */
    private fun isPaymentToolChange(): Boolean {
        return if (oldPaymentMethod != shareDataRepository.getSharedData().paymentTools.currentPaymentTool) {
            oldPaymentMethod = shareDataRepository.getSharedData().paymentTools.currentPaymentTool
            true
        } else {
            false
        }
    }

    /**
     * Publishes the promo structure, or null on error so no stale banner remains.
     */
    private fun getCardIssue() {
        (cardIssueUseCase.getCardIssue()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .paySdkSubscribeEx({
                cardPromo.value = it.structure
            }, {
                cardPromo.value = null
            })).untilCleared()
    }

    private var isSentMetricShowSdk = false
    private var isSentMetricCashbackShow = false

    /**
     * Resets the once-per-visit metric flags; `isSendMetricInputEvents` is not reset here.
     */
    private fun clearMetricsData() {
        isUseOutOfDebs = false
        isSentMetricAmountSet = false
        isSentMetricReceivedPaymentTools = false
        isSentMetricFiscalVisible = false
        oldPaymentMethod = null
        isSentMetricShowSdk = false
        isSentMetricCashbackShow = false
        isSentEventShowBanner = false
    }

    private fun isOutOfDebs(position: Int): Boolean {
        return isUseOutOfDebs && position == 0
    }

    private var isUseOutOfDebs = false

    override fun setOutOfDebs() {
        // Marks that the prepared amount at position 0 is the out-of-debts amount
        isUseOutOfDebs = true
    }
}
