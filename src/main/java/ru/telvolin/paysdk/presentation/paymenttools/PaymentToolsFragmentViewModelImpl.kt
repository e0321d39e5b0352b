/*
 * Backs the payment-tools screen. onStart publishes the available methods through paymentTools.
 * Selecting a row updates the selection state held by PaymentToolsUseCase and then routes back to
 * the pay screen. The back, close and selection actions also report analytics or metric events.
 */
package ru.telvolin.paysdk.presentation.paymenttools

import android.content.pm.ApplicationInfo
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.PaymentToolsUseCase
import ru.telvolin.paysdk.presentation.sbp.model.BankStartAction
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.simple.methods.SimplePaymentMethods
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent

/**
 * [ViewModel] списка способов оплаты.
 */
internal class PaymentToolsFragmentViewModelImpl(
    private val paymentToolsUseCase: PaymentToolsUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val metricPushEvent: MetricPushEvent,
) : PaySdkBaseViewModel(), PaymentToolsFragmentViewModel {
    private val inProgress: SingleLiveEvent<Boolean> = SingleLiveEvent()
    private val inProgressInvoiceCreate: SingleLiveEvent<Boolean> = SingleLiveEvent()
    private val knownBanks: SingleLiveEvent<List<String>> = SingleLiveEvent()
    private val repeatCallAction: SingleLiveEvent<String> = SingleLiveEvent()
    private val bankStartAction: SingleLiveEvent<BankStartAction> = SingleLiveEvent()
    private val toastError: SingleLiveEvent<ErrorDomainModel> = SingleLiveEvent()
    override val paymentTools: SingleLiveEvent<SimplePaymentMethods> = SingleLiveEvent()
    private val installedBanks: SingleLiveEvent<List<ApplicationInfo>> = SingleLiveEvent()

    /**
     * Uses the same navigation as the system back path and only adds the two tap events.
     */
    override fun onButtonBackPressed() {
        analyticsUseCase.onPaymentToolBackTap()
        metricPushEvent.pushPaymentToolsOnTapBackButton()
        onBackPressed()
    }

    override fun onBackPressed() {
        MTSPaySdkUI.instance.navigationRouter.showPayFragment()
    }

    override fun onClosePressed() {
        metricPushEvent.pushUserClosePaymentToolsScreen()
    }

    override fun onStart() {
        // Publishes the methods object as it is, and it may be null when no methods are available.
        paymentTools.value = paymentToolsUseCase.getAvailablePaymentTools().paymentMethods
    }

    override fun setCurrentPaymentTool(position: Int) {
        val tools = paymentToolsUseCase.getAvailablePaymentTools()

        // Clears the flag on the previously selected item first. getOrNull skips this when the
        // stored index is out of range, for example index 5 on a three-item list.
        tools.paymentMethods?.paymentTools?.getOrNull(tools.lastSelectedPositionPaymentTool)?.apply {
            isSelected = false
        }

        // Marks the new item, stores its index for the next switch and makes it the current tool.
        // An invalid position changes nothing here, but the tap is still recorded and navigation
        // still happens.
        tools.paymentMethods?.paymentTools?.getOrNull(position)?.apply {
            isSelected = true
            tools.lastSelectedPositionPaymentTool = position
            paymentToolsUseCase.setCurrentPaymentTool(this)
        }

        analyticsUseCase.onPaymentToolTap()
        // Reads the current tool again after the update, so the metric gets the newly chosen tool,
        // or the previous one if the position was invalid.
        metricPushEvent.pushPaymentToolsSelectTool(paymentToolsUseCase.getAvailablePaymentTools().currentPaymentTool)
        MTSPaySdkUI.instance.navigationRouter.showPayFragment()
    }
}
