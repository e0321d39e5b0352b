/*
 * Waits for the top-up card balance to cover the order amount, then starts the payment and sends
 * the user to the result or confirmation screen. onStart subscribes to the balance stream and
 * starts a countdown at the same moment. If a balance emission reaches the shared amount, service
 * params are sent, the payment is started, auto-payment is registered when needed, and
 * confirmProcess routes by the response. Timeouts and non-fatal failures show a toast and return
 * to the pay fragment, and fatal ones open the result screen. timer3Ds and inProgressPay are the
 * state that these steps share.
 */
package ru.telvolin.paysdk.presentation.topup

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentRegisterUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.PaymentProcessUseCase
import ru.telvolin.paysdk.domain.usecase.ServiceParamsUseCase
import ru.telvolin.paysdk.ext.sendMetrics
import ru.telvolin.paysdk.presentation.model.MTSPayResultMessage
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentStatusType
import ru.telvolin.paysdk.presentation.topup.usecase.TopUpBalanceUseCase
import ru.telvolin.paysdkcore.domain.exception.PaySdkException
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.PaymentToolBalance
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessInfo
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessToolType
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeEx
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeObsEx
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent
import ru.telvolin.paysdkuikit.utils.PaySdkCountDownTimer

internal class TopUpLewisStatusPayFragmentViewModelImpl(
    private val topUpBalanceUseCase: TopUpBalanceUseCase,
    private val paymentProcessUseCase: PaymentProcessUseCase,
    private val serviceParamsUseCase: ServiceParamsUseCase,
    private val autoPaymentRegisterUseCase: AutoPaymentRegisterUseCase,
    private val shareDataRepository: ShareDataRepository,
    private val analyticsUseCase: AnalyticsUseCase,
    private val metricPushEvent: MetricPushEvent,
) : PaySdkBaseViewModel(), TopUpLewisStatusPayFragmentViewModel {

    /**
     * Countdown for the balance wait. It is null when no wait is running, and cancelTimer resets
     * it to null.
     */
    private var timer3Ds: PaySdkCountDownTimer? = null

    /**
     * The only override that touches it is the empty onClosePressed, so nothing in this class
     * posts to it.
     */
    override val onClosePressed = SingleLiveEvent<MTSPayResultMessage>()
    /**
     * Set by showNonFatalError just before it navigates back to the pay fragment.
     */
    override val toastError: SingleLiveEvent<ErrorDomainModel> = SingleLiveEvent()
    /**
     * Set true when the balance request or payment request is subscribed. Set false in
     * confirmProcess or when the payment request fails.
     */
    override val inProgressPay: SingleLiveEvent<Boolean> = SingleLiveEvent()
    override fun onClosePressed() {
    }

    override fun onBackPressed() {
        MTSPaySdkUI.instance.navigationRouter.showPayFragment()
    }

    override fun onStart() {
        topUpBalanceUseCase.getMtsDengiCardBalance()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                inProgressPay.value = true
                // balanceTimeout is in seconds and falls back to 5 when topUpLewisInfo or its
                // value is null, giving a 5000 ms countdown in startTimer.
                val timeoutAmount =
                    shareDataRepository.getSharedData().topUpLewisInfo?.balanceTimeout ?: 5
                // The timer starts in doOnSubscribe, so the countdown begins together with the
                // balance request and not after the first response.
                startTimer(timeoutAmount)
            }
            .doFinally {
                // doFinally runs on completion, error or disposal, so the timer never outlives the
                // balance stream.
                cancelTimer()
            }
            .paySdkSubscribeObsEx(
                Consumer { paymentToolBalance: PaymentToolBalance ->
                    val totalPrice: BigDecimal? =
                        shareDataRepository.getSharedData().amount
                    // The BigDecimal comparison uses compareTo, which ignores scale: a balance of
                    // 100.0 against an amount of 100.00 passes. A balance of 99.99 does not pass,
                    // that emission is ignored, and the timer keeps running.
                    val amount: BigDecimal? = paymentToolBalance.amount
                    if (totalPrice != null && amount != null && amount >= totalPrice) {
                        //достаточно средств выходим из фрагмента и отправляем на подтверждение
                        onCleared()
                        // Cancelling here stops the timeout from showing the not-enough-money
                        // error after payment has already begun.
                        cancelTimer()
                        startPaymentProcess()
                    }
                },
                Consumer { exception: PaySdkException ->
                    if (exception.payError.errorIsFatal) {
                        showFatalError()
                    } else {
                        // Every non-fatal balance error is shown as not-enough-money, not as the
                        // error that was received.
                        showNonFatalError(
                            ErrorDomainModel.buildNotEnoughMoneyError()
                        )
                    }
                }
            )
            .untilCleared()
    }

    /**
     * старт процесса платежа с автоматической регистрацией автоплатежа
     */
    private fun startPaymentProcess() {
        // flatMap makes the payment start only after the service params call succeeds. A failure
        // in either call reaches the single error consumer below.
        serviceParamsUseCase.sendServiceParams()
            .flatMap {
                paymentProcessUseCase.startPaymentProcess()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                inProgressPay.value = true
            }
            .paySdkSubscribeEx(
                Consumer { paymentProcessInfo: PaymentProcessInfo ->
                    if (autoPaymentRegisterUseCase.isShouldRegisterAutoPayment()
                        && paymentProcessInfo.result != null
                    ) {
                        // Auto-payment registration is tried only when the payment already
                        // returned a result. confirmProcess then runs from registerAutoPayment's
                        // doFinally.
                        registerAutoPayment(paymentProcessInfo)
                    } else {
                        confirmProcess(paymentProcessInfo)
                    }
                },
                Consumer { exception: PaySdkException ->
                    exception.sendMetrics()
                    // Progress is cleared before navigating so the pay fragment is not left in a
                    // loading state.
                    inProgressPay.value = false
                    if (exception.payError.errorIsFatal) {
                        showFatalError()
                    } else {
                        showNonFatalError(exception.payError)
                    }
                }
            )
            .untilCleared()
    }

    private fun registerAutoPayment(paymentProcessData: PaymentProcessInfo) {
        // The registration outcome is only recorded through setAutoPaymentRegisterResult, and a
        // failure does not stop the payment flow.
        autoPaymentRegisterUseCase.registerAutoPayment(false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { confirmProcess(paymentProcessData) }
            .paySdkSubscribeEx(
                Consumer {
                    autoPaymentRegisterUseCase.setAutoPaymentRegisterResult(AutoPaymentStatusType.REGISTER_SUCCESS)
                },
                Consumer {
                    autoPaymentRegisterUseCase.setAutoPaymentRegisterResult(AutoPaymentStatusType.REGISTER_ERROR)
                }
            )
            .untilCleared()
    }

    /**
     * Обрабатываем ответ [PaymentProcessInfo]
     * Если result != null переходим на экран результата оплаты
     * иначе идем на подтверждение
     */
    private fun confirmProcess(paymentProcessInfo: PaymentProcessInfo) {
        // Progress is cleared for every branch, including a response with neither result nor
        // confirm, in which case no navigation happens.
        inProgressPay.value = false
        if (paymentProcessInfo.result != null) {
            // The result is stored before navigating so the result screen can read it from shared
            // data.
            shareDataRepository.getSharedData().paymentSuccessResult = paymentProcessInfo.result
            MTSPaySdkUI.instance.navigationRouter.showResultPayScreen()
        } else if (paymentProcessInfo.confirm != null) {
            paymentProcessInfo.confirm?.let { confirm ->
                confirm.tool?.let { tool ->
                    tool.getConfirmInfo()?.let { confirmInfo ->
                        shareDataRepository.getSharedData().apply {
                            // confirmInputType is reset alongside the new confirm info, so no
                            // value from an earlier confirmation carries over. Both fields stay
                            // untouched when getConfirmInfo returns null.
                            confirmInputType = null
                            paymentProcessConfirmInfo = confirmInfo
                        }
                    }
                    // CARD3DS, CARD3DS2 and EXT_AUTH share the 3DS screen, and OTP uses its own
                    // screen. Any other tool type leaves the user on this screen.
                    when (tool.type) {
                        PaymentProcessToolType.CARD3DS,
                        PaymentProcessToolType.CARD3DS2,
                        PaymentProcessToolType.EXT_AUTH -> MTSPaySdkUI.instance.navigationRouter.showConfirm3DSFragment()
                        PaymentProcessToolType.OTP -> MTSPaySdkUI.instance.navigationRouter.showConfirmOTPFragment()
                        else -> {}
                    }
                }
            }
        }
    }

    private fun startTimer(timeInSeconds: Int) {
        // The seconds are converted to milliseconds, so 5 becomes 5000L.
        timer3Ds = PaySdkCountDownTimer(
            timeInSeconds * 1000L
        ).apply {
            // On expiry, an in-progress analytics event is sent and the user is returned to the
            // pay fragment with the not-enough-money toast.
            countDownTimerFinished = {
                analyticsUseCase.onPayInProgress()
                showNonFatalError(ErrorDomainModel.buildNotEnoughMoneyError())
            }
            start()
        }
    }

    private fun showFatalError() {
        // Fatal errors skip the toast and go straight to the result screen.
        MTSPaySdkUI.instance.navigationRouter.showResultPayScreen()
    }

    private fun showNonFatalError(errorDomainModel: ErrorDomainModel) {
        // The toast is posted before navigation, so the observer receives the error as the pay
        // fragment comes back.
        toastError.setValue(errorDomainModel)
        MTSPaySdkUI.instance.navigationRouter.showPayFragment()
    }

    private fun cancelTimer() {
        // cancelWithOutNotify is used instead of a plain cancel, and the reference is cleared so a
        // second call does nothing.
        timer3Ds?.cancelWithOutNotify()
        timer3Ds = null
    }

}
