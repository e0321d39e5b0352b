/*
 * Drives the payment result screen. On each start it reads a ResultScreenConfig, publishes it,
 * sends metrics and analytics for the PaySuccess, PayError or CriticalError case, and then
 * publishes the result message. Later banner, button and close handlers branch on the stored
 * resultConfig.value, so their config-dependent branches act only after onStart has run. Results
 * reach the fragment through SingleLiveEvent fields, except that auto-payment setup is opened
 * directly through the MTSPaySdkUI router. Three boolean flags make the show-screen analytics, the
 * banner-show metrics and the auto-payment toast one-shot, and any button click re-arms the toast
 * flag.
 */
package ru.telvolin.paysdk.presentation.result

import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.BannerUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.domain.usecase.SessionScenarioUseCase
import ru.telvolin.paysdk.presentation.model.MTSPayActionMessage
import ru.telvolin.paysdk.presentation.model.MTSPayActionType
import ru.telvolin.paysdk.presentation.model.MTSPayResultMessage
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentStatusType
import ru.telvolin.paysdk.presentation.result.model.AutoPaymentResult
import ru.telvolin.paysdk.presentation.result.model.ButtonType
import ru.telvolin.paysdk.presentation.result.model.CriticalError
import ru.telvolin.paysdk.presentation.result.model.DescriptionVHData
import ru.telvolin.paysdk.presentation.result.model.PayError
import ru.telvolin.paysdk.presentation.result.model.PaySuccess
import ru.telvolin.paysdk.presentation.result.model.ResultScreenAction
import ru.telvolin.paysdk.presentation.result.model.ResultScreenActionType
import ru.telvolin.paysdk.presentation.result.model.ResultScreenConfig
import ru.telvolin.paysdk.presentation.result.usecase.ResultScreenConfigUseCase
import ru.telvolin.paysdk.presentation.result.usecase.TopUpRefillOptionsUseCase
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.PaymentConfirmStatusType
import ru.telvolin.paysdkcore.domain.model.banner.Banner
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent

internal class ResultPayFragmentViewModelImpl(
    private val resultPaymentUseCase: ResultScreenConfigUseCase,
    private val resultMessageUseCase: ResultMessageUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val metricPushEvent: MetricPushEvent,
    private val bannerUseCase: BannerUseCase,
    private val sessionScenarioUseCase: SessionScenarioUseCase,
    private val topUpRefillOptionsUseCase: TopUpRefillOptionsUseCase
) : PaySdkBaseViewModel(),
    ResultPayFragmentViewModel {

    /**
     * Guards sdkLewisOnShowResultScreen so it is sent at most once per view model instance, even
     * if onStart is called again.
     */
    private var isSentAnalyticsShowScreen = false
    /**
     * Only the first onShowBanner call sends anything. Later calls are ignored, even for a
     * different banner.
     */
    private var isShowBanner = false

    /**
     * Besides being observed, this holds the config that actionButtonClicked and onCloseClicked
     * branch on. It stays null until onStart sets it.
     */
    override val resultConfig = SingleLiveEvent<ResultScreenConfig>()
    override val resultPay = SingleLiveEvent<MTSPayResultMessage?>()
    override val resultButtonAction = SingleLiveEvent<ResultScreenAction>()
    override val newPayAction = SingleLiveEvent<Boolean>()
    override val repeatPayAction = SingleLiveEvent<Boolean>()
    override val newRefillAfterTopUpLewis = SingleLiveEvent<Boolean>()
    override val copyError = SingleLiveEvent<List<DescriptionVHData>>()
    override val autoPaymentResult = SingleLiveEvent<AutoPaymentResult>()
    override val openBannerLink = SingleLiveEvent<String>()
    /**
     * Starts true and is cleared once the auto-payment result has been published in onStart. Every
     * button click sets it back to true, so a later onStart can publish the toast again.
     */
    private var autoPaymentToastShow = true

    /**
     * При старте фрагмента получаем конфигурацию для отображения и опубликовываем ее
     */
    override fun onStart() {
        // Clears any link left from an earlier banner tap before the screen is republished.
        openBannerLink.value = null
        // The config is fetched again on every onStart, not cached across calls.
        resultConfig.value = resultPaymentUseCase.getResultScreenConfig()
        resultConfig.value?.let {
            when (it) {
                is PaySuccess -> {
                    // Unlike the show-screen analytics, this metric and the auto-payment event are
                    // sent again on every onStart.
                    metricPushEvent.pushSuccessPay(it.payWithTopUpLewis)
                    sendAPEvent(it.autoPaymentData)
                    // Only EXECUTED and IN_PROGRESS count as success for analytics. Other statuses
                    // still get the metric and the auto-payment event above.
                    when (it.paymentStatusType) {
                        PaymentConfirmStatusType.EXECUTED, PaymentConfirmStatusType.IN_PROGRESS -> {
                            analyticsUseCase.onPaySuccess()
                            sendShowAnalytics()
                        }
                        else -> { /* no-op */
                        }
                    }
                    // Inside this block, it refers to the AutoPaymentResult, shadowing the outer
                    // config.
                    it.autoPaymentData?.let {
                        if (autoPaymentToastShow) {
                            autoPaymentResult.value = it
                            autoPaymentToastShow = false
                        }
                    }
                }
                is PayError -> {
                    sendAPEvent(it.autoPaymentData)
                    analyticsUseCase.onPayError()
                }
                is CriticalError -> {
                    // nothing to do here
                }
            }
        }

        // Published for every case, including a null config.
        resultPay.value = resultMessageUseCase.getResultMessage()
    }

    /**
     * При нажатие на банер
     */
    override fun onBannerAdClick(banner: Banner) {
        // The tap metric is sent for every banner before the branch below.
        metricPushEvent.pushOnTapBanner(bannerAlias = banner.alias)

        // A Lewis banner closes the SDK with MTSPayActionMessage(3). Any other banner opens its
        // external URL only when the URL is non-empty; otherwise the tap only records the metric.
        if (bannerUseCase.isLewisBanner(banner)) {
            analyticsUseCase.onTapLewisBannerStep3()
            resultButtonAction.value =
                ResultScreenAction(
                    ResultScreenActionType.CLOSE,
                    resultMessageUseCase.getResultMessage(
                        MTSPayActionMessage(3)
                    )
                )
        } else if (!banner.extSystemUrl.isNullOrEmpty()) {
            openBannerLink.value = banner.extSystemUrl
        }
    }

    /**
     * При отображении банннера
     */
    override fun onShowBanner(banner: Banner) {
        if (!isShowBanner) {
            if (bannerUseCase.isLewisBanner(banner)) analyticsUseCase.onShowLewisBannerStep3()
            metricPushEvent.pushShowBanner(banner.alias)
            isShowBanner = true
        }
    }

    /**
     * При нажатие на кнопку
     */
    override fun actionButtonClicked(buttonType: ButtonType) {
        // Sent for every button type, including those that fall to the empty else branch.
        analyticsUseCase.onTapResultButton(buttonType)

        // Re-arms the auto-payment toast for the next onStart, whichever button was pressed.
        autoPaymentToastShow = true

        when (buttonType) {
            ButtonType.CALL_SUPPORT -> {
                // Closes the SDK with a result that carries SHOULD_OPEN_SUPPORT.
                resultButtonAction.value =
                    ResultScreenAction(
                        ResultScreenActionType.CLOSE,
                        resultMessageUseCase.getResultMessage(
                            MTSPayActionMessage(2),
                            MTSPayActionType.SHOULD_OPEN_SUPPORT
                        )
                    )
            }
            ButtonType.REPEAT -> {
                repeatPayAction.value = true
            }
            ButtonType.NEW_PAY -> {
                newPayAction.value = true
            }
            ButtonType.AUTO_PAY_CONNECT -> {
                // The analytics flag is the inverse of resultFromAutoPayment: true sends false and
                // false sends true. With no auto-payment data, or a config that is not PaySuccess,
                // no analytics is sent, but the metric and navigation below still happen.
                resultConfig.value?.let {
                    if (it is PaySuccess) {
                        if (it.autoPaymentData?.resultFromAutoPayment == true) {
                            analyticsUseCase.onButtonAPResultSettings(false)
                        } else if (it.autoPaymentData?.resultFromAutoPayment == false) {
                            analyticsUseCase.onButtonAPResultSettings(true)
                        }
                    }
                }
                metricPushEvent.pushAutoPaymentConnectAfter()
                // Navigates through the global router instead of emitting an event for the
                // fragment.
                MTSPaySdkUI.instance.navigationRouter.showAutoPaymentFragment()
            }
            ButtonType.AUTO_PAY_OPEN_ACTION -> {
                // Uses the same inverted-flag rule as AUTO_PAY_CONNECT, then closes the SDK with a
                // result that asks the host to open auto-payment settings.
                resultConfig.value?.let {
                    if (it is PaySuccess) {
                        if (it.autoPaymentData?.resultFromAutoPayment == true) {
                            analyticsUseCase.onTapOpenAPResult(false)
                        } else if (it.autoPaymentData?.resultFromAutoPayment == false) {
                            analyticsUseCase.onTapOpenAPResult(true)
                        }
                    }
                }
                resultButtonAction.value =
                    ResultScreenAction(
                        ResultScreenActionType.CLOSE,
                        resultMessageUseCase.getResultMessage(
                            MTSPayActionMessage(1),
                            MTSPayActionType.SHOULD_OPEN_AUTO_PAYMENT_SETTINGS
                        )
                    )
            }
            ButtonType.COPY_ERROR -> {
                // Only a PayError carries error rows to copy. For any other config the button does
                // nothing beyond the analytics call.
                resultConfig.value?.let {
                    if (it is PayError) {
                        copyError.value = it.errorVHData
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * При нажатии на крестик
     */
    override fun onCloseClicked() {
        analyticsUseCase.onButtonCloseSDKStep1()

        // A null config counts as failure here.
        if (resultConfig.value is PaySuccess) {
            analyticsUseCase.sdkLewisOnTapCloseResultSuccessScreen()
        } else {
            analyticsUseCase.sdkLewisOnTapCloseResultFailureScreen()
        }

        // The refill scenario opens only when all three conditions hold. Because &&
        // short-circuits, the two use cases are queried only on success. For example, a success
        // inside the top-up scenario falls through to the close branch.
        if (resultConfig.value is PaySuccess &&
            sessionScenarioUseCase.isOutsideTopUpLewis() &&
            topUpRefillOptionsUseCase.isNeedOpenRefillScenario()
        ) {
            newRefillAfterTopUpLewis.value = true
        } else {
            resultButtonAction.value =
                ResultScreenAction(
                    ResultScreenActionType.CLOSE,
                    resultMessageUseCase.getResultMessage()
                )

            // Close metrics are sent only on this closing path, not when the refill scenario is
            // opened instead.
            when (val result = resultConfig.value) {
                is CriticalError -> {
                    result.error?.let { sendFailureMetrics(it) }
                }
                is PayError -> {
                    result.error?.let { sendFailureMetrics(it) }
                }
                is PaySuccess -> {
                    metricPushEvent.pushUserCloseSuccessScreen()
                }
                else -> {}
            }
        }
    }

    /**
     * Отправка AP в аналитку
     */
    private fun sendAPEvent(autoPaymentData: AutoPaymentResult?) {
        if (autoPaymentData == null) return
        // Only REGISTER_SUCCESS and REGISTER_ERROR report anything. The success case also pushes a
        // metric, and the error case sends analytics only.
        when (autoPaymentData.autoPaymentStatusType) {
            AutoPaymentStatusType.REGISTER_SUCCESS -> {
                metricPushEvent.pushAutoPaymentConnectSuccess()
                analyticsUseCase.onAPSuccess(autoPaymentData.resultFromAutoPayment)
            }
            AutoPaymentStatusType.REGISTER_ERROR -> {
                analyticsUseCase.onAPError(autoPaymentData.resultFromAutoPayment)
            }
            else -> {/* no-op */}
        }
    }

    private fun sendFailureMetrics(error: ErrorDomainModel) {
        // Order matters: an empty error code sends the failure-screen metric even when the error
        // is fatal. A non-empty, non-fatal error sends nothing.
        when {
            error.errorCode.isEmpty() -> {
                metricPushEvent.pushUserCloseFailureScreen()
            }
            error.errorIsFatal -> {
                metricPushEvent.pushUserCloseErrorScreen()
            }
        }
    }

    private fun sendShowAnalytics() {
        // Called only from the EXECUTED or IN_PROGRESS success path of onStart.
        if (!isSentAnalyticsShowScreen) {
            analyticsUseCase.sdkLewisOnShowResultScreen()
            isSentAnalyticsShowScreen = true
        }
    }
}
