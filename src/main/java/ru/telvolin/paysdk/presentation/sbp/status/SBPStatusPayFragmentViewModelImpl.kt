/*
 * Backs the payment-status screen, which waits for an invoice confirmation and then routes the
 * user onward. onStart sends the show analytics and publishes the screen config first. It then
 * subscribes to the invoice status stream, doing the work on an IO thread and handling results on
 * the main thread. A confirmation with a result picks a destination from the session scenario type
 * and the success-screen flag, and an error picks one from the scenario type alone. The view
 * reacts through four single-shot events, which only this class fills. Back, close, repeat and
 * change-method taps come from the view and mostly record analytics and navigate.
 */
package ru.telvolin.paysdk.presentation.sbp.status

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.domain.usecase.SessionScenarioUseCase
import ru.telvolin.paysdk.domain.usecase.StatusSessionType
import ru.telvolin.paysdk.domain.usecase.SuccessResultScreenVisible
import ru.telvolin.paysdk.ext.sendMetrics
import ru.telvolin.paysdk.presentation.model.MTSPayResultMessage
import ru.telvolin.paysdk.presentation.sbp.model.BankStartAction
import ru.telvolin.paysdk.presentation.sbp.model.SBPPayStatusScreenConfig
import ru.telvolin.paysdk.presentation.sbp.status.usecase.SBPPayConfigScreenUseCase
import ru.telvolin.paysdk.presentation.sbp.status.usecase.SBPPayStatusUseCase
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirm
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeObsEx
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent

internal class SBPStatusPayFragmentViewModelImpl(
    private val sbpPayStatusUseCase: SBPPayStatusUseCase,
    private val sbpPayConfigScreenUseCase: SBPPayConfigScreenUseCase,
    private val successResultScreenVisible: SuccessResultScreenVisible,
    private val sessionScenarioUseCase: SessionScenarioUseCase,
    private val resultMessageUseCase: ResultMessageUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val metricPushEvent: MetricPushEvent
) : SBPStatusPayFragmentViewModel, PaySdkBaseViewModel() {

    /**
     * Keeps the show-screen analytics to one send across repeated onStart calls. onBackPressed
     * clears it, so a later return to this screen is counted again.
     */
    private var isSentAnalyticsShowScreen: Boolean = false

    override val startAction: SingleLiveEvent<BankStartAction> =
        SingleLiveEvent()

    override val configScreen: SingleLiveEvent<SBPPayStatusScreenConfig> =
        SingleLiveEvent()

    override val onClosePressed: SingleLiveEvent<MTSPayResultMessage> =
        SingleLiveEvent()

    override val errorToast: SingleLiveEvent<ErrorDomainModel>
        get() = _errorToast

    private val _errorToast = SingleLiveEvent<ErrorDomainModel>()

    override fun onBackPressed() {
        isSentAnalyticsShowScreen = false
        analyticsUseCase.sdkLewisOnTapBackContinueInBankScreen()
        // With no stored bank start action, nothing navigates. Otherwise the order matters: more
        // banks leads to the bank list, then a Lewis config leads to refill, and anything else
        // leads to the pay fragment. A config that is not yet set compares as not Lewis, because
        // of the `== true` check.
        sbpPayStatusUseCase.getBankStartAction()?.let {
            if (it.hasMoreBanks) MTSPaySdkUI.instance.navigationRouter.showSBPPayFragment()
            else if (configScreen.value?.isLewis == true) MTSPaySdkUI.instance.navigationRouter.showLewisRefillFragment()
            else MTSPaySdkUI.instance.navigationRouter.showPayFragment()
        }
    }

    /**
     * Only records analytics and a metric. It neither navigates nor emits onClosePressed, which
     * successClose alone fills.
     */
    override fun onClosePressed() {
        analyticsUseCase.sdkLewisOnTapCloseContinueInBankScreen()
        metricPushEvent.pushUserCloseSbpScreen()
    }

    override fun onStart() {
        sendShowAnalytics()
        // The config is published before subscribing, so the view has it while the status is still
        // pending.
        configScreen.value = sbpPayConfigScreenUseCase.resultScreenConfig
        // Callbacks are observed on the main thread because they set the events' values and drive
        // navigation.
        val obsStatus = sbpPayStatusUseCase.statusInvoice()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        (obsStatus.paySdkSubscribeObsEx(Consumer<PaymentConfirm> {
            // Emissions whose result is null are skipped, so the subscription keeps waiting for
            // one that has a result.
            it.result?.also {
                onCleared()
                // The INSIDE_TOP_UP_LEWIS scenario always goes to its own info fragment, whatever
                // the success-screen flag says.
                when (sessionScenarioUseCase.getStatusScenarioType()) {
                    StatusSessionType.INSIDE_TOP_UP_LEWIS -> MTSPaySdkUI.instance.navigationRouter.showTopUpLewisInfectionFragment()
                    else -> {
                        if (successResultScreenVisible.isNeedShowSuccessScreen()) {
                            MTSPaySdkUI.instance.navigationRouter.showResultPayScreen()
                        } else {
                            successClose()
                        }
                    }
                }
            }
        }, { throwable ->
            throwable.sendMetrics()
            // On failure the top-up scenario shows a toast and returns to the pay fragment. Every
            // other scenario opens the result screen, the same one the success path can use.
            when (sessionScenarioUseCase.getStatusScenarioType()) {
                StatusSessionType.INSIDE_TOP_UP_LEWIS -> {
                    errorToast.value = throwable.payError
                    MTSPaySdkUI.instance.navigationRouter.showPayFragment()
                }
                else -> MTSPaySdkUI.instance.navigationRouter.showResultPayScreen()
            }
        })).untilCleared()
    }

    /**
     * Sends the success and close analytics, then hands the result message to the view through
     * onClosePressed.
     */
    private fun successClose() {
        analyticsUseCase.onPaySuccess()
        analyticsUseCase.onButtonCloseSDKStep1()
        onClosePressed.value = resultMessageUseCase.getResultMessage()
    }

    /**
     * Emits the stored bank start action again, so the view can reopen the bank. The value may be
     * null if none was stored.
     */
    override fun repeatSBPOpen() {
        analyticsUseCase.sdkLewisOnTapButtonRepeat()
        startAction.value = sbpPayStatusUseCase.getBankStartAction()
    }

    override fun changePaymentMethod() {
        MTSPaySdkUI.instance.navigationRouter.showPaymentToolsFragment()
    }

    private fun sendShowAnalytics() {
        if (!isSentAnalyticsShowScreen) {
            analyticsUseCase.sdkLewisOnShowContinueInBankScreen()
            isSentAnalyticsShowScreen = true
        }
    }
}
