/*
 * Drives the payment status screen: onStart subscribes to the status stream from StatusPayUseCase
 * on the IO scheduler and handles each emission on the main thread, tying the subscription to
 * untilCleared. In-progress results are ignored. A final result either opens the result screen or
 * closes the SDK with a result message, depending on SuccessResultScreenVisible. Errors send
 * metrics, then lead back to the pay screen with a toast or on to the result screen.
 */
package ru.telvolin.paysdk.presentation.status

import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.PaymentToolsUseCase
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.domain.usecase.SuccessResultScreenVisible
import ru.telvolin.paysdk.ext.sendMetrics
import ru.telvolin.paysdk.presentation.model.MTSPayResultMessage
import ru.telvolin.paysdk.presentation.status.usecase.StatusPayUseCase
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.PaymentConfirmStatusType
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeObsEx
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent

/**
 * View model for status pay screen.
 * Subscribes to payment status updates and navigates to other screens depending on the result.
 * @see StatusPayFragmentViewModel
 */
internal class StatusPayFragmentViewModelImpl(
    private val statusPayUseCase: StatusPayUseCase,
    private val successResultScreenVisible: SuccessResultScreenVisible,
    private val resultMessageUseCase: ResultMessageUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val paymentToolsUseCase: PaymentToolsUseCase,
    private val metricPushEvent: MetricPushEvent
) : PaySdkBaseViewModel(), StatusPayFragmentViewModel {

    /**
     * Event carrying the result message for the host to close with; only successClose sets it.
     */
    override val onClosePressed = SingleLiveEvent<MTSPayResultMessage>()

    override val toastError = SingleLiveEvent<ErrorDomainModel>()

    override fun onBackPressed() =
        MTSPaySdkUI.instance.navigationRouter.showPayFragment()

    /**
     * Only pushes a metric and does not emit the onClosePressed event, which the success path
     * fills instead.
     */
    override fun onClosePressed() =
        metricPushEvent.pushUserCloseMobileCommerceScreen()

    /**
     * Start status pay use case
     */
    override fun onStart() {
        (statusPayUseCase.statusPay()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .paySdkSubscribeObsEx(
                    Consumer { data ->
                        if (data.result != null) {
                            // An emission with a null result is skipped entirely, and any status
                            // other than IN_PROGRESS, a null status included, is treated as final.
                            when (data.result?.status) {
                                // Does nothing, so the screen keeps waiting for the next emission
                                // of the stream.
                                PaymentConfirmStatusType.IN_PROGRESS -> {
                                }
                                else -> {
                                    onCleared()
                                    // When this returns false, no result screen is shown and
                                    // successClose hands the result message straight to the host.
                                    if (successResultScreenVisible.isNeedShowSuccessScreen()) {
                                        MTSPaySdkUI.instance.navigationRouter.showResultPayScreen()
                                    } else
                                        successClose()
                                }
                            }
                        }
                    }
                ) { error ->
                    error.sendMetrics()
                    // A non-fatal error with a non-empty code sends the user back to choose again;
                    // a non-fatal error with an empty code matches neither branch, so it only
                    // reports metrics and stays on this screen.
                    if (error.payError.errorCode.isNotEmpty() && !error.payError.errorIsFatal) {
                        // Drops the mobile commerce tool before returning, since that payment
                        // attempt failed.
                        paymentToolsUseCase.removeExtMobileCommerce()
                        toastError.value = error.payError
                        MTSPaySdkUI.instance.navigationRouter.showPayFragment()
                    } else if (error.payError.errorIsFatal)
                        MTSPaySdkUI.instance.navigationRouter.showResultPayScreen()
                }).untilCleared()
    }

    /**
     * Records the success and close analytics steps before emitting the message, so both are
     * logged even if nobody observes the event.
     */
    private fun successClose() {
        analyticsUseCase.onPaySuccess()
        analyticsUseCase.onButtonCloseSDKStep1()
        onClosePressed.value = resultMessageUseCase.getResultMessage()
    }

    override fun changePaymentMethod() =
        MTSPaySdkUI.instance.navigationRouter.showPaymentToolsFragment()
}
