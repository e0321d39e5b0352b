/*
 * Drives a screen where the user types a bill number and picks a service for it. Each text change
 * clears the list and revalidates the text; a valid bill then loads services on an IO thread and
 * posts them on the main thread. All state reaches the view through SingleLiveEvent fields.
 * textBill and the list in initServices are shared by the request guard, onStart and service
 * selection. isBillTextChanged decides whether onStart posts the preset bill text again.
 */
package ru.telvolin.paysdk.presentation.service

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.ServicesDescriptionInfoUseCase
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCase
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.ext.sendMetrics
import ru.telvolin.paysdk.presentation.pay.model.RefillServiceDescriptionInfo
import ru.telvolin.paysdkcore.domain.exception.PaySdkException
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.ErrorType
import ru.telvolin.paysdkcore.domain.model.simple.sevices.PaymentSimpleServices
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceParams
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeEx
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent
import ru.telvolin.paysdkuikit.ext.extPaySdkNotifyObserver
import ru.telvolin.paysdkuikit.ext.extPaySdkSetImageByServiceName
import ru.telvolin.paysdkuikit.ext.formatBill

internal class ServiceBillFragmentViewModelImpl(
    private val simpleServicesUseCase: SimpleServicesUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val servicesDescriptionInfoUseCase: ServicesDescriptionInfoUseCase,
    private val metricPushEvent: MetricPushEvent
) : PaySdkBaseViewModel(), ServiceBillFragmentViewModel {

    override val initServices: SingleLiveEvent<PaymentSimpleServices> = SingleLiveEvent()
    override val inProgress: SingleLiveEvent<Boolean> = SingleLiveEvent()
    override val errorEmptyView: SingleLiveEvent<ErrorDomainModel> = SingleLiveEvent()
    override val isNeedShowErrorView: SingleLiveEvent<Boolean> = SingleLiveEvent()
    override val presettedTextBill: SingleLiveEvent<String> = SingleLiveEvent()
    /**
     * Set to true once onStart has posted the preset text. Selection, back and fatal error set it
     * to false, so the next onStart posts the preset again.
     */
    val isBillTextChanged: SingleLiveEvent<Boolean> = SingleLiveEvent()
    override val isTextValid: SingleLiveEvent<Boolean> = SingleLiveEvent()
    override val widgetError: SingleLiveEvent<ErrorDomainModel> = SingleLiveEvent()

    /**
     * Starts empty, so a first call with empty text returns at the equality check and posts
     * nothing.
     */
    private var textBill = ""

    override fun onTextChanged(text: String) {
        // Repeating the same text returns early, so the list is not reset and no request is sent.
        if (textBill == text) return
        textBill = text
        // The list must be cleared before fetching, because getBillServices requests only while
        // the list is empty. Without this, a new valid bill would keep the old bill's services.
        showEmptyList()
        getBillServices()
        isTextValid.value = simpleServicesUseCase.isBillValid(textBill)
    }

    private fun getBillServices() {
        // drop any request still in flight
        onCleared()
        // Any earlier full-screen error is hidden before each attempt.
        isNeedShowErrorView.value = false
        if (simpleServicesUseCase.isBillValid(textBill)) {
            // A request is made only while the shown list is empty, so a valid bill with services
            // already loaded keeps that list. Changed text or a failed request empties it, which
            // lets the next valid bill fetch again.
            if (!initServices.value?.services.isNullOrEmpty()) return
            // Analytics fire only when a request is actually sent, not for an invalid bill or an
            // already loaded list.
            analyticsUseCase.onInputCompletedServiceBill()
            val params = mapOf("bill" to textBill)
            (simpleServicesUseCase.getSimpleServices(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { inProgress.value = true }
                    .doFinally { inProgress.value = false }
                    .paySdkSubscribeEx(
                        { services ->
                            initServices.value = services
                            // A success pushes true here, while non-fatal errors push false from
                            // showError.
                            metricPushEvent.pushServiceInput(true)
                        },
                        { e ->
                            showError(e!!)
                            // Emptying the list after a failure lets onEmptyButtonClicked retry
                            // with the same text.
                            showEmptyList()
                        }
                    )).untilCleared()
        } else initServices.value = PaymentSimpleServices(emptyList())
    }

    private fun showEmptyList() {
        initServices.value = PaymentSimpleServices(emptyList())
    }

    override fun serviceIsChoosed(servicesParams: SimpleServiceParams) {
        // The description shows the service name as title and the formatted bill as subtitle;
        // balance stays null when the service has none.
        simpleServicesUseCase.setChoosedBillService(
            servicesParams = servicesParams,
            bill = textBill,
            refillServiceDescriptionInfo = RefillServiceDescriptionInfo(
                title = servicesParams.name,
                subTitle = formatBill(textBill),
                imageUrlResId = extPaySdkSetImageByServiceName(servicesParams.name),
                balance = servicesParams.balance?.amount
            ),
            backToInputFragment = true
        )
        metricPushEvent.pushServiceSelectItem(servicesParams.id)
        analyticsUseCase.onTapSlaveBillSelectedService(servicesParams.name)
        // Leaving via selection resets the flag, so the preset text is posted again on return.
        isBillTextChanged.value = false
        MTSPaySdkUI.getInstance().navigationRouter.showPayFragment()
    }

    override fun onStart() {
        // With no list shown, the use case's stored services are used. Otherwise observers are
        // re-notified so the view redraws the kept list, and the spinner is cleared.
        if (initServices.value?.services.isNullOrEmpty()) {
            initServices.value = simpleServicesUseCase.getServices()
        } else {
            initServices.extPaySdkNotifyObserver()
            inProgress.value = false
        }
        if (isBillTextChanged.value != true) {
            isBillTextChanged.value = true
            presettedTextBill.value = simpleServicesUseCase.getPresettedBill()
        }
    }

    override fun onEmptyButtonClicked() {
        // A retry reuses textBill and passes the same validity and empty-list checks.
        getBillServices()
    }

    override fun onBackPressed() {
        isBillTextChanged.value = false
        MTSPaySdkUI.getInstance().navigationRouter.showServiceRootFragment()
    }

    override fun onClosePressed() {
        metricPushEvent.pushUserCloseServiceSelectionScreen()
    }

    private fun showError(paySdkException: PaySdkException) {
        paySdkException.sendMetrics()
        // Fatal errors skip the input metric and analytics and go straight to the result screen.
        if (paySdkException.payError.errorIsFatal) {
            showFatalError()
        } else {
            metricPushEvent.pushServiceInput(false)
            analyticsUseCase.onErrorStep1(paySdkException.payError.getErrorMessage())
            // For example, REFILL_IS_NOT_POSSIBLE goes to the widget error, while any other type
            // fills the empty view and shows it.
            when (paySdkException.payError.errorType) {
                ErrorType.REFILL_IS_NOT_POSSIBLE -> widgetError.value =
                    paySdkException.payError
                else -> {
                    errorEmptyView.value = paySdkException.payError
                    isNeedShowErrorView.value = true
                }
            }
        }
    }

    private fun showFatalError() {
        // Reset before leaving, so a return to this screen posts the preset text again.
        isBillTextChanged.value = false
        MTSPaySdkUI.getInstance().navigationRouter.showResultPayScreen()
    }
}
