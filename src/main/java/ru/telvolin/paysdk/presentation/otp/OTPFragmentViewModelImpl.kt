/*
 * Drives the SMS code (OTP) screen for either a regular payment or an auto-payment confirmation,
 * chosen once per onStart from the shared auto-payment status. confirmOtp and resendCode branch on
 * that flag. Each branch runs an Rx request on the io scheduler and delivers results on the main
 * thread. The request toggles inProgress and isShowKeyboard around itself and ends by navigating,
 * or by posting an error to the fragment. A countdown built from the stored OTP message drives the
 * resend timer: it is started in onStart, rebuilt after each successful resend and cancelled in
 * onPause.
 */
package ru.telvolin.paysdk.presentation.otp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.regex.Matcher
import java.util.regex.Pattern
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentRegisterUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.OTPUseCase
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.domain.usecase.SuccessResultScreenVisible
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.ext.sendMetrics
import ru.telvolin.paysdk.presentation.model.MTSPayResultMessage
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentStatusType
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.ErrorType
import ru.telvolin.paysdkcore.domain.model.sms.ResendSMS
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeEx
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent
import ru.telvolin.paysdkuikit.utils.PaySdkCountDownTimer

/**
 * Until onStart has run, autoPaymentOtp is false, so confirmOtp and resendCode take the regular
 * payment path.
 */
internal class OTPFragmentViewModelImpl(
    private val otpUseCase: OTPUseCase,
    private val successResultScreenVisible: SuccessResultScreenVisible,
    private val resultMessageUseCase: ResultMessageUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val sharedDataRepository: ShareDataRepository,
    private val autoPaymentRegisterUseCase: AutoPaymentRegisterUseCase,
    private val metricPushEvent: MetricPushEvent,
) : PaySdkBaseViewModel(), OTPFragmentViewModel {

    companion object {
        /**
         * Milliseconds per second, used to turn the seconds held in otpTimeLeft into the timer's
         * duration.
         */
        private const val TIME_TICK = 1000
        /**
         * Matches a standalone run of exactly five digits: "Code 12345 for" matches 12345, while
         * "123456" does not match because the word boundaries exclude longer runs.
         */
        private const val SMS_CODE_PATTERN = "\\b\\d{5}\\b"
    }

    override val inProgress = SingleLiveEvent<Boolean>()

    override val isShowKeyboard = SingleLiveEvent<Boolean>()

    /**
     * Carries the ResendSMS result of a successful resend, on both the payment and the
     * auto-payment paths.
     */
    override val isOtpResendInProgress = SingleLiveEvent<ResendSMS>()

    /**
     * Seconds left before a resend is allowed; startOTPTime reads its current value, so it must be
     * set before the timer starts.
     */
    override val otpTimeLeft = SingleLiveEvent<Int>()

    override val otpErrorMessage = SingleLiveEvent<ErrorDomainModel>()

    override val toastErrorMessage = SingleLiveEvent<ErrorDomainModel>()

    override val phoneText = SingleLiveEvent<String>()

    override val smsRetrieverCode = SingleLiveEvent<String>()

    override val onClosePressed = SingleLiveEvent<MTSPayResultMessage>()

    private var otpTimer: PaySdkCountDownTimer? = null
    /**
     * True when the shared auto-payment status is OTP_CONFIRM at onStart; selects the auto-payment
     * endpoints and metrics.
     */
    private var autoPaymentOtp = false

    private fun configTimer() {
        // With no stored OTP message, neither the phone text nor the timer is touched.
        otpUseCase.getOtpMessage()?.let {
            phoneText.value = it.phone
            // Deadline minus now, in whole seconds: accepted at 1_000_000 ms with 60 s until
            // resend and now at 1_030_000 ms gives (1_000_000 + 60_000 - 1_030_000) / 1000 = 30;
            // 500 ms left truncates to 0 and no timer starts.
            val result =
                ((it.otpTimeAcceptedResponse + it.leftUntilResendAttempt * 1000L - System.currentTimeMillis()) / 1000)
                    .toInt()
            if (result > 0) {
                otpTimeLeft.value = result
                // The old timer is cancelled first so that two timers never write to otpTimeLeft
                // at the same time.
                cancelOTPTimer()
                startOTPTime()
            } else {
                otpTimeLeft.value = 0
            }
        }
    }

    private fun startOTPTime() {
        // Relies on configTimer having set otpTimeLeft just before the call; 30 seconds becomes a
        // 30_000 duration.
        val time = otpTimeLeft.value!!.toLong() * TIME_TICK

        otpTimer = PaySdkCountDownTimer(time).apply {
            // Each value the timer reports replaces otpTimeLeft, which the fragment observes.
            countDownTime = {
                otpTimeLeft.value = it
            }
            start()
        }
    }

    private fun cancelOTPTimer() {
        // Dropping the reference means the next start always builds a fresh timer.
        otpTimer?.cancelWithOutNotify()
        otpTimer = null
    }

    /**
     * The mode and the timer are recomputed on every start, and the timer uses the wall clock, so
     * time spent paused is still counted.
     */
    override fun onStart() {
        autoPaymentOtp = sharedDataRepository.getSharedData().availableAutoPayments?.autoPaymentStatus ==
            AutoPaymentStatusType.OTP_CONFIRM
        metricPushEvent.pushOtpShow()
        configTimer()
    }

    /**
     * Stops the ticks while the screen is not visible; onStart rebuilds the remaining time from
     * the stored message.
     */
    override fun onPause() {
        cancelOTPTimer()
    }

    /**
     * Returns to the auto-payment screen when the flow came from there, otherwise to the payment
     * screen.
     */
    override fun onBackPressed() {
        if (sharedDataRepository.getSharedData().resultFromAutoPayment) {
            MTSPaySdkUI.getInstance().navigationRouter.showAutoPaymentFragment()
        } else {
            MTSPaySdkUI.getInstance().navigationRouter.showPayFragment()
        }
    }

    /**
     * Only records which screen was closed; the fragment handles the closing itself.
     */
    override fun onClosePressed() {
        if (autoPaymentOtp) {
            metricPushEvent.pushUserCloseAutoPaymentOtpScreen()
        } else {
            metricPushEvent.pushUserCloseOtpScreen()
        }
    }

    /**
     * The metric is pushed right after the request is started on either path, whatever its
     * outcome.
     */
    override fun resendCode() {
        if (autoPaymentOtp) {
            resendCodeAutoPaymentOTP()
        } else {
            resendCodeOTP()
        }
        metricPushEvent.pushOtpOnTapResendCodeButton()
    }

    /**
     * On success the new OTP message is stored and configTimer restarts the countdown from the
     * fresh response. Fatal errors go to the result screen, while other errors show as a toast and
     * keep the user here.
     */
    private fun resendCodeOTP() {
        otpUseCase.resendPaymentProcessCode()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                inProgress.value = true
                isShowKeyboard.value = false
            }
            .doFinally {
                inProgress.value = false
                isShowKeyboard.value = true
            }
            .paySdkSubscribeEx(
                onSuccess = {
                    isOtpResendInProgress.value = it
                    otpUseCase.updateOtpMessage(it)
                    configTimer()
                },
                onError = {
                    it.sendMetrics()
                    if (it.payError.errorIsFatal) {
                        showFatalError()
                    } else {
                        toastErrorMessage.value = it.payError
                    }
                }
            ).let {
                it.untilCleared()
            }
    }

    /**
     * Unlike the payment resend, any error here ends the auto-payment flow: the status is set to
     * REGISTER_ERROR and the result screen is shown.
     */
    private fun resendCodeAutoPaymentOTP() {
        otpUseCase.resendAutoPaymentCode()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                inProgress.value = true
                isShowKeyboard.value = false
            }
            .doFinally {
                inProgress.value = false
                isShowKeyboard.value = true
            }
            .paySdkSubscribeEx(
                onSuccess = {
                    isOtpResendInProgress.value = it
                    otpUseCase.updateOtpMessage(it)
                    configTimer()
                },
                onError = {
                    it.sendMetrics()
                    sharedDataRepository.getSharedData().availableAutoPayments?.autoPaymentStatus =
                        AutoPaymentStatusType.REGISTER_ERROR
                    MTSPaySdkUI.getInstance().navigationRouter.showResultPayScreen()
                })
            .let {
                it.untilCleared()
            }
    }

    override fun confirmOtp(code: String) {
        if (autoPaymentOtp) {
            confirmAutoPaymentOTP(code)
        } else {
            confirmOTP(code)
        }
    }

    /**
     * On success the confirmation is stored, and then either auto-payment registration follows or
     * the success handling runs.
     */
    private fun confirmOTP(code: String) {
        otpUseCase.sendPaymentProcessSMSCode(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                inProgress.value = true
                isShowKeyboard.value = false
            }
            .doFinally {
                // When registration follows, the spinner is left on so it continues into
                // registerAutoPayment, whose own doFinally clears it.
                if (!autoPaymentRegisterUseCase.isShouldRegisterAutoPayment()) {
                    inProgress.value = false
                }
            }
            .paySdkSubscribeEx(
                onSuccess = {
                    otpUseCase.setConfirmPaymentProcess(it)
                    if (autoPaymentRegisterUseCase.isShouldRegisterAutoPayment()) {
                        registerAutoPayment()
                    } else {
                        showSuccess()
                    }
                },
                onError = {
                    it.sendMetrics()
                    if (it.payError.errorIsFatal) {
                        showFatalError()
                    } else {
                        when (it.payError.errorType) {
                            // A wrong code keeps the user on this screen with input re-enabled and
                            // an inline error shown.
                            ErrorType.ERROR_INVALID_CONFIRMATION_CODE -> {
                                inProgress.value = false
                                isShowKeyboard.value = true
                                otpErrorMessage.value = it.payError
                            }
                            else -> {
                                // Any other non-fatal error shows a toast, reports step-2
                                // analytics and returns to the payment screen.
                                toastErrorMessage.value = it.payError
                                analyticsUseCase.onErrorStep2(it.payError.getErrorMessage())
                                MTSPaySdkUI.getInstance().navigationRouter.showPayFragment()
                            }
                        }
                    }
                },
            )
            .let {
                it.untilCleared()
            }
    }

    /**
     * Any success goes straight to the result screen; the auto-payment success screen setting is
     * not consulted here.
     */
    private fun confirmAutoPaymentOTP(code: String) {
        otpUseCase.sendAutoPaymentSMSCode(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                inProgress.value = true
                isShowKeyboard.value = false
            }
            .doFinally {
                // The spinner is cleared on every outcome, but the keyboard comes back only for
                // the invalid-OTP error.
                inProgress.value = false
            }
            .paySdkSubscribeEx(
                onSuccess = {
                    otpUseCase.setConfirmAutoPayment(it)
                    MTSPaySdkUI.getInstance().navigationRouter.showResultPayScreen()
                },
                onError = {
                    it.sendMetrics()
                    when (it.payError.errorType) {
                        ErrorType.ERROR_AUTOPAYMENT_INVALID_CONFIRMATION_OTP -> {
                            inProgress.value = false
                            isShowKeyboard.value = true
                            otpErrorMessage.value = it.payError
                        }
                        else -> {
                            // Every other error marks the auto-payment as failed before the result
                            // screen opens, with no retry on this screen.
                            sharedDataRepository.getSharedData().availableAutoPayments?.autoPaymentStatus =
                                AutoPaymentStatusType.REGISTER_ERROR
                            MTSPaySdkUI.getInstance().navigationRouter.showResultPayScreen()
                        }
                    }
                }
            )
            .let {
                it.untilCleared()
            }
    }

    /**
     * The pattern is compiled on each call and only its first match is used; text without a
     * five-digit run leaves smsRetrieverCode unchanged.
     */
    override fun parseCode(code: String) {
        val pattern: Pattern = Pattern.compile(SMS_CODE_PATTERN)
        val matcher: Matcher = pattern.matcher(code)
        if (matcher.find()) {
            smsRetrieverCode.value = matcher.group(0)
        }
    }

    /**
     * The outcome is stored as REGISTER_SUCCESS or REGISTER_ERROR, and showSuccess runs in
     * doFinally either way, so a failed registration still ends in the payment success flow.
     */
    private fun registerAutoPayment() {
        autoPaymentRegisterUseCase.registerAutoPayment(false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                inProgress.value = true
            }.doFinally {
                inProgress.value = false
                showSuccess()
            }
            .paySdkSubscribeEx(
                onSuccess = {
                    autoPaymentRegisterUseCase.setAutoPaymentRegisterResult(AutoPaymentStatusType.REGISTER_SUCCESS)
                },
                onError = {
                    it.sendMetrics()
                    autoPaymentRegisterUseCase.setAutoPaymentRegisterResult(AutoPaymentStatusType.REGISTER_ERROR)
                }
            )
            .let {
                it.untilCleared()
            }
    }

    /**
     * Whether a result screen appears is up to SuccessResultScreenVisible; otherwise the SDK
     * closes with the result message.
     */
    private fun showSuccess() {
        if (successResultScreenVisible.isNeedShowSuccessScreen()) {
            MTSPaySdkUI.getInstance().navigationRouter.showResultPayScreen()
        } else {
            successClose()
        }
    }

    /**
     * Uses the same result screen as success; what it shows depends on the state stored elsewhere.
     */
    private fun showFatalError() {
        MTSPaySdkUI.getInstance().navigationRouter.showResultPayScreen()
    }

    /**
     * Sends the success metrics and analytics before emitting the result message, which the
     * fragment observes in order to close.
     */
    private fun successClose() {
        metricPushEvent.pushSuccessPay(sharedDataRepository.getSharedData().payWithTopUpLewis)
        analyticsUseCase.onPaySuccess()
        analyticsUseCase.onButtonCloseSDKStep1()
        onClosePressed.value = resultMessageUseCase.getResultMessage()
    }
}
