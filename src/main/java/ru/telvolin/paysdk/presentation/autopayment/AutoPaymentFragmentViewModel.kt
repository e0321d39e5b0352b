/*
 * Declares the contract between the auto payment screen and its view model. The screen observes
 * SingleLiveEvent streams from the getters. The on-methods carry taps, field edits, tab switches
 * and the start of the screen back in. The balance condition arrives as threshold, amount and
 * monthly limit, and the schedule condition as date and amount, each through its own callback. The
 * implementation therefore has to hold the edits together before it can report through
 * getSaveAvailable whether saving is possible.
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

internal interface AutoPaymentFragmentViewModel {

    /**
     * Emits the auto payment variants the screen can offer as tabs.
     */
    fun getAvailableAutoPayments(): SingleLiveEvent<List<AutoPaymentParams>>

    fun getAutoPaymentFragmentMessage(): SingleLiveEvent<AutoPaymentFragmentMessage>

    fun getCurrentAutoPayment(): SingleLiveEvent<AutoPaymentParams>

    /**
     * Emits a nullable position, so observers must handle null as well as an index.
     */
    fun getCurrentTabPosition(): SingleLiveEvent<Int?>

    /**
     * Emits a nullable calendar, so the date picker may open with no preset date.
     */
    fun getInitialCalendar(): SingleLiveEvent<Calendar?>

    fun getSaveAvailable(): SingleLiveEvent<Boolean>

    fun getInProgress(): SingleLiveEvent<Boolean>

    fun getResultPay(): SingleLiveEvent<MTSPayResultMessage>

    fun getShowSaveToast(): SingleLiveEvent<Boolean>

    /**
     * Emits true when an entered value falls outside the allowed bounds.
     */
    fun isShowLimitError(): SingleLiveEvent<Boolean>

    fun onBackClicked()

    fun onClosePressed()

    fun onButtonSaveClicked()

    fun onBalanceThresholdHelpClicked()

    fun onBalanceLimitHelpClicked()

    fun onBalanceThresholdChanged(balanceThreshold: BigDecimal)

    fun onBalanceAmountChanged(amount: BigDecimal)

    fun onBalanceAmountLimitChanged(amountLimit: BigDecimal)

    /**
     * Accepts null as well as a date.
     */
    fun onScheduleDateChanged(date: Calendar?)

    fun onScheduleAmountChanged(amount: BigDecimal)

    fun onCalendarImageClicked()

    /**
     * Takes the index of the tab the user picked, in the order of the list from
     * getAvailableAutoPayments.
     */
    fun onTabSelected(position: Int)

    fun onStart()

    fun onEditScheduleDateTap()

    fun onEditScheduleAmountTap()

    fun onEditBalanceAmountTap()

    fun onEditBalanceThresholdTap()

    fun onEditBalanceLimitTap()
}
