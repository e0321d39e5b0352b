/*
 * Drives card payment confirmation through 3DS. onResume either resumes an already started
 * confirmation or publishes the stored confirm info along with a start signal for the web view.
 * Confirm and 3DS2 proceed requests run on the io scheduler and report back on the main thread.
 * Success can chain an auto-payment registration before the result is stored and either the result
 * screen or a close message is shown. Progress flags, a slow-progress timer and error routing all
 * share this view model's SingleLiveEvent streams, and untilCleared ties each subscription to the
 * view model's lifetime.
 */
package ru.telvolin.paysdk.presentation.confirm3ds

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentRegisterUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.PaymentConfirmUseCase
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.domain.usecase.SuccessResultScreenVisible
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.ext.sendMetrics
import ru.telvolin.paysdk.presentation.model.MTSPayResultMessage
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentStatusType
import ru.telvolin.paysdkcore.domain.exception.PaySdkException
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmInputType
import ru.telvolin.paysdkcore.domain.model.proceed.PaymentProceedThreeDS2Confirm
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessConfirmInfo
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeEx
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent
import ru.telvolin.paysdkuikit.utils.PaySdkCountDownTimer

internal class Confirm3DSFragmentViewModelImpl(
    private val paymentConfirmUseCase: PaymentConfirmUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val successResultScreenVisible: SuccessResultScreenVisible,
    private val resultMessageUseCase: ResultMessageUseCase,
    private val autoPaymentRegisterUseCase: AutoPaymentRegisterUseCase,
    private val metricPushEvent: MetricPushEvent
) : PaySdkBaseViewModel(), Confirm3DSFragmentViewModel {

    /**
     * Created on each confirm subscription and cleared when that run ends, so it only ever holds
     * the current run's timer.
     */
    private var timer3DS: PaySdkCountDownTimer? = null

    override val paymentWebView3DSMessage = SingleLiveEvent<PaymentProcessConfirmInfo>()
    override val payment3DS2SFinishConfirm = SingleLiveEvent<PaymentProceedThreeDS2Confirm>()
    private val paymentWebViewClean = SingleLiveEvent<Boolean>()
    override val start3DSFlow = SingleLiveEvent<Boolean>()
    override val inProgress = SingleLiveEvent<Boolean>()
    override val inProgress3DS2Proceed = SingleLiveEvent<Boolean>()
    override val onClosePressed = SingleLiveEvent<MTSPayResultMessage>()
    override val toastErrorMessage = SingleLiveEvent<ErrorDomainModel>()
    override val longTimeProgress = SingleLiveEvent<Boolean>()

    override fun setConfirmInput(inputType: PaymentConfirmInputType) =
        paymentConfirmUseCase.setConfirmInput(inputType)

    override fun paymentConfirm() {
        // Runs only when the use case returns a started session id; on null the call does nothing.
        paymentConfirmUseCase.isConfirmedStarted()?.let { sessionId ->
            var autoPaymentStarted = false
            paymentConfirmUseCase.startConfirm(sessionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    inProgress.value = true
                    // Starts the slow-progress timer; doFinally cancels it on success, error or
                    // disposal.
                    start3DSTimer()
                }
                .doFinally {
                    cancel3DSTimer()
                    // When auto-payment registration has taken over, its own doFinally clears
                    // inProgress, so clearing it here would hide the spinner while registration
                    // still runs.
                    if (autoPaymentStarted) return@doFinally
                    inProgress.value = false
                }
                .paySdkSubscribeEx({ paymentConfirm ->
                    paymentConfirm.result?.let { result ->
                        if (autoPaymentRegisterUseCase.isShouldRegisterAutoPayment()) {
                            autoPaymentStarted = true
                            // Passing true makes registration drive inProgress, the flag this
                            // confirm request already set.
                            registerAutoPayment(result, true)
                        } else {
                            showSuccessPaymentResultView(result)
                        }
                    }

                }, { paySdkException ->
                    analyticsUseCase.onErrorStep2(paySdkException.payError.getErrorMessage())
                    // Errors are logged as step-two analytics first, then routed by whether they
                    // are fatal.
                    showError(paySdkException)
                })
                .untilCleared()
        }
    }

    /**
     * Registers auto-payment after a successful payment, and is3DS picks the progress flag to
     * drive: inProgress for the web-view confirm, inProgress3DS2Proceed for 3DS2. The outcome only
     * sets the stored registration status, because doFinally shows the success result either way,
     * so a failed registration never blocks the payment result.
     */
    private fun registerAutoPayment(
        result: PaymentSuccessResult,
        is3DS: Boolean
    ) {
        autoPaymentRegisterUseCase.registerAutoPayment(false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { if (is3DS) inProgress.value = true else inProgress3DS2Proceed.value = true }
            .doFinally {
                showSuccessPaymentResultView(result)
                cancel3DSTimer()
                if (is3DS) inProgress.value = false else inProgress3DS2Proceed.value = false
            }
            .paySdkSubscribeEx({
                autoPaymentRegisterUseCase.setAutoPaymentRegisterResult(
                    AutoPaymentStatusType.REGISTER_SUCCESS
                )
            },
                { paySdkException ->
                    paySdkException.sendMetrics()
                    analyticsUseCase.onErrorStep2(paySdkException.payError.getErrorMessage())
                    autoPaymentRegisterUseCase.setAutoPaymentRegisterResult(
                        AutoPaymentStatusType.REGISTER_ERROR
                    )
                })
            .untilCleared()
    }

    private fun showError(paySdkException: PaySdkException) {
        paySdkException.sendMetrics()
        // Fatal errors go to the result screen; others return to the payment screen and post the
        // error for a toast.
        if (paySdkException.payError.errorIsFatal) {
            MTSPaySdkUI.instance.navigationRouter.showResultPayScreen()
        } else {
            MTSPaySdkUI.instance.navigationRouter.showPayFragment()
            toastErrorMessage.value = paySdkException.payError
        }
    }

    /**
     * Stores the result before navigating so the result screen or the close message can read it;
     * successResultScreenVisible decides which one follows.
     */
    private fun showSuccessPaymentResultView(paymentSuccessResult: PaymentSuccessResult) {
        paymentConfirmUseCase.setPaymentResult(paymentSuccessResult)
        if (successResultScreenVisible.isNeedShowSuccessScreen()) {
            MTSPaySdkUI.instance.navigationRouter.showResultPayScreen()
        } else {
            successClose()
        }
    }


    /**
     * Sends 3DS2 parameters. A response can carry a final result, a further confirm step for the
     * screen, or both, and they are handled in that order. inProgress3DS2Proceed is cleared inside
     * each branch rather than in doFinally, so when registration is chained it stays on until
     * registration finishes.
     */
    override fun proceed3DS2(params: String) {
        paymentConfirmUseCase.proceed3DS2(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                inProgress3DS2Proceed.value = true
            }
            .paySdkSubscribeEx({ paymentProceedThreeDS2Result ->
                paymentProceedThreeDS2Result.result?.let { result ->
                    if (autoPaymentRegisterUseCase.isShouldRegisterAutoPayment()) {
                        registerAutoPayment(result, false)
                    } else {
                        inProgress3DS2Proceed.value = false
                        showSuccessPaymentResultView(result)
                    }
                }
                paymentProceedThreeDS2Result.confirm?.let { confirm ->
                    inProgress3DS2Proceed.value = false
                    payment3DS2SFinishConfirm.value = confirm
                }
            }, { paySdkException ->
                inProgress3DS2Proceed.value = false
                analyticsUseCase.onErrorStep2(paySdkException.payError.getErrorMessage())
                showError(paySdkException)
            })
            .untilCleared()
    }


    /**
     * Page loading in the web view reuses the same inProgress flag as the confirm request.
     */
    override fun isWebViewLoading(isLoading: Boolean) {
        inProgress.value = isLoading
    }

    override fun onResume() {
        if (paymentConfirmUseCase.isConfirmedStarted() != null) {
            paymentConfirm()
        } else {
            // Equal info that was already published is re-posted without a new start signal, so
            // returning to the screen does not restart the web flow. New or absent info is
            // published together with start3DSFlow = true.
            if (paymentWebView3DSMessage.value != null &&
                paymentWebView3DSMessage.value == paymentConfirmUseCase.getPaymentProcessConfirmInfo()
            ) {
                paymentWebView3DSMessage.value = paymentConfirmUseCase.getPaymentProcessConfirmInfo()
            } else {
                paymentWebView3DSMessage.value = paymentConfirmUseCase.getPaymentProcessConfirmInfo()
                start3DSFlow.value = true
            }
        }
    }


    override fun onBack() {
        MTSPaySdkUI.instance.navigationRouter.showPayFragment()
    }

    /**
     * Only reports analytics and a metric; nothing is emitted on the onClosePressed stream here.
     */
    override fun onClosePressed() {
        analyticsUseCase.onButtonCloseSDKStep1()
        metricPushEvent.pushUserClose3dsScreen()
    }

    override fun onAcsUrlSend() {
        metricPushEvent.pushDirectToBankPage()
    }

    /**
     * Emits the result message on onClosePressed so the screen can close the SDK with it after a
     * payment succeeds.
     */
    private fun successClose() {
        analyticsUseCase.onPaySuccess()
        analyticsUseCase.onButtonCloseSDKStep1()
        val resultMessage = resultMessageUseCase.getResultMessage()
        onClosePressed.value = resultMessage
    }

    /**
     * Resets the slow flag, then sets longTimeProgress to true when the 5000 countdown finishes,
     * unless cancel3DSTimer runs first.
     */
    private fun start3DSTimer() {
        longTimeProgress.value = false
        timer3DS = PaySdkCountDownTimer(5000).apply {
            this.countDownTimerFinished = {
                longTimeProgress.value = true
            }
        }
        timer3DS?.start()
    }

    /**
     * Cancels without firing countDownTimerFinished, so longTimeProgress stays false; with no
     * timer it only resets the flag.
     */
    private fun cancel3DSTimer() {
        longTimeProgress.value = false
        timer3DS?.cancelWithOutNotify()
        timer3DS = null
    }

    companion object
}
