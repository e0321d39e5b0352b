/*
 * Runs the auto-payment settings screen. onStart loads the offered auto-payment variants and the
 * preselected one from AutoPaymentUseCase into SingleLiveEvent holders. Tab picks and input
 * callbacks then update private fields and re-check whether saving is allowed. On save, the edited
 * values are copied into the selected AutoPaymentParams and stored. After that it either registers
 * the auto-payment off the main thread and routes to OTP confirmation or the result screen, or
 * shows a toast and navigates back. Most taps also send an analytics event flagged with
 * isRegisterAfterResultScreen().
 */
package ru.telvolin.paysdk.presentation.autopayment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.Calendar
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentRegisterUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.ext.sendMetrics
import ru.telvolin.paysdk.presentation.autopayment.model.AutoPaymentFragmentMessage
import ru.telvolin.paysdk.presentation.model.MTSPayResultMessage
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentParams
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentStatusType
import ru.telvolin.paysdkcore.domain.model.simple.params.AutoPaymentLimitBalance
import ru.telvolin.paysdkcore.domain.model.simple.params.AutoPaymentLimitSchedule
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeEx
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent

internal class AutoPaymentFragmentViewModelImpl(
    private val autoPaymentUseCase: AutoPaymentUseCase,
    private val autoPaymentRegisterUseCase: AutoPaymentRegisterUseCase,
    private val resultMessageUseCase: ResultMessageUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val metricPushEvent: MetricPushEvent
) : PaySdkBaseViewModel(), AutoPaymentFragmentViewModel {

    /**
     * The handlers write screen state through the getters below, so the view and this class share
     * the same holder objects.
     */
    private val availableAutoPayments = SingleLiveEvent<List<AutoPaymentParams>>()
    private val autoPaymentFragmentMessage = SingleLiveEvent<AutoPaymentFragmentMessage>()
    private val currentAutoPayment = SingleLiveEvent<AutoPaymentParams>()
    private val initialCalendar = SingleLiveEvent<Calendar?>()
    private val saveAvailable = SingleLiveEvent<Boolean>()
    private val currentTabPosition = SingleLiveEvent<Int?>()
    private val showSaveToast = SingleLiveEvent<Boolean>()
    private val inProgress = SingleLiveEvent<Boolean>()
    private val resultPay = SingleLiveEvent<MTSPayResultMessage>()
    private val isShowLimitError = SingleLiveEvent<Boolean>()

    /**
     * Edited inputs are kept apart from the selected params until save. They start at zero, and
     * the date starts at the current moment. Until the view reports its values, the save check
     * compares zeros.
     */
    private var currentBalanceThresholdAmount = 0.toBigDecimal()
    private var currentBalanceAmount = 0.toBigDecimal()
    private var currentBalanceAmountLimit = 0.toBigDecimal()
    private var currentScheduleDate: Calendar? = Calendar.getInstance()
    private var currentScheduleAmount = 0.toBigDecimal()

    override fun getAvailableAutoPayments(): SingleLiveEvent<List<AutoPaymentParams>> = availableAutoPayments

    override fun getAutoPaymentFragmentMessage(): SingleLiveEvent<AutoPaymentFragmentMessage> =
        autoPaymentFragmentMessage

    override fun getCurrentAutoPayment(): SingleLiveEvent<AutoPaymentParams> = currentAutoPayment

    override fun getCurrentTabPosition(): SingleLiveEvent<Int?> = currentTabPosition

    override fun getInitialCalendar(): SingleLiveEvent<Calendar?> = initialCalendar

    override fun getSaveAvailable(): SingleLiveEvent<Boolean> = saveAvailable

    override fun getInProgress(): SingleLiveEvent<Boolean> = inProgress

    override fun getResultPay(): SingleLiveEvent<MTSPayResultMessage> = resultPay

    override fun getShowSaveToast(): SingleLiveEvent<Boolean> = showSaveToast

    override fun isShowLimitError(): SingleLiveEvent<Boolean> = isShowLimitError

    override fun onBackClicked() {
        // The analytics event is sent before routing, and the register-after-result flag is read
        // once for it.
        analyticsUseCase.onButtonBackAP(autoPaymentRegisterUseCase.isRegisterAfterResultScreen())
        onBack()
    }

    override fun onClosePressed() {
        metricPushEvent.pushUserCloseAutPaymentScreen()
    }

    /**
     * Does nothing when no auto-payment is selected. The selected params object itself is mutated,
     * marked as changed and handed to the use case.
     */
    override fun onButtonSaveClicked() {
        getCurrentAutoPayment().value?.let { autoPayment ->
            when (autoPayment) {
                is AutoPaymentParams.Balance -> {
                    autoPayment.balanceThreshold = currentBalanceThresholdAmount
                    autoPayment.amount = currentBalanceAmount
                    autoPayment.amountMaxLimit = currentBalanceAmountLimit

                    analyticsUseCase.onTapSaveAPBalance(autoPaymentRegisterUseCase.isRegisterAfterResultScreen())
                }
                is AutoPaymentParams.Schedule -> {
                    // With a null date, a Schedule keeps its old amount and date and no analytics
                    // event is sent, yet it is still marked changed and saved below.
                    currentScheduleDate?.let {
                        autoPayment.amount = currentScheduleAmount
                        autoPayment.nextPaymentDate = it

                        analyticsUseCase.onTapSaveAPSchedule(autoPaymentRegisterUseCase.isRegisterAfterResultScreen())
                    }
                }
            }

            autoPayment.isAmountChanged = true
            autoPaymentUseCase.saveCurrentAutoPaymentParams(autoPayment)
            // In register-after-result mode, saving continues straight into registration.
            // Otherwise it confirms with a toast and leaves the screen.
            if (autoPaymentRegisterUseCase.isRegisterAfterResultScreen()) {
                registerAutoPayment()
            } else {
                getShowSaveToast().value = true
                onBack()
            }
        }
    }

    override fun onBalanceThresholdHelpClicked() {
        analyticsUseCase.onTapInfoBalanceThreshold(autoPaymentRegisterUseCase.isRegisterAfterResultScreen())
    }

    override fun onBalanceLimitHelpClicked() {
        analyticsUseCase.onTapInfoBalanceLimit(autoPaymentRegisterUseCase.isRegisterAfterResultScreen())
    }

    override fun onBalanceThresholdChanged(balanceThreshold: BigDecimal) {
        // Kotlin == on BigDecimal calls equals, which also compares scale. So 10.0 then 10.00
        // counts as a change and re-runs the save check.
        if (currentBalanceThresholdAmount == balanceThreshold)
            return
        currentBalanceThresholdAmount = balanceThreshold
        updateSaveAvailable()
    }

    override fun onBalanceAmountChanged(amount: BigDecimal) {
        if (currentBalanceAmount == amount)
            return
        currentBalanceAmount = amount
        updateSaveAvailable()
    }

    override fun onBalanceAmountLimitChanged(amountLimit: BigDecimal) {
        if (currentBalanceAmountLimit == amountLimit)
            return
        currentBalanceAmountLimit = amountLimit
        updateSaveAvailable()
    }

    override fun onScheduleDateChanged(date: Calendar?) {
        // A null date is accepted and stored. The schedule check then receives null.
        if (currentScheduleDate == date) return
        currentScheduleDate = date
        updateSaveAvailable()
    }

    override fun onScheduleAmountChanged(amount: BigDecimal) {
        if (currentScheduleAmount == amount) return
        currentScheduleAmount = amount
        updateSaveAvailable()
    }

    override fun onCalendarImageClicked() {
        getInitialCalendar().value = autoPaymentUseCase.initialDate
    }

    override fun onTabSelected(position: Int) {
        // Re-selecting the current tab returns early, so no analytics event or re-check runs.
        if (getCurrentTabPosition().value == position)
            return
        getCurrentTabPosition().value = position
        // position must be a valid index into the loaded list, or get throws. If the list was
        // never loaded, the whole block is skipped.
        getAvailableAutoPayments().value?.get(position)?.also { autoPaymentParams ->
            getCurrentAutoPayment().value = autoPaymentParams
            when (autoPaymentParams) {
                is AutoPaymentParams.Balance -> {
                    analyticsUseCase.onTapBalanceTab(autoPaymentRegisterUseCase.isRegisterAfterResultScreen())
                }
                is AutoPaymentParams.Schedule -> {
                    analyticsUseCase.onTapScheduleTab(autoPaymentRegisterUseCase.isRegisterAfterResultScreen())
                }
            }
            // The check uses the newly selected variant's limits but the same edited fields, which
            // are not reset on tab change.
            updateSaveAvailable()
        }
    }

    override fun onStart() {
        // The previous status is cleared before anything else is loaded. The result message is
        // only fetched in register-after-result mode.
        autoPaymentUseCase.clearAutoPaymentStatus()
        if (autoPaymentRegisterUseCase.isRegisterAfterResultScreen()) {
            getResultPay().value = resultMessageUseCase.getResultMessage()
        }
        getAvailableAutoPayments().value = autoPaymentUseCase.availableAutoPaymentParams
        getAutoPaymentFragmentMessage().value = autoPaymentUseCase.autoPaymentMessage

        autoPaymentUseCase.currentAutoPaymentParams?.let { currentAutoPayment ->
            getCurrentTabPosition().value = getAvailableAutoPayments().value!!.indexOf(currentAutoPayment)
            getCurrentAutoPayment().value = currentAutoPayment
        }
        // Runs even without a selection, in which case updateSaveAvailable leaves saveAvailable
        // untouched.
        updateSaveAvailable()
    }

    override fun onEditScheduleDateTap() {
        analyticsUseCase.onTapEditScheduleDate(autoPaymentRegisterUseCase.isRegisterAfterResultScreen())
    }

    override fun onEditScheduleAmountTap() {
        analyticsUseCase.onTapEditScheduleAmount(autoPaymentRegisterUseCase.isRegisterAfterResultScreen())
    }

    override fun onEditBalanceAmountTap() {
        analyticsUseCase.onTapEditBalanceAmount(autoPaymentRegisterUseCase.isRegisterAfterResultScreen())
    }

    override fun onEditBalanceThresholdTap() {
        analyticsUseCase.onTapEditBalanceThreshold(autoPaymentRegisterUseCase.isRegisterAfterResultScreen())
    }

    override fun onEditBalanceLimitTap() {
        analyticsUseCase.onTapEditBalanceLimit(autoPaymentRegisterUseCase.isRegisterAfterResultScreen())
    }

    /**
     * Chooses the check by the selected variant's type. Each check passes its own limits, which
     * may be null.
     */
    private fun updateSaveAvailable() {
        getCurrentAutoPayment().value?.also { autoPayment ->
            when (autoPayment) {
                is AutoPaymentParams.Balance -> checkBalanceSaveAvailable(autoPayment.balanceLimits)
                is AutoPaymentParams.Schedule -> checkScheduleSaveAvailable(autoPayment.scheduleLimits)
            }
        }
    }

    private fun checkBalanceSaveAvailable(balanceLimits: AutoPaymentLimitBalance?) {
        // Example: amount 500 with limit 300 disables save and shows the limit error, while 300
        // with 300 goes on to the use case check. Because the limit starts at zero, any positive
        // amount entered before a limit shows the error.
        if (currentBalanceAmount > currentBalanceAmountLimit) {
            getSaveAvailable().value = false
            isShowLimitError().value = true
        } else {
            isShowLimitError().value = false
            // The limit error is cleared first, and the rest of the validation is left to the use
            // case.
            getSaveAvailable().value = autoPaymentUseCase.isCorrectBalanceParams(
                currentBalanceThresholdAmount,
                currentBalanceAmount,
                currentBalanceAmountLimit,
                balanceLimits
            )
        }
    }

    private fun checkScheduleSaveAvailable(scheduleLimits: AutoPaymentLimitSchedule?) {
        // The schedule path never touches isShowLimitError, so a flag set on the Balance tab stays
        // as it was.
        getSaveAvailable().value = autoPaymentUseCase.isCorrectScheduleParams(
            currentScheduleAmount,
            currentScheduleDate,
            scheduleLimits
        )
    }

    private fun registerAutoPayment() {
        // The return-to-result flag is set before the request starts.
        autoPaymentRegisterUseCase.setReturnToResult()
        // The request runs on the io scheduler and its result is delivered on the main thread.
        // inProgress is true from subscribe until success or error. On error, metrics are sent,
        // REGISTER_ERROR is recorded and the result screen is shown.
        autoPaymentRegisterUseCase.registerAutoPayment(true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { inProgress.value = true }
            .doFinally { inProgress.value = false }
            .paySdkSubscribeEx(
                onSuccess = {
                    val confirmOTP = it.confirmOtp
                    if (confirmOTP != null) {
                        // A non-null confirmOtp means registration needs an OTP step. The value is
                        // passed to the use case before the OTP screen opens.
                        autoPaymentRegisterUseCase.confirmWithOtp(confirmOTP)
                        MTSPaySdkUI.instance.navigationRouter.showConfirmOTPFragment()
                    } else {
                        // Without an OTP step, success is recorded before navigation, so the
                        // result screen can read it.
                        autoPaymentRegisterUseCase.setAutoPaymentRegisterResult(AutoPaymentStatusType.REGISTER_SUCCESS)
                        MTSPaySdkUI.instance.navigationRouter.showResultPayScreen()
                    }
                },
                onError = {
                    it.sendMetrics()
                    autoPaymentRegisterUseCase.setAutoPaymentRegisterResult(AutoPaymentStatusType.REGISTER_ERROR)
                    MTSPaySdkUI.instance.navigationRouter.showResultPayScreen()
                }
            ).untilCleared()
    }

    /**
     * In register-after-result mode, back returns to the result screen instead of the payment
     * screen.
     */
    private fun onBack() {
        if (autoPaymentRegisterUseCase.isRegisterAfterResultScreen()) {
            MTSPaySdkUI.instance.navigationRouter.showResultPayScreen()
        } else {
            MTSPaySdkUI.instance.navigationRouter.showPayFragment()
        }
    }
}
